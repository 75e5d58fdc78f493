/*
 * Runs the same session code against Redis, with settings that give the cookie a domain and path.
 * Each attribute is stored under a key of the form redisapp_<sid>_<name> with a lifetime in
 * seconds. The tests read those lifetimes through getRedisTTL to check the default, explicit
 * lifetimes given in milliseconds, renewal on read and setMaxInactiveInterval. They also
 * round-trip a bean through setAttributeObj.
 */
package cn.quanoren.xhsso.sessionutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.quanoren.xhsso.sessionutils.config.XSessionConfig;
import redis.clients.jedis.Jedis;

/** XSession on Redis (127.0.0.1:6379, database 2), with domain and path configured. */
public class XSessionRedisTest {

	/**
	 * A bean with a no-argument constructor and an accessor pair for each field, used to check
	 * that getAttributeObj rebuilds name and age.
	 */
	public static class Profile {
		private String name;
		private int age;
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getAge() { return age; }
		public void setAge(int age) { this.age = age; }
	}

	@BeforeClass
	public static void useRedis() throws Exception {
		XSessionUtils.getSession(FakeHttp.request(), null, false);
		XSessionConfig.init("/xsession-redis.properties");
		XSessionUtils.initJedis();
		Jedis jedis = new Jedis("127.0.0.1", 6379);
		jedis.auth("xhsso-config");
		jedis.select(2);
		// Database 2 is emptied first, so the session count and TTLs start from a known state.
		jedis.flushDB();
		jedis.disconnect();
	}

	@AfterClass
	public static void backToShippedSettings() throws Exception {
		// Restores the shipped settings, so tests run later in the same JVM see them again.
		XSessionConfig.init();
	}

	@Test
	public void cookieTakesTheConfiguredDomainAndPath() {
		List<Cookie> added = new ArrayList<Cookie>();
		XSession session = XSessionUtils.getSession(FakeHttp.request(), FakeHttp.response(added));
		assertEquals("REDISAPP_XSID", added.get(0).getName());
		assertEquals(session.getId(), added.get(0).getValue());
		assertEquals("localhost", added.get(0).getDomain());
		assertEquals("/app", added.get(0).getPath());
	}

	@Test
	public void attributesObjectsTtlAndCount() throws Exception {
		XSession session = XSessionUtils.getSession(FakeHttp.request(), null);
		long before = session.getSessionCount();
		session.setAttribute("color", "blue");
		assertEquals("blue", session.getAttribute("color"));
		assertEquals("blue", session.getAttribute(session.getId(), "color", false));
		String key = "redisapp_" + session.getId() + "_color";
		long ttl = session.getRedisTTL(key);
		// Without an explicit lifetime, the key expires in at most 20 seconds.
		assertTrue("ttl " + ttl, ttl > 0 && ttl <= 20);
		session.setAttribute("other-sid", "n", 7, 5000);
		assertEquals(7, session.getAttribute("other-sid", "n", false));
		assertTrue(session.getRedisTTL("redisapp_other-sid_n") <= 5);
		assertEquals(7, session.getAttribute("other-sid", "n", true));
		// Reading with renewal set lifts the TTL above the 5 s it was given.
		assertTrue(session.getRedisTTL("redisapp_other-sid_n") > 5);
		session.pubValue("p", "v", 20000);
		assertEquals("v", session.getValue("p"));
		session.setMaxInactiveInterval(60);
		session.setAttribute("minute", "m");
		// The interval is in seconds: 60 gives a TTL above 50.
		assertTrue(session.getRedisTTL("redisapp_" + session.getId() + "_minute") > 50);
		// Four keys were written: color, n under other-sid, p and minute.
		assertEquals(before + 4, session.getSessionCount());
		session.removeAttribute("color");
		assertNull(session.getAttribute("color"));

		Profile profile = new Profile();
		profile.setName("alice");
		profile.setAge(30);
		session.setAttributeObj("profile:1", profile);
		Profile back = session.getAttributeObj(Profile.class, "profile:1", true);
		assertEquals("alice", back.getName());
		assertEquals(30, back.getAge());
		// profile:1 is used as the key itself, without the redisapp_ prefix, and it still gets an
		// expiry.
		assertTrue(session.getRedisTTL("profile:1") > 0);
	}
}
