/*
 * The session attribute "ssoUser" is the whole local login state: loadLoginUser sets it,
 * checkLocalLogin tests it and logout removes it, while loadAnonymous leaves it absent. The
 * user-management hooks answer without storing anything: userExist and addUser report success, and
 * removeUser, unremoveUser, updateUser, enableUser and disableUser report failure. The test actors
 * NewSessionActor and RefusingActor extend this class and override userExist, addUser and
 * executeBeforeLogin.
 */
package example;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.client.appactor.ActorException;
import cn.quanoren.xhsso.client.appactor.StdHttpSessionBasedActor;

/**
 * The example application's ICoAppActor: binds the SSO user in the HttpSession under "ssoUser"
 * and takes the credentials from the request parameters "username" and "password". The
 * application keeps no user table of its own.
 */
public class SessionActor extends StdHttpSessionBasedActor {

	public boolean checkLocalLogin(HttpSession session) throws ActorException {
		return session.getAttribute("ssoUser") != null;
	}

	public void logout(HttpSession session) throws ActorException {
		session.removeAttribute("ssoUser");
	}

	public void loadLoginUser(HttpServletRequest request, SSOUser user) throws ActorException {
		// getSession() creates a session when the request has none, so the user can be bound on a
		// first visit.
		request.getSession().setAttribute("ssoUser", user);
	}

	public void loadAnonymous(HttpServletRequest request, HttpServletResponse response) throws ActorException {
	}

	/**
	 * Returns null when the parameter is absent.
	 */
	public String extractUserName(HttpServletRequest request, HttpServletResponse response) throws ActorException {
		return request.getParameter("username");
	}

	public String extractUserPwd(HttpServletRequest request, HttpServletResponse response) throws ActorException {
		return request.getParameter("password");
	}

	/**
	 * Never refuses and leaves errorCode empty.
	 */
	public boolean executeBeforeLogin(HttpServletRequest request, HttpServletResponse response,
			StringBuffer errorCode) throws ActorException {
		return true;
	}

	public void executeAfterLogin(HttpServletRequest request, HttpServletResponse response,
			StringBuffer errorCode) throws ActorException {
	}

	public boolean isUserEnabled(HttpServletRequest request, HttpServletResponse response, SSOUser user,
			StringBuffer errorCode) throws ActorException {
		return true;
	}

	/**
	 * Reports every user as present; NewSessionActor overrides this with false.
	 */
	public boolean userExist(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return true;
	}

	public boolean addUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return true;
	}

	/**
	 * These remaining hooks report failure without doing anything.
	 */
	public boolean removeUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}

	public boolean unremoveUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}

	public boolean updateUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}

	public boolean enableUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}

	public boolean disableUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}
}
