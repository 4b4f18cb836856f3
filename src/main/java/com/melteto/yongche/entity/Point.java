/*
 * Points record that mixes item fields (title, cover, price, images, description, expiry) with
 * point balances and a goods list of Exchange entries.
 */
package com.melteto.yongche.entity;

import java.util.List;

public class Point {
	public String point;
	public String member_point;
	public String type;
	public String title;
	public String cover;
	public String price;
	public String[] images;
	public String description;
	public String remark;
	public String expiry;
	public String point_type;
	public String created_at;
	public String status;
	public String province;
	public List<Exchange> goods;
}
