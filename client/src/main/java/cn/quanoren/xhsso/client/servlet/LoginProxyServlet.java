/*
 * Logs a user in to the SSO server over Thrift on behalf of a collaborating web application, then
 * sets the session cookies and sends the browser on to a success or failure page. service() reads
 * the credentials through the configured co-app actor, calls login(), and on success writes the
 * SSO cookie plus per-domain session, username and nickname cookies. It then loads the global user
 * with getUserFromServer() and hands off to redirectAfterLogin(). All remote calls share one
 * Thrift connection pool that init() builds and that each remote method rebuilds once and retries
 * when a call fails.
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
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

import javax.servlet.RequestDispatcher;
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
 * 代理登陆的servlet，完成sso 的代理登陆服务。   
 */

public class LoginProxyServlet extends HttpServlet {

	/**
	 * Logs under the "SSOFILTER" category rather than this class's name, so these messages appear
	 * alongside the filter's log output.
	 */
	private static Logger logger = Logger.getLogger("SSOFILTER");
	

	
	private static final long serialVersionUID = 4190690685314574628L;

	/**
	 * Prefix for this servlet's log messages.
	 */
	private static final String NAME = "LoginProxyServlet";
	/**
	 * Shared by every request this servlet instance handles; initThriftPool() reassigns it, both
	 * from init() and whenever a remote call fails and the pool is rebuilt.
	 */
	protected ThriftConnectionProvider thriftPool = null;
	

    /**
     * Set in init() from the servlet's init parameters; supplies the co-app actor, cookie domain
     * level, user IP field and redirect settings.
     */
    private GeneralSSOFilter.Config config;
    private String loginOkUrl;
    private String loginFailUrl;
    /**
     * The custom flags are true when a non-empty URL is configured; otherwise the referring URL is
     * used instead.
     */
    private boolean customOkUrl;
    private boolean customFailUrl;
    /**
     * The forward flags are true when the configured goto type equals "forward", ignoring case;
     * otherwise the browser is redirected.
     */
    private boolean forwardForOk;
    private boolean forwardForFail;





