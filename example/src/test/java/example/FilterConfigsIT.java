/*
 * Each test starts its own Jetty on port 8081 with GeneralSSOFilter, the two login proxy servlets
 * and Page. All of them read a copy of the example's ssofilter.properties in which startApp has
 * replaced the given keys. The copy is written under target/test-classes and named by the
 * ssoConfigFile init parameter as /test-ssofilter.properties. The SSO server runs once for the
 * class, and stopApp stops each test's Jetty.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.quanoren.xhsso.client.filter.GeneralSSOFilter;
import cn.quanoren.xhsso.client.servlet.AJAXLoginProxyServlet;
import cn.quanoren.xhsso.client.servlet.LoginProxyServlet;
import redis.clients.jedis.Jedis;

/**
 * The filter and the login servlets in a Jetty of the test's own on port 8081, each time with the
 * example's ssofilter.properties changed in a few keys.
 */
public class FilterConfigsIT {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String APP = "http://localhost:8081";
	/**
	 * Set by startApp; null until a test starts one.
	 */
	private Server server;

	@BeforeClass
	public static void startSsoServer() throws Exception {
		SsoServer.start();
	}

	@AfterClass
	public static void stopSsoServer() throws Exception {
		SsoServer.stop();
	}

	@After
	public void stopApp() throws Exception {
		if (server != null) server.stop();
	}

