/*
 * Response holder with public status and error and a list of string-map rows.
 */
package com.melteto.yongche.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员身份信息的返回；getResult 不会返回 null。
 */
public class Member {
	public String status;
	public String error;
	private List<Map<String, String>> result;

	public List<Map<String, String>> getResult() {
		// Never null: an absent list becomes a new empty one.
		return result == null ? new ArrayList<Map<String, String>>() : result;
	}
}
