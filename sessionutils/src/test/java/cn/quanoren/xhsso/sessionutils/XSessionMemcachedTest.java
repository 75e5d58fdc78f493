/*
 * Runs XSessionUtils against memcached with the default settings. It checks how a session id is
 * found, created and carried in a cookie, and how attributes are stored under the session's id or
 * under another id. It also checks that a read can renew an attribute's lifetime, and that a
 * settings file without the server list makes class initialization fail.
 */
package cn.quanoren.xhsso.sessionutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

import cn.quanoren.xhsso.sessionutils.config.XSessionConfig;

/** XSession on memcached, with the shipped /xsession.properties (memcached on 127.0.0.1:11211). */
public class XSessionMemcachedTest {

	@BeforeClass
	public static void useShippedSettings() throws Exception {
		// Calling into XSessionUtils first runs its static initialization, and
		// XSessionConfig.init() then puts the shipped settings in place, whatever another test
		// class in the same run loaded before.
		XSessionUtils.getSession(FakeHttp.request(), null, false);
		XSessionConfig.init();
	}

	@Test
	public void getSessionSetsTheCookieOnceAndReusesIt() {
		List<Cookie> added = new ArrayList<Cookie>();
		XSession session = XSessionUtils.getSession(FakeHttp.request(), FakeHttp.response(added));
		// With no cookie and no attribute, the two-argument call creates a session and sets
		// exactly one cookie, which has no Domain attribute.
		assertEquals(1, added.size());
		Cookie cookie = added.get(0);
		assertEquals("APP_XSID", cookie.getName());
		assertEquals("APP_XSID", session.getCookieName());
		assertEquals(session.getId(), cookie.getValue());
		assertNull(cookie.getDomain());

		added.clear();
		// Sending that cookie back with create set to false finds the same id and sets no new
		// cookie.
		XSession again = XSessionUtils.getSession(FakeHttp.request(cookie), FakeHttp.response(added), false);
		assertEquals(session.getId(), again.getId());
		assertTrue(added.isEmpty());

		// With no cookie or attribute, create false gives null rather than a new session.
		assertNull(XSessionUtils.getSession(FakeHttp.request(), FakeHttp.response(added), false));
		HttpServletRequest request = FakeHttp.request();
		// A request attribute named like the cookie also supplies the id, which is then written
		// out as a cookie; added is still empty here, so index 0 is that cookie.
		request.setAttribute("APP_XSID", "from-attribute");
		assertEquals("from-attribute", XSessionUtils.getSession(request, FakeHttp.response(added)).getId());
		assertEquals("from-attribute", added.get(0).getValue());
	}

	/** A fresh class loader whose /xsession.properties lacks memcached.servers. */
	@Test(expected = ExceptionInInitializerError.class)
	public void aBrokenConfigFailsTheFirstUse() throws Exception {
		File dir = new File("target/broken-config");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, "xsession.properties"));
		out.write("appName=broken\n".getBytes("UTF-8"));
		out.close();
		List<URL> urls = new ArrayList<URL>();
		urls.add(dir.toURI().toURL());
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(entry).toURI().toURL());
		}
		// The broken directory comes first, so its xsession.properties is found before the shipped
		// one. The parent is the system loader's parent, so class path classes are defined anew by
		// this loader and run their static initializers again.
		ClassLoader fresh = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getSystemClassLoader().getParent());
		Class.forName(XSessionUtils.class.getName(), true, fresh);
	}

	@Test
	public void attributesUnderTheSessionAndAGivenSid() {
		XSession session = XSessionUtils.getSession(FakeHttp.request(), null);
		long before = session.getSessionCount();
		session.setAttribute("color", "blue");
		assertEquals(before + 1, session.getSessionCount());
		assertEquals("blue", session.getAttribute("color"));
		assertEquals("blue", session.getAttribute("color", false));
		assertEquals("blue", session.getAttribute(session.getId(), "color", true));
		session.removeAttribute("color");
		assertNull(session.getAttribute("color"));

		session.setAttribute("other-sid", "size", 42, 60000);
		// A value written under another sid is read through that sid, not through this session's
		// own id.
		assertEquals(42, session.getAttribute("other-sid", "size", false));
		assertNull(session.getAttribute("size"));

		session.putValue("a", "1");
		session.pubValue("b", "2", 60000);
		assertEquals("1", session.getValue("a"));
		assertEquals("2", session.getAttribute("b"));
		session.removeValue("a");
		assertNull(session.getValue("a"));
		// A null value stores nothing, so the read gives null.
		session.setAttribute("ignored", null);
		assertNull(session.getAttribute("ignored"));
	}

	@Test
	public void touchKeepsAnAttributeAlive() throws Exception {
		XSession session = XSessionUtils.getSession(FakeHttp.request(), null);
		session.setAttribute("touched", "t", 3000);
		session.setAttribute("untouched", "u", 3000);
		Thread.sleep(1500);
		assertEquals("t", session.getAttribute("touched", true));
		assertEquals("u", session.getAttribute("untouched", false));
		// About 4.1 s have now passed. untouched, set for 3000 ms, has expired, while touched was
		// renewed by the read at 1.5 s and is still there.
		Thread.sleep(2600);
		assertEquals("t", session.getAttribute("touched", false));
		assertNull(session.getAttribute("untouched", false));
	}
}
