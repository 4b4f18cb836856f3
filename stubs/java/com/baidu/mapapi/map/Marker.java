package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图 SDK 标注的替身（真 SDK 仓库不提供）：BaiduMap.addOverlay 返回它，点击时交给 OnMarkerClickListener。
 */
public class Marker {
	/**
	 * Final, so the marker cannot move; Baidu's Marker can be moved with setPosition.
	 */
	private final LatLng position;
	final BitmapDescriptor icon;
	private final Bundle extraInfo;

	Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
		this.position = position;
		this.icon = icon;
		this.extraInfo = extraInfo;
	}

	public LatLng getPosition() {
		return position;
	}

	/** 没有设置时为 null（“我的位置”标注就没有）。 */
	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
