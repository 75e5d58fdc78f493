/*
 * Handles the logout command for the ICoAppActor given at construction. It first finds the session
 * cookie name through XSessionUtils, falling back to "XSID". It then looks for a session id, first
 * in the request parameter of that name and otherwise from the actor without creating a session.
 * Only when an id is found does it ask the actor to unbind the user. Lookup and logout failures
 * are logged instead of being thrown.
 */
package cn.quanoren.xhsso.client.filter.logicProcessor;

import cn.quanoren.xhsso.client.appactor.ActorException;
import cn.quanoren.xhsso.client.appactor.ICoAppActor;
import cn.quanoren.xhsso.sessionutils.XSession;
import cn.quanoren.xhsso.sessionutils.XSessionUtils;
import cn.quanoren.xhsso.util.constants.CmdRequestConstants;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 登出处理器
 * 
 * 
 */
public class LogoutProcessor implements ICmdProcessor {
    public static final Logger logger = Logger.getLogger("SSOFILTER");

    private final String CMD = "logout";

    /**
     * May be null; process then logs an error and does nothing.
     */
    private ICoAppActor appActor;

    public LogoutProcessor(ICoAppActor actor) {
        appActor = actor;
    }

    /**
     * 处理ICoAppActor，完成各个登录用户的相应处理
     * 
     * @param req
     *            http请求
     * @param resp
     *            http响应
     * @throws IOException
     *             处理异常
     */
    public void process(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (appActor == null) {
            logger
                    .error("LogoutProcessor内部错误，ICoAppActor未正确加载，无法完成登出操作");
            return;
        }

        // Fallback cookie name, kept when the XSession lookup throws, or XSessionUtils could not be
        // initialised, so logout still proceeds.
        String cookieName = "XSID";
        try {
            XSession session = XSessionUtils.getSession(req, resp);
            cookieName = session.getCookieName();
        } catch (Exception | LinkageError exp) {
            logger.error(exp);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("LogoutProcesser: CookieName: " + cookieName
                    + ", RequestURI: " + req.getRequestURI());
        }

        String currSessionId = null;
        // A session id in the request parameter named after the cookie takes precedence over the
        // actor's. It is also stored as a request attribute under the same name.
        if (req.getParameter(cookieName) != null) {
            currSessionId = req.getParameter(cookieName);
            req.setAttribute(cookieName, currSessionId);
        } else {
            // autoCreate is false so that logout does not create a session only to find it empty.
            currSessionId = appActor.getSessionId(req, resp, false);
        }

        // 不处于登录状态，直接返回
        if (currSessionId == null) {
            logger.info("用户非登录状态, coSessionId:" + currSessionId);
            return;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("LogoutProcessor: appActor.logout,执行单点登出逻辑");
        }
        // The id only decides whether logout runs; the actor receives the request and response,
        // not the id. Only ActorException is caught and logged; other runtime exceptions reach the
        // caller.
        try {
            // 调用具体项目处理方法
            appActor.logout(req, resp);
        } catch (ActorException exp) {
            logger.error("单点登出操作失败", exp);
        }
    }

    /**
     * 返回处理器的ID.
     */
    public String getCmdName() {
        return CmdRequestConstants.CMD_GLOGOUT;
    }
}
