package com.baidu.location;

/**
 * 百度定位 SDK 定位参数的替身（真 SDK 仓库不提供）：只有 scanSpan（毫秒，>0 时按此间隔重复定位）起作用。
 */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	int scanSpan;

	public void setLocationMode(LocationMode mode) {
	}

	/**
	 * Ignored, so reported coordinates are never converted to another system.
	 */
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setNeedDeviceDirect(boolean need) {
	}
}
