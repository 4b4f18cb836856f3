/*
 * Base activity that only hides the title in onCreate and leaves status-bar tinting to an explicit
 * setTitleColor call. Passing sliding as true there creates a SlidingLayout bound to the activity;
 * from then on a non-null rootView makes startActivityForResult and finish play the enter and exit
 * animations.
 */
package com.melteto.yongche.sliding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.melteto.yongche.R;

public class BaseActivityUtil extends Activity {

	/**
	 * Stays null unless setTitleColor ran with sliding true.
	 */
	SlidingLayout rootView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onResume() {
		// 竖屏
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	public void setTitleColor(boolean tilte, int color, boolean sliding) {
		if (sliding) {
			setSliding();
		}

		Theme th = new Theme();
		th.getTheme(this, tilte, color);

	}

	// 滑动布局
	private void setSliding() {
		rootView = new SlidingLayout(this);  
		rootView.bindActivity(this);
	}

	
	// activity跳转动画
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (rootView != null)
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
	}

	// activity跳转动画
	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must come after super.finish to affect the closing transition.
		if (rootView != null)
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
	}

}
