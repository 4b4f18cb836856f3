/*
 * Launches external map apps for navigation by firing ACTION_VIEW intents with app-specific URIs;
 * isInstallByRead checks whether a package's data directory exists.
 */
package com.melteto.yongche.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 打开第三方地图导航
 */
public class OpenAPP {

	/**
	 * 按包名的数据目录判断是否已安装
	 */
	public static boolean isInstallByRead(String packageName) {
		return new File("/data/data/" + packageName).exists();
	}

	/**
	 * 百度地图:从我的位置(myLng,myLat)驾车到站点(golon,golat),百度坐标
	 */
	public static void goToBaiduMap(Activity activity, String golon, String golat, String myLng, String myLat) {
		// Coordinates go into the URI in lat,lng order, although the method takes lng before lat;
		// origin and destination are both bd09ll, and the mode is driving.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=latlng:"
				+ myLat + "," + myLng + "|name:我的位置&destination=latlng:" + golat + "," + golon
				+ "|name:目的地&mode=driving&coord_type=bd09ll")));
	}

	/**
	 * 高德地图:导航到站点;百度坐标先转为高德(国测局)坐标
	 */
	public static void goTominimap(Activity activity, String golon, String golat) {
		// The site is shifted from bd09 coordinates before being passed as lat and lon; because of
		// setPackage, startActivity throws ActivityNotFoundException if that package is not
		// installed.
		double x = Double.parseDouble(golon) - 0.0065, y = Double.parseDouble(golat) - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
				+ activity.getPackageName() + "&lat=" + z * Math.sin(theta) + "&lon=" + z * Math.cos(theta) + "&dev=0&style=2"));
		intent.setPackage("com.autonavi.minimap");
		activity.startActivity(intent);
	}
}
