/*
 * Reads cookies from one request and writes them to its response. Every write goes through the
 * five-argument addCookie, which drops an empty domain and turns an empty path into "/". The
 * shorter forms and removeCookie therefore all share those rules.
 */
package cn.quanoren.xhsso.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 读写当前请求与响应的Cookie。
 */
public class CookieHelper {
	private HttpServletRequest request;
	private HttpServletResponse response;
	private int domainLevel;

	/**
	 * @param domainLevel addCookie(name, value)所用的域名级数，见UrlUtil.getDomainByLevel
	 */
	public CookieHelper(HttpServletRequest request, HttpServletResponse response, int domainLevel) {
		this.request = request;
		this.response = response;
		this.domainLevel = domainLevel;
	}

	/**
	 * @return 请求中名为name的Cookie的值，没有时为null
	 */
	public String getValue(String name) {
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie c : cookies) {
				if (c.getName().equals(name)) {
					return c.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * 添加会话Cookie，域取自当前服务器名的后domainLevel级，路径为"/"。
	 */
	public void addCookie(String name, String value) {
		// For a host such as localhost or an IP address, getDomainByLevel returns an empty string,
		// so the cookie gets no Domain attribute.
		addCookie(name, value, UrlUtil.getDomainByLevel(request.getServerName(), domainLevel), "/");
	}

	public void addCookie(String name, String value, String domain, String path) {
		addCookie(name, value, domain, path, -1);
	}

	/**
	 * @param maxAge 秒数；负数为会话Cookie，0为删除
	 */
	public void addCookie(String name, String value, String domain, String path, int maxAge) {
		Cookie cookie = new Cookie(name, value);
		if (!StringUtils.isEmpty(domain)) {
			cookie.setDomain(domain);
		}
		cookie.setPath(StringUtils.isEmpty(path) ? "/" : path);
		cookie.setMaxAge(maxAge);
		response.addCookie(cookie);
	}

	/**
	 * 在每个域上删除名为name的Cookie；domains为空时删除不带域的Cookie。
	 */
	public void removeCookie(String name, String path, String[] domains) {
		if (domains == null || domains.length == 0) {
			// A browser replaces a cookie only when name, domain and path all match, so deletion
			// sends an empty value with max age 0 once for each domain.
			addCookie(name, "", null, path, 0);
			return;
		}
		for (String domain : domains) {
			addCookie(name, "", domain, path, 0);
		}
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}
}
