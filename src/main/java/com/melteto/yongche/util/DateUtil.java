/*
 * Formats and parses dates with SimpleDateFormat in the China locale, creating a new formatter on
 * each call.
 */
package com.melteto.yongche.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class DateUtil {

	/**
	 * 按pattern格式化当前时间
	 */
	public static String getCurDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/**
	 * 按pattern解析为毫秒时间戳("yyyy-MM-dd"得到当天0点);解析失败返回0
	 */
	public static long getStringToDate(String date, String pattern) {
		try {
			// Parsing uses the device's default time zone; a string that fails to parse gives 0
			// instead of an exception.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
