package com.baidu.location;

/**
 * 百度定位 SDK 定位回调接口的替身（真 SDK 仓库不提供）。
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onConnectHotSpotMessage(String message, int state);
}
