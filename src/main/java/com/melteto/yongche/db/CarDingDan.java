/*
 * Response holder whose result is a list of string maps, one map per row, with fee and member held
 * alongside as single string maps.
 */
package com.melteto.yongche.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单、车辆、优惠券、资金记录等接口的返回；getResult 不会返回 null。
 */
public class CarDingDan {
	private String status;
	private String error;
	private String message;
	private String now_time;
	private List<Map<String, String>> result;
	private Map<String, String> fee;
	private Map<String, String> member;
	/** 起步价时长 */
	public String start_price_time;

	public String getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public String getNow_time() {
		return now_time;
	}

	public List<Map<String, String>> getResult() {
		// An absent result gives a new empty list, so callers can loop without a null check;
		// adding to that list does not change this object.
		return result == null ? new ArrayList<Map<String, String>>() : result;
	}

	public Map<String, String> getFee() {
		return fee;
	}

	public Map<String, String> getMember() {
		return member;
	}
}
