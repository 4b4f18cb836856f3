/*
 * Two unrelated static helpers: a camera-open probe and a hand-built order JSON string.
 */
package com.melteto.yongche.util;

import android.hardware.Camera;

/**
 * 相机检测与支付订单json
 */
public class ReturnJson {

	/**
	 * 能打开相机时返回true(权限被禁止或没有相机时false)
	 */
	@SuppressWarnings("deprecation")
	public static boolean isCameraUseable() {
		Camera camera = null;
		try {
			camera = Camera.open();
			// Setting the parameters back makes the probe fail when the camera opens but cannot be
			// configured. finally releases the camera on every path, including success.
			camera.setParameters(camera.getParameters());
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (camera != null)
				camera.release();
		}
	}

	/**
	 * 保证金支付的订单json,如{"trade_no":"A1","total_fee":"50","order_desc":"保证金支付"}
	 */
	public static String payWXAPIJson(String trade_no, String total_fee) {
		// Values are inserted without escaping, so they must not contain quotes or backslashes.
		return "{\"trade_no\":\"" + trade_no + "\",\"total_fee\":\"" + total_fee
				+ "\",\"order_desc\":\"保证金支付\"}";
	}
}
