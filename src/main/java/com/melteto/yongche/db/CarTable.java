/*
 * Response holder with status, error and a list of string-map rows.
 */
package com.melteto.yongche.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 站点列表、订单记录的返回；getResult 不会返回 null。
 */
public class CarTable {
	private String status;
	private String error;
	private List<Map<String, String>> result;

	public String getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public List<Map<String, String>> getResult() {
		// Missing rows give a new empty list rather than null.
		return result == null ? new ArrayList<Map<String, String>>() : result;
	}
}
