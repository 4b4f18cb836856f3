/*
 * Profile response with status, a result string map, message and like counts, a zan list and an
 * is_show flag.
 */
package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

public class Personal {
	public String status;
	public Map<String,String> result;
	public String msg_num;
	public String my_msg_num;
	public String zan_num;
	public String my_zan_num;
	public List<Map<String,String>> zan;
	public String is_show;
}
