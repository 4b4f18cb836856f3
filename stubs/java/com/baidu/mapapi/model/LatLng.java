package com.baidu.mapapi.model;

import java.io.Serializable;

/**
 * 百度地图 SDK 经纬度类的替身（真 SDK 仓库不提供）；可序列化，因为 entity.UserInfo 把它放进 Bundle。
 */
public class LatLng implements Serializable {
	private static final long serialVersionUID = 1L;
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "latitude: " + latitude + ", longitude: " + longitude;
	}
}
