/*
 * Holder for a result list of string-to-string maps.
 */
package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

public class Page {
	public List<Map<String,String>> result;
}