	@Override
	protected void service(HttpServletRequest request,
			HttpServletResponse response)throws ServletException, IOException {
		String referUrl = RequestUtil.getReferUrl(request);
		String coSessionId = config.coAppActor.getSessionId(request, response, true);
        CookieHelper ckHelper = new CookieHelper(request, response, config.domainLevel);
		boolean isConsistent = false;
		String gSessionId="";
		
		String userName = config.coAppActor.extractUserName(request, response);
		String passwd = config.coAppActor.extractUserPwd(request, response);
		// Boolean.parseBoolean gives true only for "true" in any case, such as "TRUE"; any other
		// value, or a missing parameter, leaves a non-persistent login.
		if(request.getParameter("consistent")!=null){
			try{
				isConsistent = Boolean.parseBoolean(request.getParameter("consistent"));
			}catch(Exception exp){
				logger.error("从request中解析consistent出错", exp);
				isConsistent = false; 
			}
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("load user and pwd from request params. (user, sessId, gSessId)=" + userName + ", " + coSessionId );
		}
		
		StringBuffer eMsg = new StringBuffer();
		// The co-app hook can veto the login; the message it writes into eMsg becomes the failInfo
		// attribute on the failure page.
		if(!config.coAppActor.executeBeforeLogin(request, response, eMsg)){
			logger.warn("executeBeforeLogin return false! (user, sessId, gSessId)=" + userName + ", " + coSessionId 
					   + ", " + gSessionId + ", eMsg:" + eMsg.toString());
			// A configured failure URL takes precedence; without one the user goes back to the
			// referring URL.
			String returnUrl = customFailUrl ? loginFailUrl : referUrl;
			if(forwardForFail){
				request.setAttribute("failInfo", eMsg.toString());
				request.setAttribute("referURL", referUrl);
				// getRequestDispatcher returns null when the path cannot be resolved, and that
				// case is answered with a 500 instead of a forward.
				RequestDispatcher loginFailPage = request.getRequestDispatcher(returnUrl);
				if(loginFailPage!=null){
					loginFailPage.forward(request, response);
				}else{
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "login fail! and returnUrl not found: " + returnUrl);
				}				
			}else{
				response.sendRedirect(returnUrl);				
			}
			return;
		}
		// Both values must contain non-whitespace text; a password of "  " counts as missing and
		// falls through to the empty-credentials branch.
		if(!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(passwd)
				&& !StringUtils.isBlank(userName) && !StringUtils.isBlank(passwd)){
			VerifyUser vuser = new VerifyUser();
			vuser.setUserIdentifier(userName);
			vuser.setIdentifierType(IdentifierType.USERNAME);
			vuser.setPassword(passwd);
			vuser.setClientIP(RequestUtil.getUserIp(request, config.userIpField));
			vuser.setConsistent(isConsistent);
			vuser.setAppName(config.coAppName);
			// login() returns null when the server sent no result or the retried call also failed,
			// and the check below treats that null as a failed login.
			OperResult or = login(vuser);
			if (logger.isDebugEnabled()) {
				logger.debug(NAME + " 登录结果："+or);
			}
			if(or!=null && or.isLegal()){
				// On success the result value is the global session id, which goes into the
				// session bean and the SSO cookie.
				gSessionId = or.getResultValue();
				SessionBean sBean = new SessionBean();
				sBean.setGSessionID(gSessionId);
				sBean.setCoSessionID(coSessionId);
				sBean.setConsistentCookie(isConsistent);
				sBean.setAppName(config.coAppName);
				sBean.setRequestServerIP(getRequestServerIP(request));
				SSOClientAPI api=SSOClientAPI.getInstance();
				// Picks the cookie kind from the consistent flag: a temporary cookie by default, a
				// persistent one when the request asked for it.
				if(!isConsistent){//非持久cookie
					api.addTempCookie(request, response, or.getResultValue());
				}else{//持久cookie
					api.addConsistentCookie(request, response, or.getResultValue());
				}
                // Looked up only to get the nickname for the cookies below.
                SSOUser user = api.findUser(userName);
                // 添加方式为字符串数组循环域name("cookieDomain")
                for (String domain : GeneralSSOFilter.Config.cookieDomain) {
                    // add sessionId
                    String sessionId = UUID.randomUUID().toString().replace("-", "");
                    // A new UUID without its four dashes, 32 hex characters, is generated on each
                    // pass, so every configured cookie domain receives a different session id.
                    ckHelper.addCookie(FilterConstants.SESSIONID, sessionId, domain, GeneralSSOFilter.Config.cookiePath);
                    // username&nickname add into cookie
                    ckHelper.addCookie(FilterConstants.USERNAME, Base64Util.encode(userName), domain, GeneralSSOFilter.Config.cookiePath);
                    ckHelper.addCookie(FilterConstants.NICKNAME, Base64Util.encode(user.getNickname()), domain, GeneralSSOFilter.Config.cookiePath);
                }
				// The user fetched with the new global session id may be null;
				// redirectAfterLogin() still sends the browser to the success page in that case.
				SSOUser ssoUser = getUserFromServer(sBean);
				 redirectAfterLogin(request, response, referUrl, coSessionId,
							userName, gSessionId, ssoUser);
			}else{
				//loginFail！
				String returnUrl = customFailUrl ? loginFailUrl : referUrl;
				logger.warn("loginFail! (user, sessId, gSessId)=" + userName + ", " + coSessionId 
						   + ", " + gSessionId + (forwardForFail ? ", forward to " : ", redirect to ") + returnUrl+", "+or);
				if(forwardForFail){
					// or can be null here, so failInfo falls back to an empty string.
					request.setAttribute("failInfo", or!=null ? or.getFailInfo() : "");
					request.setAttribute("referURL", referUrl);
					// Each value is also stored under the "ids.ssoLogin." prefix, so the failure
					// page can read either name.
					request.setAttribute("ids.ssoLogin.failInfo", or!=null ? or.getFailInfo() : "");
					request.setAttribute("ids.ssoLogin.referURL", referUrl);
					RequestDispatcher loginFailPage = request.getRequestDispatcher(returnUrl);
					if(loginFailPage!=null){
						loginFailPage.forward(request, response);
					}else{
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "login fail! and returnUrl not found: " + returnUrl);
					}
				}else{
					response.sendRedirect(returnUrl);
				}				
			}			
		}else{
			String returnUrl = customFailUrl ? loginFailUrl : referUrl;
			logger.warn("loginFail! (user, sessId, gSessId)=" + userName + ", " + coSessionId 
					   + ", " + gSessionId + (forwardForFail ? ", forward to " : ", redirect to ") + returnUrl);
			if(forwardForFail){
				// Error text (in Chinese) telling the user that the user name and password must
				// not be empty.
				request.setAttribute("failInfo", "用户名和密码不能为空");
				request.setAttribute("referURL", referUrl);
				request.setAttribute("ids.ssoLogin.failInfo", "用户名和密码不能为空");
				request.setAttribute("ids.ssoLogin.referURL", referUrl);
				RequestDispatcher loginFailPage = request.getRequestDispatcher(returnUrl);
				if(loginFailPage!=null){
					loginFailPage.forward(request, response);
				}else{
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "login fail! and returnUrl not found: " + returnUrl);
				}
			}else{
				response.sendRedirect(returnUrl);
			}
		}
	}

	/**
	 * Syncs the SSO user into the co-app, creating it if absent and loading it as the logged-in
	 * user, then forwards or redirects to the success URL or the referring URL.
	 */
	private void redirectAfterLogin(HttpServletRequest request,
			HttpServletResponse response, String referUrl, String coSessionId,
			String userName, String gSessionId, SSOUser ssoUser) throws ServletException,
			IOException {
		if(ssoUser!=null){
			//若能找到，而非NULL，才接续函数调用，否则不执行，以免出现空指针异常。
			//登录完成，调用loadLoginUser接口，加载协作应用的用户信息。
			try{
				if(!config.coAppActor.userExist(request, response, ssoUser)){
					config.coAppActor.addUser(request, response, ssoUser);
					// If addUser already committed the response, such as by writing its own
					// redirect, a later forward or redirect would throw IllegalStateException, so
					// processing stops here.
					if(response.isCommitted()) return;
				}
				StringBuffer reUrl = new StringBuffer();
				// When the hook refuses the user it puts the target address into reUrl, and the
				// browser is sent there instead of the success page.
				if(!config.coAppActor.isUserEnabled(request, response, ssoUser, reUrl)){
					logger.info("isUserEnabled返回False,不允许当前用户登录, username=" + ssoUser.getUsername());
					response.sendRedirect(reUrl.toString());
					return;
				}
				config.coAppActor.loadLoginUser(request, response, ssoUser);
				if(logger.isDebugEnabled()){
					logger.debug(NAME + " CoAppActor.loadLoginUser调用成功，coSessionId:" + coSessionId 
						+ ", user=" + ssoUser.getUsername());
				}
				if(response.isCommitted()) return;
			}catch(RuntimeException exp){
				logger.error(NAME + " CoAppActor.userExist/addUser/loadLoginUser调用失败，coSessionId:" + coSessionId 
						+ ", user=" + ssoUser.getUsername(), exp);
			}
		}else{
			if(logger.isDebugEnabled()){
				logger.debug(NAME + " 从服务器端加载用户信息失败，详细错误请见服务器端日志");
			}
		}
		
		//end loadLoginUser
		String returnUrl = customOkUrl ? loginOkUrl : referUrl;
		if(logger.isDebugEnabled()){
			logger.debug("loginOK! (user, sessId, gSessId)=" + userName + ", " + coSessionId 
					   + ", " + gSessionId + (forwardForOk ? ", forward to " : ", redirect to ") + returnUrl);
		}
		if(forwardForOk){
			request.setAttribute("usr", userName);
			request.setAttribute("referURL", referUrl);
			request.getRequestDispatcher(returnUrl).forward(request, response);
		}else{
			response.sendRedirect(returnUrl);
		}
	}
	/**
	 * 从远程SSO服务器端加载用户信息，
	 * 		若远程调用SSO异常，则自动重试。
	 * @param sBean		会话标识
	 * @return 用户信息，加载失败时为null
	 */
	public SSOUser getUserFromServer(SessionBean sBean) {
		// The connection is borrowed before the try, so the finally block returns whichever
		// connection ts holds last, which after a retry is the one from the rebuilt pool.
		TSocket ts = thriftPool.getConnection();
		SSOUser user = null;
		try {
			user = getUserBase(sBean, ts);
		} catch (TException e) {
			//服务端返回空结果时不再重试
			if(e instanceof TApplicationException){
				// MISSING_RESULT means the server answered with no user, so the call is not
				// retried and null is returned.
				if(((TApplicationException)e).getType()==TApplicationException.MISSING_RESULT){
					logger.error(NAME + " 未能正确加载用户");
					return user;
				}
			}
			try {
				// For any other Thrift error the whole pool is destroyed, rebuilt from the static
				// Thrift config and the call is made once more; a second failure returns null.
				thriftPool.destory();
				initThriftPool(GeneralSSOFilter.Config.tConfig);
				ts = thriftPool.getConnection();
				user = getUserBase(sBean, ts);
			} catch (Exception fexp) {
				logger.error(NAME + " thrift发生错误", fexp);
				return user;
			}
		}finally{
			if(ts!=null) thriftPool.returnCon(ts);
		}
		return user;
	}
	
	private SSOUser getUserBase(SessionBean sBean,TSocket ts) throws TException {

		// Each call wraps the borrowed socket in a framed transport with the binary protocol,
		// which must match the transport and protocol the server uses.
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		return server.getGlobalUser(sBean);
	}
	
	/**
	 * 返回本机服务地址，形如 scheme://ip:port/
	 * @param httpReq
	 * @return
	 * @throws UnknownHostException 
	 */
	private String getRequestServerIP(HttpServletRequest httpReq) throws UnknownHostException{
		String serverIP = httpReq.getScheme()+"://"+ InetAddress.getLocalHost().getHostAddress()+":"+httpReq.getLocalPort()+"/";
		if(logger.isDebugEnabled()){
			logger.debug("GeneralSSOFilter -> getRequestServerIP: " + serverIP);
		}
		return serverIP;
	}
	
	/**
	 * 验证全局Session是否有效
	 * @param sBean 包含全局Session信息和请求应用SessionId信息
	 * @return 是否有效，true：有效，false：无效
	 */
	public boolean validateGSID(SessionBean sBean){
		if(logger.isDebugEnabled()){
			logger.debug(NAME + " validateGSID: sBean="+sBean);
		}
		TSocket ts = null;
		try {
			ts = thriftPool.getConnection();
			return validGSIDBase(sBean, ts);
		} catch (TException e) {
			try {
				 thriftPool.destory();
				initThriftPool(GeneralSSOFilter.Config.tConfig);
				ts = thriftPool.getConnection();
				return validGSIDBase(sBean, ts);
			} catch (Exception fexp) {
				logger.error(NAME + " thrift发生错误", fexp);
				return false;
			}
		}finally{
			if(ts!=null){
				thriftPool.returnCon(ts);
			}			
		}
	}
	
	/**
	 * 进行SSO全局Session验证
	 * @param sBean 包含全局Session信息和请求应用SessionId信息
	 * @param ts
	 * @return 是否有效，true：有效，false：无效
	 * @throws TException
	 */
	private boolean validGSIDBase(SessionBean sBean, TSocket ts) throws TException{
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);

		OperResult or = server.checkGlobalSession(sBean);
		if(logger.isDebugEnabled()){
			logger.debug(NAME + " checkGlobalSession() return :"
					+ or.isLegal() + ", resultValue: "+or.getResultValue()+", failInfo"+or.getFailInfo());
		}

		// The session counts as valid exactly when the server's result is legal.
		return or.isLegal();
	}
	
	/**
	 * SSO登陆验证
	 * @param user 认证用户信息
	 * @return 认证结果，成功则会返回全局Session。
	 */
	public OperResult login(VerifyUser user){
		if(logger.isDebugEnabled()){
			logger.debug(NAME + " sso login: VerifyUser="+user);
		}
		TSocket ts = null;
		try {
			ts = thriftPool.getConnection();
			return loginBase(user, ts);
		} catch (TException e) {
			//服务端返回空结果时不再重试
			if(e instanceof TApplicationException){
				// Same retry rule as getUserFromServer(): no retry for an empty server result,
				// otherwise one retry on a rebuilt pool, and null on either failure.
				if(((TApplicationException)e).getType()==TApplicationException.MISSING_RESULT){
					logger.error(NAME + " 未能正确加载用户");
					return null;
				}
			}
			try {
				 thriftPool.destory();
				initThriftPool(GeneralSSOFilter.Config.tConfig);
				ts = thriftPool.getConnection();
				return loginBase(user,ts);
			} catch (Exception fexp) {
				logger.error(NAME + " thrift发生错误", fexp);
				return null;
			}
		}finally{
			if(ts!=null){
				thriftPool.returnCon(ts);
			}
		}
	}
	
	private OperResult loginBase(VerifyUser user,TSocket ts) throws TException {

		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		OperResult or = server.ssoLogin(user);
		if(logger.isDebugEnabled()){
			logger.debug(NAME + " ssoLogin() return :"+or);
		}
		return or;

	}
	
	private void initThriftPool(ThriftConfig config){
		// The object build() returns is not kept; the field is set afterwards from the static
		// getInstance(), so the pool is reached through that shared instance.
		new ThriftConnectionProvider.Builder().setServiceIP(config.getHost())
		.setServicePort(config.getPort())
		.setConTimeOut(config.getConnectTimeOut())
		.setMaxActive(config.getMaxActive())
		.setMaxIdle(config.getMaxIdle())
		.setMaxWait(config.getMaxWait())
		.setMinIdle(config.getMinIdle())
		.setTestOnBorrow(config.isTestOnBorrow())
		.setTestOnReturn(config.isTestOnReturn())
		.setTestWhileIdle(config.isTestWhileIdle())
		.build();
		thriftPool  = ThriftConnectionProvider.getInstance();
	}
	
	@Override
	public void init(ServletConfig sConfig) throws ServletException {
		super.init(sConfig);
		// Order matters here: the config must exist before the pool is built from its Thrift
		// settings, and initFromServer() needs that pool; the URL and mode flags are derived last
		// from the completed config.
		config = new GeneralSSOFilter.Config(sConfig);
		initThriftPool(GeneralSSOFilter.Config.tConfig);
        config.initFromServer(thriftPool);
        loginOkUrl = config.afterLoginOkGotoUrl;
        loginFailUrl = config.afterLoginFailGotoUrl;
        customOkUrl = !StringUtils.isEmpty(loginOkUrl);
        forwardForOk = "forward".equalsIgnoreCase(config.afterLoginOkGotoType);
        customFailUrl = !StringUtils.isEmpty(loginFailUrl);
        forwardForFail = "forward".equalsIgnoreCase(config.afterLoginFailGotoType);
	}


}
