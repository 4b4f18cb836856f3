package com.baidu.mapapi.map;

/**
 * 百度地图 SDK 手势设置的替身（真 SDK 仓库不提供）：替身地图没有俯视和旋转手势，设置不起作用。
 */
public class UiSettings {
	public void setOverlookingGesturesEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}
}
