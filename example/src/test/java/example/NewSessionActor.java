package example;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import cn.quanoren.xhsso.bean.SSOUser;

/** The example's actor for an app that adds every user as new and starts a new session for it. */
public class NewSessionActor extends SessionActor {
	public boolean userExist(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		return false;
	}

	public boolean addUser(HttpServletRequest request, HttpServletResponse response, SSOUser user) {
		request.getSession().invalidate();
		return true;
	}
}
