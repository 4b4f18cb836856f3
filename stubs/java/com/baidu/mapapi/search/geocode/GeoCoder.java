package com.baidu.mapapi.search.geocode;

/**
 * 百度地图检索 SDK 地理编码的替身（真 SDK 仓库不提供）：应用只在字段里建一个，不用它检索。
 */
public class GeoCoder {
	public static GeoCoder newInstance() {
		return new GeoCoder();
	}
}
