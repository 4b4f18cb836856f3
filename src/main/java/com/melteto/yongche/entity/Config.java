/*
 * Response holder with a status, a server time string and a string-to-string result map.
 */
package com.melteto.yongche.entity;

import java.util.Map;

public class Config {
	public String status;
	public String now_time;
	public Map<String,String> result;
}
