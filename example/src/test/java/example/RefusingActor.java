package example;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The example's actor, refusing before login any user named "blocked". */
public class RefusingActor extends SessionActor {
	public boolean executeBeforeLogin(HttpServletRequest request, HttpServletResponse response, StringBuffer errorCode) {
		if ("blocked".equals(request.getParameter("username"))) {
			errorCode.append("blocked by the app");
			return false;
		}
		return true;
	}
}
