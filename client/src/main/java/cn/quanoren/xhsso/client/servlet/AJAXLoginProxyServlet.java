/*
 * Serves AJAX and JSONP login requests for a sub-system and signs users in through a central SSO
 * service over Thrift. service reads the credentials through the configured co-app actor and runs
 * its pre-login hook, then calls login. On success it sets the SSO cookie and per-domain session,
 * username and nickname cookies, and fetches the global user with getUserFromServer.
 * redirectAfterLogin then syncs that user into the local app and writes the JSON reply. Every
 * Thrift call borrows a socket from the shared thriftPool. When a call fails, login and
 * getUserFromServer rebuild the pool and retry once, except on MISSING_RESULT, while validateGSID
 * rebuilds and retries on any TException. init must build config and the pool before any request
 * arrives.
 */
package cn.quanoren.xhsso.client.servlet;

import cn.quanoren.xhsso.api.SSOClientAPI;
import cn.quanoren.xhsso.api.thrift.SSOThriftService;
import cn.quanoren.xhsso.bean.IdentifierType;
import cn.quanoren.xhsso.bean.OperResult;
import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.bean.SessionBean;
import cn.quanoren.xhsso.bean.VerifyUser;
import cn.quanoren.xhsso.client.filter.GeneralSSOFilter;
import cn.quanoren.xhsso.client.thriftclient.ThriftConnectionProvider;
import cn.quanoren.xhsso.config.ThriftConfig;
import cn.quanoren.xhsso.util.Base64Util;
import cn.quanoren.xhsso.util.CookieHelper;
import cn.quanoren.xhsso.util.RequestUtil;
import cn.quanoren.xhsso.util.constants.FilterConstants;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * ajax登录代理
 * 
 */
public class AJAXLoginProxyServlet extends HttpServlet {

    private static final long serialVersionUID = 4190690685314574628L;

    private static final String NAME = "AJAXLoginProxyServlet";

    /**
     * Logs under the fixed SSOFILTER category instead of a class-based name.
     */
    private static Logger logger = Logger.getLogger("SSOFILTER");
    
    /**
     * Null until init runs; initThriftPool reassigns it after a failed Thrift call, so a request
     * may use a different pool instance than the one it started with.
     */
    protected ThriftConnectionProvider thriftPool = null;

    /**
     * Built in init from the servlet parameters; it supplies the co-app actor, the cookie domain
     * level, the client IP field and the JSON field names.
     */
    protected GeneralSSOFilter.Config config;
    
    /**
     * Appended unquoted after the code key, so the configured text must already be a valid JSON
     * token, for example 1 or "ok".
     */
    private String ajaxLoginOkValue;
    
    private String ajaxLoginFailValue;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        //此处为处理之后想要输出的编码 不影响输入编码 
        response.setCharacterEncoding("UTF-8");
        //jsonp 回调接口
        //jsonp适应跨域访问 定义一个回调方法
        String callback = request.getParameter("callback");
        // 回调名只允许标识符字符，防止脚本注入
        if (callback != null && !callback.matches("[\\w.$]+")) {
            callback = null;
        }
        
        // 获取子系统的session
        String coSessionId = this.config.coAppActor.getSessionId(request, response, true);

        CookieHelper ckHelper = new CookieHelper(request, response, this.config.domainLevel);

        // 加载用户名和密码
        String userName = this.config.coAppActor.extractUserName(request, response);
        String passwd = this.config.coAppActor.extractUserPwd(request, response);
        
        // Boolean.parseBoolean returns true only for "true" in any case, so values like "1" or
        // "yes" give a temporary cookie.
        boolean isConsistent = false;
		if (request.getParameter("consistent")!=null) {
			try {
				isConsistent = Boolean.parseBoolean(request.getParameter("consistent"));
			} catch (Exception exp) {
				logger.error("从request中解析consistent出错", exp);
				isConsistent = false;
			}
		}

        if (logger.isDebugEnabled()) {
            logger.debug("load user and pwd from request params. (user, sessId, gSessId)=" + userName + ", " + coSessionId);
        }

