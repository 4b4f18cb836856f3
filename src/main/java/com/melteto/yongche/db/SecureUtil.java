/*
 * Builds signed query strings and MD5 hex digests.
 */
package com.melteto.yongche.db;

import com.melteto.yongche.base.InterfaceKey;

import java.security.MessageDigest;

/**
 * 请求签名：按数组顺序拼接 k=v（不再编码，调用方已编码的值原样保留，重复的键也保留），
 * 末尾加 sign = md5(拼接串 + Api 密钥)。
 */
public class SecureUtil {

	public static String getFirstSecureFromMd5(String[] keys, String[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keys.length; i++) {
			sb.append(keys[i]).append('=').append(values[i]).append('&');
		}
		// Example: keys {a, b} and values {1, 2} give "a=1&b=2&sign=" plus the md5 of "a=1&b=2&"
		// and InterfaceKey.Tolken; values must have at least as many entries as keys.
		return sb.toString() + "sign=" + md5(sb.toString() + InterfaceKey.Tolken);
	}

	/**
	 * 第 round 次加密：md5(str + token + round)
	 */
	public static String getSecretStr(String str, String token, int round) {
		return md5(str + token + round);
	}

	public static String md5(String s) {
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte x : b) {
				// Each byte becomes two lowercase hex digits, so the digest is 32 characters; any
				// exception yields an empty string.
				sb.append(String.format("%02x", x & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
