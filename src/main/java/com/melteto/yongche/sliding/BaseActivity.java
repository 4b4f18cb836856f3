/*
 * Base activity that hides the title bar, tints the status bar with a fixed colour through Theme
 * and locks the screen to portrait on each resume. Subclasses must call super.onCreate before
 * setContentView, since requestWindowFeature only takes effect before content is set.
 */
package com.melteto.yongche.sliding;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.melteto.yongche.R;

public class BaseActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Theme th = new Theme();
		th.getTheme(this, false, R.color.light_blue_inside_circle);
	}
	
	@Override
	protected void onResume() {
		// 竖屏
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { 
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);		
	}

}
