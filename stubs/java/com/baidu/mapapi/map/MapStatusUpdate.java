package com.baidu.mapapi.map;

/**
 * 百度地图 SDK 地图状态更新的替身（真 SDK 仓库不提供）：带着要换上的新状态。
 */
public class MapStatusUpdate {
	final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}
}
