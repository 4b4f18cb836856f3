package com.baidu.mapapi.map;

/**
 * 百度地图 SDK MapStatusUpdateFactory 的替身（真 SDK 仓库不提供）。
 */
public class MapStatusUpdateFactory {
	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status);
	}
}
