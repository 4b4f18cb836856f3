/*
 * Base activity that removes the title bar and applies a Theme in onCreate with the arguments true
 * and 0. It keeps that Theme for later setTint calls and forces portrait orientation on every
 * resume.
 */
package com.melteto.yongche.sliding;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class BaseActivityNoCloc extends Activity {

	Theme th;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 此方法必须放在方法setContentView()之前

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		th=new Theme();
		th.getTheme(this, true,0);
	}
	
	@Override
	protected void onResume() {
		// 强制竖屏
		if (this.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	/**
	 * Depends on th, which is only assigned in onCreate, so calling this earlier throws a
	 * NullPointerException.
	 */
	public void setTint(){
		th.setTintColor();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
