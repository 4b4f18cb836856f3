/*
 * Parses a flat JSON object into a String map with Gson, using LinkedHashMap so iteration follows
 * the key order in the JSON.
 */
package com.melteto.yongche.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * json与map互转
 */
public class MapToString {

	/**
	 * 单层json对象转map,保持原顺序(如{"1":"100","7":"90"})
	 */
	public static Map<String, String> json2map(String json) {
		return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
		}.getType());
	}
}
