/*
 * Rounds doubles to a given number of decimals with BigDecimal, either away from zero or toward
 * it, and checks for a digits-only string.
 */
package com.melteto.yongche.util;

import java.math.BigDecimal;

/**
 * 金额取舍与数字判断(与java.lang.Number同名,调用处用全名或import)
 */
public class Number {

	/**
	 * 保留scale位小数,多余部分进位(如0.301为0.31)
	 */
	public static double up(int scale, double v) {
		// BigDecimal.valueOf uses the double's shortest decimal string, so 0.3 stays 0.3 rather
		// than a long binary expansion that would round up.
		return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_UP).doubleValue();
	}

	/**
	 * 保留scale位小数,多余部分舍去(如0.309为0.30)
	 */
	public static double down(int scale, double v) {
		return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
	}

	/**
	 * 只由数字组成(非空)时返回true,之后可直接Integer.parseInt
	 */
	public static boolean isNumeric(String s) {
		return s != null && s.matches("\\d+");
	}
}