        // call coUser 自定义的登录前实现。
        StringBuffer eMsg = new StringBuffer();//此字符串是登录过程中返回的信息
        // Stays empty unless login succeeds; the failure logs print it as-is.
        String gSessionId = "";
        // The hook can veto the login and put its reason in eMsg; this reply is never wrapped in
        // the callback.
        if (!this.config.coAppActor.executeBeforeLogin(request, response, eMsg)) {//当登录前检查不通过的情况下
            logger.warn("executeBeforeLogin return false! (user, sessId, gSessId)=" + userName + ", "
                    + coSessionId + ", " + gSessionId + ", eMsg:" + eMsg.toString());
            //登录不成功的结果在此输出
            PrintWriter pw = response.getWriter();
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append("{\"code\":").append(ajaxLoginFailValue).append(",\"message\":\"").append(escapeJson(eMsg.toString()))
                    .append("\"}");
            pw.write(sBuffer.toString());
            pw.flush();
            response.flushBuffer();
            return;
        }

        // 登录
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(passwd)) {
        	VerifyUser vuser = new VerifyUser();
        	vuser.setUserIdentifier(userName);
        	vuser.setIdentifierType(IdentifierType.USERNAME);
        	vuser.setPassword(passwd);
        	// The client address is read through the request field named by config.userIpField.
        	vuser.setClientIP(RequestUtil.getUserIp(request, this.config.userIpField));
        	vuser.setConsistent(isConsistent);
        	vuser.setAppName(this.config.coAppName);
        	// Null when the Thrift call fails even after the retry, or when the server reports
        	// MISSING_RESULT; the else branch treats null as a failure with an empty message.
        	OperResult or = login(vuser);
            if (logger.isDebugEnabled()) {
                logger.debug(NAME + " 登录结果：" + or);
            }
            //登录成功
            if (or != null && or.isLegal()) {
            	// A legal result's value is the global session id; it is also the value of the SSO
            	// cookie set below.
            	gSessionId = or.getResultValue();//单点登录待交换的全局Session
            	
            	SessionBean sBean = new SessionBean();//此类交换 sessionid等
				sBean.setGSessionID(gSessionId);
				sBean.setCoSessionID(coSessionId);
				sBean.setConsistentCookie(isConsistent);
				sBean.setAppName(this.config.coAppName);
				sBean.setRequestServerIP(getRequestServerIP(request));
			
				SSOClientAPI api = SSOClientAPI.getInstance();
				// A consistent login sets the consistent cookie; any other request sets the
				// temporary cookie.
				if (!isConsistent) {
					api.addTempCookie(request, response, or.getResultValue());
				} else {
					api.addConsistentCookie(request, response, or.getResultValue());
				}
				
			//从中央服务获取用户信息
            SSOUser userInfo = api.findUser(userName);
            // Each configured domain gets three cookies: a fresh 32-hex-digit session id from a
            // UUID without hyphens, and the Base64 forms of the username and the central nickname.
            for (String domain : GeneralSSOFilter.Config.cookieDomain) {//设置跨域cookie
            	String sessionId = UUID.randomUUID().toString().replace("-", "");//生成随机的一个sessionId
            	ckHelper.addCookie(FilterConstants.SESSIONID, sessionId, domain, GeneralSSOFilter.Config.cookiePath);
            	
            	String encodedUserName = Base64Util.encode(userName);
            	ckHelper.addCookie(FilterConstants.USERNAME, encodedUserName, domain, GeneralSSOFilter.Config.cookiePath);
            	
            	String encodedNickName = Base64Util.encode(userInfo.getNickname());
            	ckHelper.addCookie(FilterConstants.NICKNAME, encodedNickName, domain, GeneralSSOFilter.Config.cookiePath);
            }
            // Uses the SessionBean built above; if this returns null, redirectAfterLogin writes
            // the load-failure reply.
            SSOUser ssoUser = getUserFromServer(sBean);
				
                redirectAfterLogin(request, response, "", coSessionId, userName, gSessionId, ssoUser, true, callback);
            } else {//登录不成功的结果在此输出
                logger.warn("loginFail! (user, sessId, gSessId)=" + userName + ", " + coSessionId + ", "
                        + gSessionId + "," + or);
                PrintWriter pw = response.getWriter();
                StringBuffer sBuffer = new StringBuffer();
                //jsonp 适应跨域访问 注意不能在前面加 参数
                if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
					sBuffer.append(callback).append("(");
				}
                sBuffer.append("{\"code\":").append(ajaxLoginFailValue).append(",\"message\":\"")
                        .append(or != null ? escapeJson(or.getFailInfo()) : "");
                if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
                	sBuffer.append("\"}").append(");");
				}else{
					sBuffer.append("\"}");
				}
                pw.write(sBuffer.toString());
                pw.flush();
                response.flushBuffer();
            }
        } else {//当用户名或者密码为空情况下
            logger.warn("loginFail! (user, sessId, gSessId)=" + userName + ", " + coSessionId + ", "
                    + gSessionId);
            //登录不成功的结果在此输出
            PrintWriter pw = response.getWriter();
            StringBuffer sBuffer = new StringBuffer();
            if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
				sBuffer.append(callback).append("(");
			}
            // Same shape as the login-failure reply, with a fixed message that users cannot
            // affect.
            sBuffer.append("{\"code\":").append(ajaxLoginFailValue).append(",\"message\":\"").append("用户名和密码不能为空");
            if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
            	sBuffer.append("\"}").append(");");
			}else{
				sBuffer.append("\"}");
			}
			
            
            pw.write(sBuffer.toString());
            pw.flush();
            response.flushBuffer();
        }
    }

    /**
     * Sends no redirect; it writes the final JSON or JSONP reply. It first adds the SSO user to
     * the local app if the user is missing, then loads them as the logged-in user and runs the
     * after-login hook. A RuntimeException from the actor calls, or a null user, produces a plain
     * failure JSON instead.
     */
    private void redirectAfterLogin(HttpServletRequest request, HttpServletResponse response,
            String referUrl, String coSessionId, String userName, String gSessionId,
            SSOUser ssoUser, boolean executeAfterLogin, String callback) throws ServletException, IOException {

        if (ssoUser != null) {
            try {
                if (!this.config.coAppActor.userExist(request, response, ssoUser)) {
                    this.config.coAppActor.addUser(request, response, ssoUser);
                    // If addUser has already committed the response, for example by writing
                    // output, nothing more can be written, so it returns without a reply.
                    if (response.isCommitted()) {
                        return;
                    }
                }
                this.config.coAppActor.loadLoginUser(request, response, ssoUser);
                if (logger.isDebugEnabled()) {
                    logger.debug(NAME + " CoAppActor.loadLoginUser调用成功，coSessionId:" + coSessionId + ", user=" + ssoUser.getUsername());
                }

                // Checked again because loadLoginUser may also commit the response.
                if (!response.isCommitted()) {

                    if (logger.isDebugEnabled()) {
                        logger.debug("loginOK! (user, sessId, gSessId)=" + userName + ", " + coSessionId
                                + ", " + gSessionId);
                    }
                    // call coUser 登录后执行的动作
                    StringBuffer eMsg = new StringBuffer();
                    if (executeAfterLogin) {
                        try {
                            // A hook exception is only logged; success is still reported, with
                            // whatever text eMsg holds.
                            this.config.coAppActor.executeAfterLogin(request, response, eMsg);
                        } catch (Exception exp) {
                            logger.error(" execute after login, return:" + eMsg.toString());
                        }
                    }

					// 登录成功的结果在此输出
					PrintWriter pw = response.getWriter();
					StringBuffer sBuffer = new StringBuffer();
					if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
						sBuffer.append(callback).append("(");
					}
					// Success uses the configured field names for code and message, while every
					// failure path uses literal code and message keys. With names code and msg,
					// the reply looks like
					// {"code":OK,"msg":"","userid":"7","username":"bob","nickname":"Bob"}.
					sBuffer.append("{\"" + this.config.ajaxLoginActionCodeFieldName + "\":").append(ajaxLoginOkValue)
							.append(",\"" + this.config.ajaxLoginActionMsgFieldName + "\":\"")
							.append(escapeJson(eMsg.toString()))
							.append("\", \"userid\":\"")
							.append(escapeJson(String.valueOf(ssoUser.getUserid())))
							.append("\", \"username\":\"")
							.append(escapeJson(ssoUser.getUsername()))
							.append("\", \"nickname\":\"")
							.append(escapeJson(ssoUser.getNickname()));
					if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
						sBuffer.append("\"}").append(");");
					}else{
						sBuffer.append("\"}");
					}
					// println adds a line separator after the payload, which the failure paths in
					// service do not.
					pw.println(sBuffer.toString());
					pw.flush();
				
					response.flushBuffer();
                }
            } catch (RuntimeException exp) {
                logger.error(NAME + " CoAppActor.userExist/addUser/loadLoginUser调用失败，coSessionId:" + coSessionId + ", user=" + ssoUser.getUsername(), exp);
                PrintWriter pw = response.getWriter();
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append("{\"code\":").append(ajaxLoginFailValue).append(",\"message\":\"").append("CoAppActor.userExist/addUser/loadLoginUser调用失败").append("\"}");
                pw.println(sBuffer.toString());
                pw.flush();
                response.flushBuffer();
                return;
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(NAME + " 从服务器端加载用户信息失败，详细错误请见服务器端日志");
            }
            PrintWriter pw = response.getWriter();
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append("{\"code\":").append(ajaxLoginFailValue).append(",\"message\":\"")
                    .append("从服务器端加载用户信息失败，详细错误请见服务器端日志").append("\"}");
            pw.println(sBuffer.toString());
            pw.flush();
            response.flushBuffer();
            return;
        }
    }

    /**
     * Returns null when the server reports MISSING_RESULT or when the single retry on a rebuilt
     * pool also fails. The first connection is borrowed outside the try block, so a failure to
     * borrow it goes straight to the caller.
     */
    public SSOUser getUserFromServer(SessionBean sBean) {
    	TSocket ts = thriftPool.getConnection();
    	SSOUser user = null;
    	try {
    		user = getUserBase(sBean, ts);
    	} catch (TException e) {
    		if (e instanceof TApplicationException 
    				&& ((TApplicationException) e).getType() == TApplicationException.MISSING_RESULT) {
    			logger.error(NAME + " 未能正确加载用户");
    		} else {
    			try {
	    			thriftPool.destory();
	    			initThriftPool(GeneralSSOFilter.Config.tConfig);
	    			ts = thriftPool.getConnection();
	    			user = getUserBase(sBean, ts);
    			} catch (Exception exp) {
    				logger.error(NAME + " thrift发生错误", exp);
    			}
    		}
    	} finally {
			// After a retry, ts points to the retry's socket, so that socket is the one handed
			// back to the pool.
			if(ts != null)
				thriftPool.returnCon(ts);
		}
    	
    	return user;
    }
    
    /**
     * Builds a new framed transport, binary protocol and client around the borrowed socket on each
     * call; the server must speak the same framing and protocol.
     */
    private SSOUser getUserBase(SessionBean sBean, TSocket ts) throws TException {
    	TTransport transport = new TFramedTransport(ts); 
    	TProtocol protocol = new TBinaryProtocol(transport); 
    	SSOThriftService.Client server = new SSOThriftService.Client(protocol); 
    	return server.getGlobalUser(sBean);
    }
    
    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        // Reserves 16 extra characters so a few escapes don't force the buffer to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private String getRequestServerIP(HttpServletRequest httpReq) throws UnknownHostException {
		return httpReq.getScheme() + "://" + 
				InetAddress.getLocalHost().getHostAddress() + ":" +
				httpReq.getLocalPort() + "/";
    }
    
    /**
     * Checks a global session id with the central server. Any TException, including
     * MISSING_RESULT, triggers one rebuild-and-retry, and it returns false if that retry also
     * fails.
     */
    public boolean validateGSID(SessionBean sBean) {
    	
    	if (logger.isDebugEnabled()) {
			logger.debug(NAME + " validateGSID: sBean=" + sBean);
		}
    	TSocket ts = null;
    	boolean valid = false;
    	
    	try {
    		ts = thriftPool.getConnection();
    		valid = validGSIDBase(sBean, ts);
    	} catch (TException e) {
    		try {
    			thriftPool.destory();
    			initThriftPool(GeneralSSOFilter.Config.tConfig);
    			ts = thriftPool.getConnection();
    			valid = validGSIDBase(sBean, ts);
    		} catch (Exception fexp) {
    			logger.error(NAME + " thrift发生错误", fexp);
    			return false;
    		}
    	} finally {
			if(ts != null)
				thriftPool.returnCon(ts);
		}
    	
    	return valid;
    }
    
    /**
     * Returns only the legality flag; the result value and failure info reach the debug log only.
     */
    private boolean validGSIDBase(SessionBean sBean, TSocket ts) throws TException {
    	TTransport transport = new TFramedTransport(ts); 
    	TProtocol protocol = new TBinaryProtocol(transport); 
    	SSOThriftService.Client server = new SSOThriftService.Client(protocol); 
    	OperResult or = server.checkGlobalSession(sBean); 
    	
    	if (logger.isDebugEnabled()) {
    		logger.debug(NAME + " checkGlobalSession() return :" + or.isLegal() + ", resultValue: " + or.getResultValue() +
    				", failInfo" + or.getFailInfo());
    	}
    	
    	return or.isLegal();
    }
    
    /**
     * Sends the credentials to the central ssoLogin call. On MISSING_RESULT it returns null
     * without a retry; on other Thrift errors it rebuilds the pool, tries again once, and returns
     * null if that also fails.
     */
    public OperResult login(VerifyUser user) {
		if (logger.isDebugEnabled()) {
			logger.debug(NAME + " sso login: VerifyUser=" + user);
		}
		TSocket ts = null;
		OperResult or = null;

		try {
			ts = thriftPool.getConnection();
			or = loginBase(user, ts);
		} catch (TException e) {
			if (e instanceof TApplicationException
					&& ((TApplicationException) e).getType() == TApplicationException.MISSING_RESULT) {
				logger.error(NAME + " 未能正确加载用户");
			} else {
				try {
					thriftPool.destory();
					initThriftPool(GeneralSSOFilter.Config.tConfig);
					ts = thriftPool.getConnection();
					or = loginBase(user, ts);
				} catch (Exception fexp) {
					logger.error(NAME + " thrift发生错误", fexp);
					return or;
				}
			}
		} finally {
			if (ts != null)
				thriftPool.returnCon(ts);
		}

		return or;
	}

	/**
	 * Uses the same per-call client setup as getUserBase, so both calls need the same transport
	 * settings on the server side.
	 */
	private OperResult loginBase(VerifyUser user, TSocket ts) throws TException {
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		OperResult or = server.ssoLogin(user);

		if (logger.isDebugEnabled()) {
			logger.debug(NAME + " ssoLogin() return :" + or);
		}

		return or;
    }
    
    /**
     * The pool is read back through the static getInstance, not from the return value of build.
     * After this call the field holds whatever instance the provider keeps statically.
     */
    private void initThriftPool(ThriftConfig config) {
		new ThriftConnectionProvider.Builder()
								.setServiceIP(config.getHost())
								.setServicePort(config.getPort()).setConTimeOut(config.getConnectTimeOut())
								.setMaxActive(config.getMaxActive())
								.setMaxIdle(config.getMaxIdle())
								.setMaxWait(config.getMaxWait())
								.setMinIdle(config.getMinIdle())
								.setTestOnBorrow(config.isTestOnBorrow())
								.setTestOnReturn(config.isTestOnReturn())
								.setTestWhileIdle(config.isTestWhileIdle())
								.build();
		thriftPool = ThriftConnectionProvider.getInstance();
	}

    /**
     * Order matters: the pool must exist before initFromServer, which receives it, and the ok/fail
     * values are copied only after config is complete.
     */
    @Override
    public void init(ServletConfig sConfig) throws ServletException {
        super.init(sConfig);
        this.config = new GeneralSSOFilter.Config(sConfig);
        this.initThriftPool(GeneralSSOFilter.Config.tConfig);
        
        this.config.initFromServer(thriftPool);

        ajaxLoginFailValue = this.config.ajaxLoginActionFailValue;
        ajaxLoginOkValue = this.config.ajaxLoginActionOkValue;
    }
}
