package com.melteto.yongche.entity;

/**
 * Response to a like action, with status, result and error text.
 */
public class Zan {
	public String status;
	public String result;
	public String error;
}
