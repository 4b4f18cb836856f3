/*
 * Base activity that, in onCreate, removes the title bar, binds a new SlidingLayout and applies a
 * Theme. It forces portrait on resume and adds the anim_enter/anim_exit transition after finishing
 * or starting for a result while a SlidingLayout is bound.
 */
package com.melteto.yongche.sliding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.melteto.yongche.R;

public class SlidingActivity extends Activity {

	SlidingLayout rootView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		 setSliding();
		Theme theme = new Theme();
		theme.getTheme(this, false, R.color.light_blue_inside_circle);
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
	 * When sliding is true, a fresh SlidingLayout replaces rootView and is bound to this activity
	 * again before the theme is applied.
	 */
	public void setTitleColor(boolean tilte, int color, boolean sliding) {
		if (sliding) {
			setSliding();
		}
		Theme theme = new Theme();
		theme.getTheme(this, tilte, color);
	}

	private void setSliding() {
		rootView= new SlidingLayout(this);
		rootView.bindActivity(this);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if( rootView!= null){
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);}
			}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must come after super.finish to affect this exit, and rootView
		// is non-null once onCreate has run setSliding.
		if (rootView != null) {           
		overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit); }
		}

}
