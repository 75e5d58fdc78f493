/*
 * Builds minimal servlet request and response objects with java.lang.reflect.Proxy, answering only
 * the calls the session code makes. The request serves a fixed cookie array and its own attribute
 * map. The response says it is not committed and appends each added cookie to a list the caller
 * owns and inspects. Any other method throws UnsupportedOperationException, so an unexpected call
 * fails the test instead of quietly returning a default.
 */
package cn.quanoren.xhsso.sessionutils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** A request holding cookies and attributes, and a response that collects the cookies added. */
class FakeHttp {
	static HttpServletRequest request(final Cookie... cookies) {
		final Map<Object, Object> attributes = new HashMap<Object, Object>();
		return (HttpServletRequest) Proxy.newProxyInstance(FakeHttp.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						// Zero cookies give null, as getCookies does in the servlet API for a
						// request without cookies.
						if (m.getName().equals("getCookies")) return cookies.length == 0 ? null : cookies;
						if (m.getName().equals("getAttribute")) return attributes.get(args[0]);
						if (m.getName().equals("setAttribute")) return attributes.put(args[0], args[1]);
						throw new UnsupportedOperationException(m.getName());
					}
				});
	}

	static HttpServletResponse response(final List<Cookie> added) {
		return (HttpServletResponse) Proxy.newProxyInstance(FakeHttp.class.getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("isCommitted")) return false;
						if (m.getName().equals("addCookie")) return added.add((Cookie) args[0]);
						throw new UnsupportedOperationException(m.getName());
					}
				});
	}
}
