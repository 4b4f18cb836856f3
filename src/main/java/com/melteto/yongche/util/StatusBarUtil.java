/*
 * Adjusts the status bar per Android version: see-through bars with content drawn under them, and
 * dark status icons.
 */
package com.melteto.yongche.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

	/**
	 * 内容延伸到状态栏下(图片做背景),状态栏为alpha(0-255)的半透明黑;offsetView下移一个状态栏高度
	 */
	public static void setTranslucentForImageView(Activity activity, int alpha, View offsetView) {
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop the translucent flag is cleared and system bar backgrounds are
			// enabled, which setStatusBarColor needs in order to take effect. LAYOUT_FULLSCREEN
			// then lets content draw under the bar.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			View decor = window.getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			// Alpha 0 gives a clear bar; 255 gives solid black.
			window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// KitKat only offers the system translucent bar, so alpha is unused here.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else {
			// Below KitKat the content stays below the bar, so the view is not shifted.
			return;
		}
		if (offsetView != null && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
			int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			// The height is added to the existing margin, so each call moves the view down again.
			// A missing dimen adds 0.
			lp.topMargin += id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
			offsetView.setLayoutParams(lp);
		}
	}

	/**
	 * 状态栏文字和图标改为深色(6.0及以上)
	 */
	public static void StatusBarLightMode(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
}
