/*
 * Static checks of URLs, 18-digit ID numbers and mobile numbers, each built on a full-string regex
 * match.
 */
package com.melteto.yongche.util;

/**
 * 正则校验(空串和null都返回false)
 */
public class RegularUtils {

	private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK = "10X98765432";

	/**
	 * 网址:协议名加"://"
	 */
	public static boolean isURL(String s) {
		return s != null && s.matches("[a-zA-Z]+://\\S+");
	}

	/**
	 * 18位身份证号:地区、出生日期格式,并核对最后一位校验码
	 */
	public static boolean isIDCard18(String s) {
		if (s == null || !s.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]"))
			return false;
		int sum = 0;
		// Each of the first 17 digits is multiplied by its weight. The sum % 11 then picks the
		// expected last character from CHECK; for example, a remainder of 2 expects 'X', compared
		// case-insensitively.
		for (int i = 0; i < 17; i++)
			sum += (s.charAt(i) - '0') * WEIGHT[i];
		return Character.toUpperCase(s.charAt(17)) == CHECK.charAt(sum % 11);
	}

	/**
	 * 11位手机号
	 */
	public static boolean isMobileExact(String s) {
		return s != null && s.matches("1[3-9]\\d{9}");
	}
}
