/*
 * Exercises the example application over HTTP. Browser instances act as users or as the SSO
 * server, and SsoServer queries or ends global sessions directly over Thrift. The SSO server runs
 * once for the whole class. Two tests change shared state and put it back: clientPagesAndHaltPage
 * stops and restarts the SSO server, and the ZooKeeper test rewrites the /xhsso/config node,
 * restores it in a finally block and then waits until the app uses the old login URL again.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.quanoren.xhsso.util.crypto.DESedeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

/**
 * The example web app in Jetty (started by the build) with the SSO server stand-in: each test is
 * one job of the client as a browser or the SSO server meets it.
 */
public class ExampleIT {

	@BeforeClass
	public static void startSsoServer() throws Exception {
		SsoServer.start();
	}

	@AfterClass
	public static void stopSsoServer() throws Exception {
		SsoServer.stop();
	}

	/**
	 * Redirect parameters and the userName and nickName cookies are Base64 of UTF-8 text, so the
	 * assertions compare decoded values.
	 */
	private static String b64(String s) {
		return new String(Base64.getDecoder().decode(s), Charset.forName("UTF-8"));
	}

	/**
	 * Splits the text after the first '?' on '&' and each pair at its first '='; values are
	 * URL-decoded.
	 */
	private static Map<String, String> query(String url) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String p : url.substring(url.indexOf('?') + 1).split("&")) {
			params.put(p.substring(0, p.indexOf('=')), URLDecoder.decode(p.substring(p.indexOf('=') + 1), "UTF-8"));
		}
		return params;
	}

	/**
	 * consistent=true asks for a persistent login; the 302 asserted here signals success.
	 */
	private static Browser loggedIn(String user, String password, boolean consistent) throws Exception {
		Browser b = new Browser().post("/login.do", "username", user, "password", password, "consistent",
				String.valueOf(consistent));
		assertEquals(302, b.status);
		return b;
	}

	@Test
	public void protectedPageRedirectsToGlobalLogin() throws Exception {
		Browser b = new Browser().get("/index.jsp?a=1");
		assertEquals(302, b.status);
		assertTrue(b.location, b.location.startsWith("http://localhost:8080/login.jsp?"));
		Map<String, String> params = query(b.location);
		assertEquals("example", b64(params.get("coAppName")));
		// The coSessionId only has to be a prefix of JSESSIONID, and the same value is also kept
		// in a cookie of its own.
		assertTrue(b.cookies.get("JSESSIONID").startsWith(b64(params.get("coSessionId"))));
		assertEquals(b64(params.get("coSessionId")), b.cookies.get("cn.quanoren.xhsso.coSessionId"));
		// Expects xinhua.sso.page=1 appended to the original query string inside the encoded
		// return URL.
		assertEquals("http://localhost:8080/index.jsp?a=1&xinhua.sso.page=1", b64(params.get("surl")));
		assertNotNull(b.cookies.get("cookieId"));
		assertEquals("[CP=\"CAO PSA OUR\"]", String.valueOf(b.responseHeaders.get("P3P")));
	}

	@Test
	public void urlRulesPassRequestsThrough() throws Exception {
		Browser b = new Browser().get("/login.jsp");
		assertEquals(200, b.status);
		assertTrue(b.body.contains("<form"));
		// allow.anonymous.prefix: the filter lets it through (the page itself does not exist)
		assertEquals(404, new Browser().get("/public.jsp").status);
		// This page is covered by no anonymous rule, so the filter redirects to login.
		assertEquals(302, new Browser().get("/other.jsp").status);
	}

	@Test
	public void formLogin() throws Exception {
		Browser b = loggedIn("alice", "alice-pw", false);
		assertEquals("http://localhost:8080/index.jsp", b.location);
		assertTrue(SsoServer.isLive(b.cookies.get("GSID")));
		assertEquals("alice", b64(b.cookies.get("userName")));
		assertEquals("Alice", b64(b.cookies.get("nickName")));
		assertEquals(32, b.cookies.get("sessionId").length());
		// No Max-Age means a browser-session cookie, as a non-persistent login gets.
		assertFalse(b.setCookie("GSID").contains("Max-Age"));
		assertTrue(b.get("/index.jsp").body.contains("<span id=\"user\">alice</span>"));

		b = new Browser().post("/login.do", "username", "alice", "password", "wrong");
		assertEquals(200, b.status);
		assertTrue(b.body.contains("Login failed: wrong user name or password"));
		assertNull(b.cookies.get("GSID"));
		b = new Browser().post("/login.do", "username", "alice", "password", " ");
		// A blank password is refused with a message sent as HTML numeric entities.
		assertTrue(b.body.contains("Login failed: &#29992;&#25143;&#21517;"));
	}

	@Test
	public void xsessionKeepsAValueAcrossRequests() throws Exception {
		Browser b = loggedIn("alice", "alice-pw", false);
		assertTrue(b.get("/index.jsp").body.contains("<span id=\"visits\">1</span>"));
		// The XSID cookie is set on the first visit only; the second response sets none.
		assertNotNull(b.setCookie("EXAMPLE_XSID"));
		assertTrue(b.get("/index.jsp").body.contains("<span id=\"visits\">2</span>"));
		assertNull(b.setCookie("EXAMPLE_XSID"));
	}

	@Test
	public void persistentLogin() throws Exception {
		Browser b = loggedIn("bob", "bob-pw", true);
		assertEquals("100", b.cookies.get("CGSID"));
		assertTrue(b.setCookie("GSID").contains("Max-Age=604800"));
		Browser fresh = new Browser();
		fresh.cookies.put("GSID", b.cookies.get("GSID"));
		fresh.cookies.put("CGSID", "100");
		assertTrue(fresh.get("/index.jsp").body.contains("<span id=\"user\">bob</span>"));

		// Takes the session id out of the encrypted cookie and encrypts it again with a past
		// expiry day, so only the date differs from a valid cookie.
		String gsid = DESedeUtil.decrypt(b.cookies.get("GSID"), "DESEDE_KEY_PLACEHOLDER").split("\\|")[0];
		Browser expired = new Browser();
		expired.cookies.put("GSID", DESedeUtil.encrypt(gsid + "|2000-01-01", "DESEDE_KEY_PLACEHOLDER"));
		expired.cookies.put("CGSID", "100");
		assertEquals(302, expired.get("/index.jsp").status);
		// Both cookies are gone because the response deleted them with Max-Age=0.
		assertNull(expired.cookies.get("GSID"));
		assertNull(expired.cookies.get("CGSID"));

		Browser unreadable = new Browser();
		unreadable.cookies.put("GSID", "not-encrypted");
		unreadable.cookies.put("CGSID", "100");
		// A value that does not decrypt also leads to login and loses the GSID cookie.
		assertEquals(302, unreadable.get("/index.jsp").status);
		assertNull(unreadable.cookies.get("GSID"));
	}

	@Test
	public void ajaxLogin() throws Exception {
		Browser b = new Browser().post("/ajaxLogin.do", "username", "alice", "password", "alice-pw");
		assertEquals("{\"code\":1,\"message\":\"\", \"userid\":\"1\", \"username\":\"alice\", \"nickname\":\"Alice\"}",
				b.body.trim());
		assertTrue(b.get("/index.jsp").body.contains("<span id=\"user\">alice</span>"));
		b = new Browser().post("/ajaxLogin.do", "username", "alice", "password", "alice-pw", "callback", "cb");
		assertTrue(b.body, b.body.trim().startsWith("cb({\"code\":1,") && b.body.trim().endsWith("});"));
		b = new Browser().post("/ajaxLogin.do", "username", "alice", "password", "x", "callback", "cb");
		assertEquals("cb({\"code\":0,\"message\":\"wrong user name or password\"});", b.body);
		b = new Browser().post("/ajaxLogin.do", "username", "alice");
		assertEquals("{\"code\":0,\"message\":\"用户名和密码不能为空\"}", b.body);

		// logins at the same time each answer with their own callback, or none
		final String[] wrong = new String[1];
		// Four threads send ten logins each. Even threads pass the callbacks cb0 and cb2; odd
		// threads pass an empty callback, which must give plain JSON. A body that starts with any
		// other wrapper, or any exception, is stored in wrong.
		Thread[] clients = new Thread[4];
		for (int t = 0; t < clients.length; t++) {
			final String callback = t % 2 == 0 ? "cb" + t : "";
			clients[t] = new Thread() {
				public void run() {
					try {
						for (int i = 0; i < 10; i++) {
							String body = new Browser().post("/ajaxLogin.do", "username", "bob", "password", "bob-pw",
									"callback", callback).body;
							if (!body.startsWith(callback.isEmpty() ? "{" : callback + "({")) wrong[0] = body;
						}
					} catch (Exception e) {
						wrong[0] = e.toString();
					}
				}
			};
			clients[t].start();
		}
		// join() makes the threads' writes to wrong visible to the assertion below.
		for (Thread client : clients) client.join();
		assertNull(wrong[0]);
	}

	@Test
	public void logout() throws Exception {
		Browser b = loggedIn("alice", "alice-pw", false);
		String gsid = b.cookies.get("GSID");
		b.get("/logout.do?returnurl=/login.jsp");
		assertEquals(302, b.status);
		// The relative returnurl comes back as an absolute URL.
		assertEquals("http://localhost:8080/login.jsp", b.location);
		assertFalse(SsoServer.isLive(gsid));
		for (String name : new String[] { "GSID", "userName", "nickName", "sessionId" }) {
			assertNull(name, b.cookies.get(name));
		}
		assertEquals(302, b.get("/index.jsp").status);
	}

	@Test
	public void ajaxLogout() throws Exception {
		Browser b = loggedIn("alice", "alice-pw", false);
		String gsid = b.cookies.get("GSID");
		// The code here is a JSON string, unlike the number in the login answers.
		assertEquals("cb({\"code\":\"1\"});", b.get("/ajaxLogout.do?callback=cb").body.trim());
		assertFalse(SsoServer.isLive(gsid));
		assertNull(b.cookies.get("nickName"));
		// A second logout still answers with code 1.
		assertEquals("{\"code\":\"1\"}", b.get("/ajaxLogout.do").body.trim());
	}

	@Test
	public void globalLogoutCommandEndsLocalLogin() throws Exception {
		Browser b = loggedIn("alice", "alice-pw", false);
		// Ends the global session on the server only; the browser keeps all its cookies.
		SsoServer.endSession(b.cookies.get("GSID"));
		// the local login still stands until the SSO server's command
		assertEquals(200, b.get("/index.jsp").status);
		Browser server = new Browser();
		// A request that carries the browser's JSESSIONID together with the server's User-Agent
		// and the XH-SSO-CMD header tells the app to end that local login.
		server.cookies.put("JSESSIONID", b.cookies.get("JSESSIONID"));
		server.headers.put("User-Agent", "XinhuaNet SSO Server");
		server.headers.put("XH-SSO-CMD", "GLOBAL_LOGOUT");
		assertEquals(200, server.get("/any").status);
		assertEquals(302, b.get("/index.jsp").status);
	}

	@Test
	public void registerRedirects() throws Exception {
		Browser b = new Browser().get("/register.do");
		assertEquals(302, b.status);
		assertEquals("http://localhost:8080/register.jsp", b.location);
	}

	@Test
	public void clientPagesAndHaltPage() throws Exception {
		assertTrue(new Browser().get("/sso/serverHalt.jsp").body.contains("XHSSO身份服务器停止运行"));
		Browser b = loggedIn("alice", "alice-pw", false);
		SsoServer.stop();
		try {
			Browser other = new Browser();
			other.cookies.put("GSID", "unknown");
			other.get("/index.jsp");
			b.get("/logout.do");
			// With the SSO server stopped, logout answers with the halt page.
			assertTrue(b.body, b.body.contains("XHSSO身份服务器停止运行"));
		} finally {
			// Restarted in finally so the remaining tests still have a server.
			SsoServer.start();
		}
	}

	/** Waits until the page's redirect goes to the given login URL. */
	private static Browser redirectTo(String loginUrl) throws Exception {
		Browser b = null;
		// The configuration change reaches the app some time after it is written, so this polls up
		// to 50 times at 100 ms intervals.
		for (int i = 0; i < 50; i++) {
			b = new Browser().get("/index.jsp");
			if (b.location.startsWith(loginUrl + "?")) return b;
			Thread.sleep(100);
		}
		throw new AssertionError("no redirect to " + loginUrl + ": " + b.location);
	}

	@Test
	public void zooKeeperNodeSetsLoginUrlAndCookies() throws Exception {
		ZooKeeper zk = new ZooKeeper("127.0.0.1:2181", 3000, new Watcher() {
			public void process(WatchedEvent event) {
			}
		});
		byte[] original = zk.getData("/xhsso/config", false, null);
		JSONObject conf = JSON.parseObject(new String(original, "UTF-8"));
		String loginUrl = conf.getString("globalLoginFullUrl");
		try {
			conf.put("globalLoginFullUrl", "http://localhost:8080/zk-login.jsp");
			conf.put("cookieDomain", "localhost,example.test");
			// Version -1 overwrites the node whatever its current version.
			zk.setData("/xhsso/config", conf.toJSONString().getBytes("UTF-8"), -1);
			Browser b = redirectTo("http://localhost:8080/zk-login.jsp");
			// A cookie for the second listed domain shows that the whole domain list was taken up.
			assertTrue(b.setCookies.toString(), b.setCookies.toString().contains("cookieId=")
					&& b.setCookies.toString().contains("Domain=example.test"));
		} finally {
			zk.setData("/xhsso/config", original, -1);
			zk.close();
		}
		// Waits until the restored login URL is in use, so later tests see the usual redirect.
		redirectTo(loginUrl);
	}
}
