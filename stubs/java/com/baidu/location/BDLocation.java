package com.baidu.location;

/**
 * 百度定位 SDK BDLocation 的替身（真 SDK 为带 native 库的 aar，仓库不提供）：一次定位结果，只留应用读到的字段。
 */
public class BDLocation {
	private double latitude;
	private double longitude;
	private String city;
	private String province;
	private String district;

	/**
	 * Baidu's BDLocation has no such constructor; its fields are filled through setters.
	 */
	public BDLocation(double latitude, double longitude, String city, String province, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.province = province;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getProvince() {
		return province;
	}

	public String getDistrict() {
		return district;
	}
}
