/*
 * Reads the app's version name, builds a device-derived id, and decodes a downscaled bitmap from a
 * file path.
 */
package com.melteto.yongche.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.melteto.yongche.base.InterfaceKey;

import java.util.UUID;

/**
 * 版本号与设备标识
 */
public class Utils {

	/**
	 * 当前版本名(如1.6.9),取不到时用InterfaceKey.VERSION
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return InterfaceKey.VERSION;
		}
	}

	/**
	 * 由设备硬件信息得到的固定UUID(带"-"),同一台设备每次相同
	 */
	@SuppressWarnings("deprecation")
	public static String getUniquePsuedoID() {
		// Each length % 10 adds one digit, so shortId is always "35" plus six digits; for example,
		// a 7-letter board name contributes 7.
		String shortId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
				+ Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
				+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
		// The UUID's two halves are the two strings' hashes, so the same hardware fields and
		// serial give the same id.
		return new UUID(shortId.hashCode(), String.valueOf(Build.SERIAL).hashCode()).toString();
	}

	/**
	 * 相机拍的照片缩小到长边不足2048再解码(整张大图解码会耗尽内存)
	 */
	public static Bitmap decodeSampled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// inSampleSize doubles until the long side divided by it is under 2048. For example,
		// 4000x3000 stops at 2 and decodes to about 2000x1500.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize >= 2048) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
