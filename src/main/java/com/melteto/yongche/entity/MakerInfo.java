/*
 * Serializable value object for one site marker. The constructor sets every field, getters read
 * nine of them, and describe and phone are public fields with no getters.
 */
package com.melteto.yongche.entity;

import java.io.Serializable;

/**
 * 地图上站点标注携带的信息（放在标注的 extraInfo 里，键为 "marker"）。
 */
public class MakerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String use;
	/**
	 * The coordinates are kept as doubles, unlike the other fields, which are strings.
	 */
	private double lng;
	private double lat;
	private String id;
	/** 2 为即将开放 */
	private String status;
	private String zy_pic;
	private String distance;
	private String address;
	private String title;
	public String describe;
	public String phone;

	/**
	 * Nine of the eleven parameters are Strings in a fixed order, so swapped arguments still
	 * compile; callers must match this order exactly.
	 */
	public MakerInfo(String use, double lng, double lat, String id, String status, String zy_pic,
			String distance, String address, String title, String describe, String phone) {
		this.use = use;
		this.lng = lng;
		this.lat = lat;
		this.id = id;
		this.status = status;
		this.zy_pic = zy_pic;
		this.distance = distance;
		this.address = address;
		this.title = title;
		this.describe = describe;
		this.phone = phone;
	}

	public String getUse() {
		return use;
	}

	public double getLng() {
		return lng;
	}

	public double getLat() {
		return lat;
	}

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getZy_pic() {
		return zy_pic;
	}

	public String getDistance() {
		return distance;
	}

	public String getAddress() {
		return address;
	}

	public String getTitle() {
		return title;
	}
}
