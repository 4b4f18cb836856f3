package com.baidu.mapapi.map;

/**
 * 百度地图 SDK 覆盖物选项基类的替身（真 SDK 仓库不提供）；应用只用到 MarkerOptions。
 */
public abstract class OverlayOptions {
	abstract Marker newMarker();
}
