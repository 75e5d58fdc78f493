/*
 * Adds a P3P compact-policy header so browsers accept third-party cookies.
 */
package cn.quanoren.xhsso.util;

import javax.servlet.http.HttpServletResponse;

public class P3PUtil {
	public static void accept3rdPartyCookie(HttpServletResponse resp){
		resp.addHeader("P3P", "CP=\"CAO PSA OUR\"");
	}
}
