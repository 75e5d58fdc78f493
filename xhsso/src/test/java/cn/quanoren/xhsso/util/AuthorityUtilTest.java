/*
 * Checks AuthorityUtil's admin tests on an SSOUser, which read an app code and an admin level from
 * the user's properties. The code must cover the app being asked about, and the level decides
 * between admin and super admin.
 */
package cn.quanoren.xhsso.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.util.constants.AuthorityConstants;

public class AuthorityUtilTest {

	/**
	 * A null argument leaves that property out, to test missing values.
	 */
	private static SSOUser user(String authorityApp, String isAdmin) {
		Map<String, String> props = new HashMap<String, String>();
		if (authorityApp != null) props.put(UserMainInfoAttribute.AUTHROITYAPP, authorityApp);
		if (isAdmin != null) props.put(UserMainInfoAttribute.ISADMIN, isAdmin);
		return new SSOUser().setUsername("u").setProperties(props);
	}

	@Test
	public void adminLevelsAndAppBits() {
		long app = AuthorityConstants.XHVIDEO;
		// Level 20 counts as admin but not super admin, 30 counts as both, and 10 as neither.
		assertTrue(AuthorityUtil.isAdmin(user("5", "20"), app));
		assertTrue(AuthorityUtil.isAdmin(user("5", "30"), app));
		assertFalse(AuthorityUtil.isSuperAdmin(user("5", "20"), app));
		assertTrue(AuthorityUtil.isSuperAdmin(user("5", "30"), app));
		// a code without the app's bit stops both checks
		assertFalse(AuthorityUtil.isAdmin(user("3", "30"), app));
		assertFalse(AuthorityUtil.isSuperAdmin(user("3", "30"), app));
		assertFalse(AuthorityUtil.isAdmin(user("5", "10"), app));
	}

	@Test
	public void missingValuesAreNotAdmin() {
		assertFalse(AuthorityUtil.isAdmin(null, 1));
		// A user with no properties set is not an admin.
		assertFalse(AuthorityUtil.isAdmin(new SSOUser(), 1));
		assertFalse(AuthorityUtil.isAdmin(user(null, "30"), 4));
		assertFalse(AuthorityUtil.isSuperAdmin(user("4", null), 4));
		// the key has a leading space: "ISADMIN" without it is not read
		Map<String, String> props = new HashMap<String, String>();
		props.put(UserMainInfoAttribute.AUTHROITYAPP, "4");
		props.put("ISADMIN", "30");
		assertFalse(AuthorityUtil.isSuperAdmin(new SSOUser().setProperties(props), 4));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericCodeThrows() {
		// The code is parsed as a number with no fallback, so "x" throws instead of returning
		// false.
		AuthorityUtil.isAdmin(user("x", "20"), 4);
	}
}
