/*
 * Checks UrlUtil's domain, URL and encoding helpers, TimeUtil's conversions, and the DESedeUtil
 * round trip used for persistent cookie values.
 */
package cn.quanoren.xhsso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.quanoren.xhsso.util.crypto.CryptoConfig;
import cn.quanoren.xhsso.util.crypto.DESedeUtil;

public class UtilTest {

	@Test
	public void domainByLevel() {
		// Level 2 keeps the last two labels with a leading dot; asking for as many levels as the
		// host has returns the host unchanged, without a dot.
		assertEquals(".example.com", UrlUtil.getDomainByLevel("www.sso.example.com", 2));
		assertEquals("sso.example.com", UrlUtil.getDomainByLevel("sso.example.com", 3));
		// Single-label hosts and IP addresses give an empty string, which CookieHelper treats as
		// no cookie domain.
		assertEquals("", UrlUtil.getDomainByLevel("localhost", 1));
		assertEquals("", UrlUtil.getDomainByLevel("127.0.0.1", 2));
	}

	@Test
	public void urlChecksAndEncoding() throws Exception {
		assertTrue(UrlUtil.isUrlWithParam("a?x=1"));
		// A parameter needs a name after the '?'.
		assertFalse(UrlUtil.isUrlWithParam("a?=1"));
		assertFalse(UrlUtil.isUrlWithParam("a=1"));
		assertTrue(UrlUtil.isValidHttpUrl("http://localhost:8080/a"));
		assertFalse(UrlUtil.isValidHttpUrl("ftp://localhost/"));
		// Form encoding turns a space into '+' and '&' into %26.
		assertEquals("a+b%26c", UrlUtil.encode("a b&c"));
		assertEquals("a b&c", UrlUtil.decode("a+b%26c"));
	}

	@Test
	public void timeConversions() {
		assertEquals(600, TimeUtil.minutes2seconds(10));
		assertEquals(-1, TimeUtil.minutes2seconds(35791394));
		assertEquals(1, TimeUtil.millis2second(1999));
		assertEquals(0, TimeUtil.millis2second(-5));
	}

	@Test
	public void persistentCookieRoundTrip() throws Exception {
		String plain = "gsid-123" + CryptoConfig.CRYPTO_SPLIT + "2030-01-31";
		String enc = DESedeUtil.encrypt(plain, "DESEDE_KEY_PLACEHOLDER");
		// Only URL-safe Base64 characters with no padding appear, so the value can go into a
		// cookie unchanged.
		assertTrue("cookie-safe: " + enc, enc.matches("[A-Za-z0-9_-]+"));
		assertEquals(plain, DESedeUtil.decrypt(enc, "DESEDE_KEY_PLACEHOLDER"));
		assertNotEquals(enc, DESedeUtil.encrypt(plain, "another key"));
	}

	@Test(expected = Exception.class)
	public void decryptWithWrongKeyFails() throws Exception {
		// The test accepts any exception thrown when decrypting with the other key.
		DESedeUtil.decrypt(DESedeUtil.encrypt("gsid|2030-01-31", "DESEDE_KEY_PLACEHOLDER"), "another key");
	}
}
