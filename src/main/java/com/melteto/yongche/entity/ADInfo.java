/*
 * Ad record with id, url, content and type, each defaulting to an empty string rather than null.
 */
package com.melteto.yongche.entity;

public class ADInfo {
	public String id = "";

	public String url = "";

	public String content = "";

	public String type = "";
}
