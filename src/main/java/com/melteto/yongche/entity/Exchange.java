/*
 * Exchange item with id, title, price, cover and hot flag, all as strings; Point holds a list of
 * these.
 */
package com.melteto.yongche.entity;

public class Exchange {
	public String id;
	public String title;
	public String price;
	public String cover;
	public String is_hot;
}
