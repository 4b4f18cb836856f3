/*
 * Blank check that scans each character until it finds one that is not whitespace.
 */
package com.melteto.yongche.util;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * null或只有空白字符时返回true
	 */
	public static boolean isSpace(String s) {
		if (s != null)
			for (int i = 0; i < s.length(); i++)
				if (!Character.isWhitespace(s.charAt(i)))
					return false;
		return true;
	}
}
