/*
 * Formats the current month and millisecond timestamps in the default time zone, and formats
 * durations as zero-padded text.
 */
package com.melteto.yongche.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间文字
 */
public class StringTime {

	/**
	 * 本月,如"2018年02月"
	 */
	public static String GetMonth() {
		return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
	}

	/**
	 * 毫秒时间戳转日期时间,如"2018-02-15 08:30:00"
	 */
	public static String getDateTimeFromMillisecond(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
	}

	/**
	 * 时长(毫秒)转"时:分:秒",如3725000为"01:02:05"
	 */
	public static String getDateTime(long ms) {
		return getDateTimeForm(ms / 1000);
	}

	/**
	 * 已用时长(秒)转"时:分:秒",小时可超过24
	 */
	public static String getDateTimeForm(long s) {
		// Hours are not wrapped: 90000 s gives 90000/3600 = 25, so "25:00:00".
		return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	/**
	 * 倒计时(毫秒)转"分:秒",如299000为"04:59";小于0按0
	 */
	public static String getTimeFrommin(long ms) {
		long s = Math.max(ms, 0) / 1000;
		// Minutes are not wrapped into hours: 3900000 ms gives 3900 s, so "65:00".
		return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
	}
}
