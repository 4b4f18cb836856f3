package com.baidu.mapapi.search.district;

/**
 * 百度地图检索 SDK 行政区检索回调的替身（真 SDK 仓库不提供；名字里的 Distric 照 SDK 原样）。
 */
public interface OnGetDistricSearchResultListener {
	void onGetDistrictResult(DistrictResult result);
}
