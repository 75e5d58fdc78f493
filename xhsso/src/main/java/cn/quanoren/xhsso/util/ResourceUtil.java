/*
 * Turns a class path resource into a file path string, or "" when the class cannot find the
 * resource.
 */
package cn.quanoren.xhsso.util;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 类路径资源的工具方法。
 */
public class ResourceUtil {

	/**
	 * @param clazz 用于查找资源的类
	 * @param resource 资源名，以"/"开头时从类路径根查找
	 * @return 资源文件的路径（已按UTF-8做URL解码）；资源不存在时返回""
	 */
	public static String getFullPath(Class<?> clazz, String resource) throws UnsupportedEncodingException {
		URL url = clazz.getResource(resource);
		if (url == null) {
			return "";
		}
		// Decoding turns %20 back into spaces.
		return URLDecoder.decode(url.getFile(), "UTF-8");
	}
}
