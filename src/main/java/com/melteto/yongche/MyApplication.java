/*
 * Runs once per process at startup; the new AccountDao is not kept, so only its construction
 * matters.
 */
package com.melteto.yongche;

import android.app.Application;

import com.melteto.yongche.service.AccountDao;

/**
 * 应用入口：在任何页面之前给 AccountDao 设置 context。
 */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		new AccountDao(getApplicationContext());
	}
}
