/*
 * Adapts ICoAppActor to the servlet HttpSession. The final request/response methods find the
 * session and then hand off to abstract session-level hooks that a subclass implements.
 * checkLocalLogin and logout never create a session: a missing one means not logged in, or nothing
 * to log out. loadLoginUser creates the session before it hands off. Because the class is
 * abstract, the remaining interface methods are left to subclasses, such as user management and
 * the before/after-login steps.
 */
package cn.quanoren.xhsso.client.appactor;

import cn.quanoren.xhsso.bean.SSOUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * 
 * 该类是一个执行标准HttpSession动作的适配基类，实现类可以继承该类来实现个性化的逻辑.
 * 
 */
public abstract class StdHttpSessionBasedActor implements ICoAppActor {
    private static final Logger logger = Logger
            .getLogger(StdHttpSessionBasedActor.class);

    /**
     * 判断当前Session是否已经登录.
     * 
     * @param session
     *            当前会话
     * @return true or false
     * @throws ActorException
     *             操作异常
     */
    public abstract boolean checkLocalLogin(HttpSession session)
            throws ActorException;

    /**
     * 在当前用户的Session中进行登出操作.
     * 
     * @param session
     *            当前会话
     * @throws ActorException
     *             操作异常
     */
    public abstract void logout(HttpSession session) throws ActorException;

    /**
     * Session-level hook for the final three-argument loadLoginUser, which calls it only after
     * getSession(true), so the request already has a session here.
     */
    public abstract void loadLoginUser(HttpServletRequest request, SSOUser user)
            throws ActorException;

    /**
     * 可以在该Session中加载匿名用户.
     * 
     * 
     * @param request
     *            HTTP请求
     * @throws ActorException
     *             加载异常
     */
    public void loadAnonymous(HttpServletRequest request)
            throws ActorException {
    }

    /**
     * This overload takes the user first and so is not the interface's request-response-user
     * unremoveUser. By default it always throws ActorException.
     */
    public boolean unremoveUser(SSOUser user, HttpServletRequest request)
            throws ActorException {
        throw new ActorException("not implement unremoveUser()!");
    }

    public final boolean checkLocalLogin(HttpServletRequest request,
            HttpServletResponse response) throws ActorException {
        // getSession(false) avoids creating a session just to check login state.
        HttpSession session = request.getSession(false);
        if (session == null) {
            return false;
        }
        return checkLocalLogin(session);
    }

    public final void logout(HttpServletRequest request,
            HttpServletResponse response) throws ActorException {
        // Without a session nothing is bound, so the logout hook is skipped.
        HttpSession session = request.getSession(false);
        if (session == null) {
            return;
        }
        logout(session);
    }

    public final void loadLoginUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException {
        // A login binds the user, so a session that does not exist yet is created here.
        request.getSession(true);
        loadLoginUser(request, user);
    }

    public final boolean useStandardHttpSession() {
        return true;
    }

    public final String getSessionId(HttpServletRequest request,
            HttpServletResponse response, boolean autoCreate)
            throws ActorException {
        // autoCreate is passed straight through, so with true a new session's id is returned
        // instead of null.
        HttpSession session = request.getSession(autoCreate);
        // 不自动创建且尚无会话时返回null
        if (session == null) {
            return null;
        }
        return session.getId();
    }
}