	/** A page that shows the bound user and a failInfo handed to it. */
	public static class Page extends HttpServlet {
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			// getSession(false), so rendering the page never creates a session.
			Object user = req.getSession(false) == null ? null : req.getSession(false).getAttribute("ssoUser");
			resp.getWriter().print("page user=" + (user == null ? "" : ((cn.quanoren.xhsso.bean.SSOUser) user).getUsername())
					+ " failInfo=" + req.getAttribute("failInfo"));
		}
	}

	/**
	 * Overrides are key, value pairs. A line is replaced only when its text before the first '='
	 * equals a key, so a key missing from the file is never added; for example "allow.anonymous",
	 * "true" turns the file's allow.anonymous line into allow.anonymous=true.
	 */
	private void startApp(String... overrides) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < overrides.length; i += 2) values.put(overrides[i], overrides[i + 1]);
		StringBuilder file = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get("src/main/resources/ssofilter.properties"), UTF8)) {
			String key = line.contains("=") ? line.substring(0, line.indexOf('=')) : "";
			file.append(values.containsKey(key) ? key + "=" + values.get(key) : line).append('\n');
		}
		FileOutputStream out = new FileOutputStream("target/test-classes/test-ssofilter.properties");
		out.write(file.toString().getBytes(UTF8));
		out.close();

		server = new Server(8081);
		// SESSIONS enables HttpSession support, which Page reads the bound user from.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		FilterHolder filter = context.addFilter(GeneralSSOFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
		filter.setInitParameter("ssoConfigFile", "/test-ssofilter.properties");
		ServletHolder login = context.addServlet(LoginProxyServlet.class, "/XHSSOProxyServlet");
		login.setInitParameter("ssoConfigFile", "/test-ssofilter.properties");
		ServletHolder ajax = context.addServlet(AJAXLoginProxyServlet.class, "/XHSSOAJAXProxyServlet");
		ajax.setInitParameter("ssoConfigFile", "/test-ssofilter.properties");
		// Mapped to "/", Page answers every path no other servlet matches, such as /page or
		// /secure/page.
		context.addServlet(Page.class, "/");
		server.setHandler(context);
		server.start();
	}

	@Test
	public void anonymousAccessClearsAnInvalidGsid() throws Exception {
		startApp("allow.anonymous", "true");
		Browser b = new Browser();
		b.cookies.put("GSID", "no-such-gsid");
		b.get(APP + "/page");
		assertEquals("page user= failInfo=null", b.body);
		// The invalid GSID is deleted with Max-Age=0 while the anonymous request still gets the
		// page.
		assertTrue(b.setCookie("GSID").contains("Max-Age=0"));
		assertNull(b.cookies.get("GSID"));
		assertEquals(200, new Browser().get(APP + "/page").status);
	}

	@Test
	public void processUrlPrefixPostToGetAndSquidUrl() throws Exception {
		startApp("processUrl.prefix", "/secure", "post2get", "true", "squidUrl", "http://proxy.test");
		assertEquals(200, new Browser().get(APP + "/open").status);
		Browser b = new Browser().post(APP + "/secure/page", "q", "x y");
		assertEquals(302, b.status);
		// Everything after &surl= is taken as the Base64 value.
		String surl = b.location.substring(b.location.indexOf("&surl=") + 6);
		// The return URL uses squidUrl as its host, adds xinhua.sso.page=1 and carries the POST
		// form as query parameters.
		assertEquals("http://proxy.test/secure/page?xinhua.sso.page=1&q=x+y",
				new String(Base64.getDecoder().decode(surl), UTF8));
	}

	@Test
	public void executeBeforeLoginRefuses() throws Exception {
		startApp("coAppActor.className", "example.RefusingActor");
		Browser b = new Browser().post(APP + "/login.do", "username", "blocked", "password", "x");
		// RefusingActor's errorCode text reaches the page as the failInfo request attribute.
		assertEquals("page user= failInfo=blocked by the app", b.body);
		b = new Browser().post(APP + "/ajaxLogin.do", "username", "blocked", "password", "x");
		assertEquals("{\"code\":0,\"message\":\"blocked by the app\"}", b.body);
		b = new Browser().post(APP + "/login.do", "username", "alice", "password", "alice-pw");
		assertEquals(302, b.status);
		// Users other than "blocked" still log in and are bound to the session.
		assertEquals("page user=alice failInfo=null", b.get(APP + "/page").body);
	}

	@Test
	public void aNewSessionStartedByAddUserGetsTheUser() throws Exception {
		startApp("coAppActor.className", "example.NewSessionActor");
		Browser b = new Browser().post(APP + "/login.do", "username", "alice", "password", "alice-pw");
		assertEquals(302, b.status);
		// Even though NewSessionActor.addUser invalidates the session, the user ends up bound in
		// the session the browser then uses.
		assertEquals("page user=alice failInfo=null", b.get(APP + "/page").body);
	}

	private static void writeBackupConfig(int redisPort, int thriftPort) {
		// Authenticates, selects database 1 and stores the Thrift host and port as JSON under the
		// key config.
		Jedis jedis = new Jedis("127.0.0.1", redisPort);
		jedis.auth("xhsso-config");
		jedis.select(1);
		jedis.set("config", "{\"thriftConfig\":{\"host\":\"127.0.0.1\",\"port\":" + thriftPort + ",\"maxActive\":8,\"maxIdle\":8}}");
		jedis.disconnect();
	}

	@Test
	public void zooKeeperDownTakesThriftSettingsFromRedis() throws Exception {
		writeBackupConfig(6379, 3001);
		writeBackupConfig(6380, 3002);
		String[] zkDown = { "zookeeper.servers", "127.0.0.1:2182", "configRedis1.select", "1", "configRedis2.select", "1" };
		startApp(zkDown);
		// With both Redis ports left as configured, the port comes from the first Redis.
		assertEquals(3001, GeneralSSOFilter.Config.tConfig.getPort());
		// Stopped before the next start, which reuses port 8081.
		server.stop();
		// With the first Redis port changed to 6391, the value comes from the second Redis.
		startApp(concat(zkDown, "configRedis1.port", "6391"));
		assertEquals(3002, GeneralSSOFilter.Config.tConfig.getPort());
		server.stop();
		// With both Redis ports changed, sso.server.port supplies the Thrift port.
		startApp(concat(zkDown, "configRedis1.port", "6391", "configRedis2.port", "6392", "sso.server.port", "2099"));
		assertEquals(2099, GeneralSSOFilter.Config.tConfig.getPort());
	}

	private static String[] concat(String[] a, String... b) {
		String[] all = new String[a.length + b.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}
}
