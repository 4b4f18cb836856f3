/*
 * Holder that pairs a key string with a phone string.
 */
package com.melteto.yongche.entity;

public class Jpush {
	public String key;
	public String phone;
}
