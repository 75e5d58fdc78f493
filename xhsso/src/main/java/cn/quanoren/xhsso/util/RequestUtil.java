/*
 * Derives strings from an HttpServletRequest for pages, redirects and logs: the page name, the
 * application root, the full and relative URLs, the referrer and the client IP.
 */
package cn.quanoren.xhsso.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * HTTP请求信息的工具方法。
 */
public class RequestUtil {

	/**
	 * @return Servlet容器的名称与版本
	 */
	public static String getServletContainerInfo(ServletContext servletContext) {
		return servletContext == null ? "" : servletContext.getServerInfo();
	}

	/**
	 * @return servletPath的最后一段，如 /sso/serverHalt.jsp 得到 serverHalt.jsp
	 */
	public static String getCurrentPage(HttpServletRequest request) {
		String servletPath = request.getServletPath();
		// With no '/' in the path, lastIndexOf gives -1 and the whole path is returned; a trailing
		// '/' gives an empty string.
		return servletPath.substring(servletPath.lastIndexOf('/') + 1);
	}

	/**
	 * @return 形如 scheme://host:port/contextPath 的应用根地址
	 */
	public static String getContextRoot(HttpServletRequest request) {
		// The port is written even when it is the scheme's default, such as 80 for http.
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
				+ request.getContextPath();
	}

	/**
	 * @return 用于日志的请求概要
	 */
	public static String getRequestInfo(HttpServletRequest request) {
		return "[" + request.getMethod() + " " + getFullGetStr(request) + " from " + request.getRemoteAddr() + "]";
	}

	/**
	 * @return 请求的完整URL，带查询参数
	 */
	public static String getFullGetStr(HttpServletRequest request) {
		// getRequestURL builds a new StringBuffer on each call, so appending the query here leaves
		// the request unchanged.
		StringBuffer url = request.getRequestURL();
		String queryString = request.getQueryString();
		if (!StringUtils.isEmpty(queryString)) {
			url.append('?').append(queryString);
		}
		return url.toString();
	}

	/**
	 * @return 请求的相对路径（contextPath + servletPath + pathInfo），不带查询参数
	 */
	public static String getRelativePath(HttpServletRequest request) {
		return request.getRequestURI();
	}

	/**
	 * @return 请求头Referer，没有时为null
	 */
	public static String getReferUrl(HttpServletRequest request) {
		return request.getHeader("Referer");
	}

	/**
	 * @param userIpField 存放用户真实IP的请求头名（如经过代理时），为空时使用请求的远端地址
	 * @return 用户IP
	 */
	public static String getUserIp(HttpServletRequest request, String userIpField) {
		// The header is used only when both its name and its value are non-empty; otherwise the
		// socket's remote address is returned.
		if (!StringUtils.isEmpty(userIpField) && !StringUtils.isEmpty(request.getHeader(userIpField))) {
			return request.getHeader(userIpField);
		}
		return request.getRemoteAddr();
	}
}
