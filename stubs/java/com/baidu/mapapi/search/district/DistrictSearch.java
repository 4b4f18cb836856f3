package com.baidu.mapapi.search.district;

/**
 * 百度地图检索 SDK 行政区检索的替身（真 SDK 仓库不提供）：应用只建对象、设监听，从不发起检索。
 */
public class DistrictSearch {
	public static DistrictSearch newInstance() {
		return new DistrictSearch();
	}

	/**
	 * The listener is dropped, so no result ever arrives.
	 */
	public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
	}
}
