/*
 * Status record with result, type, update time, money and error strings; Address keeps a list of
 * these.
 */
package com.melteto.yongche.entity;

public class State {
	public String status;
	public String result;
	public String type;
	public String updated_at;
	public String money;
	public String error;

}
