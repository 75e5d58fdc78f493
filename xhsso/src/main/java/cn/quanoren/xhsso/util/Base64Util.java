/*
 * Encodes text as standard padded Base64 of its UTF-8 bytes and passes null through; for example
 * "ab" becomes "YWI=".
 */
package cn.quanoren.xhsso.util;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * 文本的Base64编码，用于URL参数与Cookie值。
 */
public class Base64Util {

	/**
	 * @param str 文本，按UTF-8取字节
	 * @return Base64编码；null原样返回
	 */
	public static String encode(String str) {
		if (str == null) {
			return null;
		}
		return Base64.getEncoder().encodeToString(str.getBytes(Charset.forName("UTF-8")));
	}
}
