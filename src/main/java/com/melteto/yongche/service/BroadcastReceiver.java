/*
 * Declares a location-change action string and a receiver whose empty onReceive ignores every
 * broadcast it is given.
 */
package com.melteto.yongche.service;

import android.content.Context;
import android.content.Intent;

public class BroadcastReceiver extends android.content.BroadcastReceiver {
	/**
	 * 位置变化的广播
	 */
    public static final String LOCATION_CHANGE_RECIVER = "com.com.kurrent.ecu.services.location.change";

	@Override
	public void onReceive(Context context,Intent intent) {
	}
}
