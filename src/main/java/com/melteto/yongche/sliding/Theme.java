/*
 * Applies an immersive status bar to a given activity: on KitKat and later it makes the status bar
 * translucent, then a SystemBarTintManager paints a colour resource behind it. It also tries,
 * through reflection, to set the MIUI dark status-bar text flag, and any failure there is ignored.
 * setTintColor uses the manager that getTheme creates, so getTheme must run first.
 */
package com.melteto.yongche.sliding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.melteto.yongche.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("ResourceAsColor")
public class Theme {
	@SuppressLint("InlinedApi") 
	SystemBarTintManager tintManager;
	
	// 动态实现沉浸式
	@SuppressLint("InlinedApi") 
	public void getTheme(Activity con, boolean title, int color) {
		// 沉浸式开始
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = con.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

			// OR-ing keeps the flags the window already has.
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}
		
		tintManager = new SystemBarTintManager(con);
		tintManager.setStatusBarTintEnabled(true);
		// Both branches apply the same resource, so title does not change the result.
		if(title) {
			tintManager.setStatusBarTintResource(color);
		} else {
			tintManager.setStatusBarTintResource(color);
		}
		

		// 沉浸式结束
		
		
		// 将状态栏文字修改为黑色（MIUI）
		Class clazz = con.getWindow().getClass();
		// Without the MIUI class Class.forName throws, and the catch ends the method quietly.
		try {
			Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			extraFlagField.invoke(con.getWindow(), R.color.black, darkModeFlag);
		} catch (Exception e) {
			// 非MIUI系统，忽略
		}
	}
	
	public void setTintColor() {
        // 改变整个系统状态的色调
		tintManager.setTintResource(R.color.black);
	}
}
