/*
 * Enforces single sign-on for a web application that sits behind this servlet filter, using a
 * remote SSO server reached over Thrift. doFilter sends each request down a fixed order of
 * branches: server command requests, registration, bundled client JSPs, proxied login paths,
 * logout and AJAX logout, unprocessed or ignored paths, and then validation of the global session
 * cookie, which loads the server's user into the local application through an ICoAppActor.
 * Requests without a valid session either pass through anonymously or are redirected to the global
 * login page. init first reads a properties file into Config and builds the Thrift pool, then
 * overlays remote settings from ZooKeeper, or from two Redis servers if any ZooKeeper step fails.
 * Many Config fields are static, so every reload rewrites values that all requests read.
 */
package cn.quanoren.xhsso.client.filter;

import cn.quanoren.xhsso.api.thrift.SSOThriftService;
import cn.quanoren.xhsso.api.thriftclient.ClientConfig;
import cn.quanoren.xhsso.bean.OperResult;
import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.bean.SessionBean;
import cn.quanoren.xhsso.client.appactor.ICoAppActor;
import cn.quanoren.xhsso.client.filter.logicProcessor.ICmdProcessor;
import cn.quanoren.xhsso.client.filter.logicProcessor.LogoutProcessor;
import cn.quanoren.xhsso.client.thriftclient.ThriftConnectionProvider;
import cn.quanoren.xhsso.config.ThriftConfig;
import cn.quanoren.xhsso.util.Base64Util;
import cn.quanoren.xhsso.util.CookieHelper;
import cn.quanoren.xhsso.util.P3PUtil;
import cn.quanoren.xhsso.util.RequestUtil;
import cn.quanoren.xhsso.util.ResourceUtil;
import cn.quanoren.xhsso.util.UrlUtil;
import cn.quanoren.xhsso.util.constants.CmdRequestConstants;
import cn.quanoren.xhsso.util.constants.ConfigConstants;
import cn.quanoren.xhsso.util.constants.FilterConstants;
import cn.quanoren.xhsso.util.crypto.CryptoConfig;
import cn.quanoren.xhsso.util.crypto.DESedeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;

/**
 * The filter is also its own ZooKeeper Watcher, so process receives both the session-state events
 * that release connect() and the data-change events on the configuration node.
 */
public class GeneralSSOFilter implements Filter, Watcher {
	
	/**
	 * The logger is looked up by the fixed category name "SSOFILTER" rather than by class, so
	 * log4j settings must target that name.
	 */
	protected static Logger logger = Logger.getLogger("SSOFILTER");
	protected final static String FILTER_NAME = "[XHSSO-FILTER]";

	/**
	 * Built once in init from the local properties file; request handling reads it but never
	 * replaces it.
	 */
	protected Config config;
	/**
	 * Replaced each time initThriftPool runs, including during the rebuild-and-retry path of every
	 * Thrift call.
	 */
	protected ThriftConnectionProvider thriftPool = null;
	/**
	 * Maps a command name sent by the SSO server to its handler; filled by initCmdProcessors and
	 * read by getCmdProcessor.
	 */
	protected HashMap<String, ICmdProcessor> cmdProcessors;
	/**
	 * Null until connect() runs, and set back to null by closeZK after a successful close.
	 */
	protected ZooKeeper zk = null;
	/**
	 * A count of one, released by process on the first SyncConnected event; later countDown calls
	 * have no effect because the count is already zero.
	 */
	private CountDownLatch connectedSignal = new CountDownLatch(1);  
	
	/**
	 * Opens a ZooKeeper session and waits at most 1000 ms for it to connect. The result of await
	 * is not checked, so a slow connection still returns normally; the following initFromZK then
	 * fails, and init treats that failure as a reason to switch to Redis.
	 */
	public void connect() throws IOException,InterruptedException {        
        zk = new ZooKeeper(config.zkHosts, config.zkTimeout, this);        
        connectedSignal.await(1000, TimeUnit.MILLISECONDS);        
    }
	
	@Override
	public void process(WatchedEvent event) {
		// Connection-state events have a null path, so event.getPath().equals throws; the empty
		// catch keeps that from escaping the watcher thread.
		try {
			System.out.println(event.getPath()+","+ config.configPath+","+event.getPath().equals(config.configPath)+","+event.getType().equals(Watcher.Event.EventType.NodeDataChanged));
		} catch(Exception e){
			
		}
		// Only a NodeDataChanged event for the configured path triggers a reload. initFromZK
		// passes this filter again to getData, which registers the next watch, because a ZooKeeper
		// watch fires only once.
		if(event.getPath()!=null && event.getPath().equals(config.configPath) && event.getType()!=null && event.getType().equals(Watcher.Event.EventType.NodeDataChanged)){
			logger.info("配置发生改变，从ZK重新加载");
			try {
				initFromZK();
			} catch (KeeperException e) {
				logger.error("ZK配置发生改变，但读取配置时发生错误", e);
			} catch (InterruptedException e) {
				logger.error("ZK配置发生改变，但读取配置时发生错误", e);
			}
		} else {
			// Any event not handled above is checked only for its state; SyncConnected releases
			// the latch that connect() is waiting on.
			if (event.getState().equals(Watcher.Event.KeeperState.SyncConnected)) {
				connectedSignal.countDown();
			}
		}
	} 
	
	/**
	 * Assumes zk is non-null; closeZK is the guarded caller.
	 */
	public void close() throws InterruptedException {       
        zk.close(); 
    }
	
	/**
	 * zookeeper服务出现故障时启用备用配置存储服务器
	 */
	private boolean isBackup = false;
	/**
	 * Redis主服务器连接故障时切换到从服务器
	 */
	private boolean isRedisSlave = false;
	/**
	 * 备用配置信息存储Redis连接对象
	 */
	private Jedis configRedis1;
	/**
	 * Second Redis connection for stored configuration. connectRedis opens it even when the first
	 * connection succeeds, and a failure here makes connectRedis throw.
	 */
	private Jedis configRedis2;
	/**
	 * 备用配置信息存储Redis记录标识键
	 */
	private String backupNodeName = "config";
	
	/**
	 * Releases every external resource the filter may hold. Each one is null-checked because the
	 * Redis connections exist only after a fallback and zk may already be closed.
	 */
	public void destroy() {
		if(thriftPool!=null){
			thriftPool.destory();
		}
		closeZK();
		if(configRedis1!=null){
			configRedis1.disconnect();
		}
		if(configRedis2!=null){
			configRedis2.disconnect();
		}
	}
	
	/**
	 * zk is cleared only after close() succeeds, so an interrupted close leaves the reference in
	 * place.
	 */
	private void closeZK(){
		if(zk!=null){
			try {
				close();
				zk = null;
			} catch (InterruptedException e) {
				logger.error("关闭zookeeper连接失败", e);
			}
		}
	}
	
	/**
	 * Branch order matters: command, registration, JSP and login-proxy requests are handled before
	 * the application session id is read, and both logout paths run before the ignore and
	 * process-prefix checks. Moving a check earlier or later changes which requests reach the SSO
	 * logic.
	 */
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpReq = (HttpServletRequest) req;
		HttpServletResponse httpResp = (HttpServletResponse) resp;
		// These two are set only when a persistent session cookie decrypts cleanly. They feed the
		// expiry check further down and the log messages.
		Date expireDate = null;
		String expireTimeStr = "";
		//SSO服务器发来的命令请求
		if( isXHSSORequest(httpReq) ){
			if(logger.isDebugEnabled()){
				logger.debug(FILTER_NAME+" 命中XHSSO-CMD-REQUEST");
			}
			String cmd = httpReq.getHeader(CmdRequestConstants.CMD_CONTENT_HEADER);
			ICmdProcessor processor = getCmdProcessor(cmd);
			if(processor!=null){
				processor.process(httpReq, httpResp);
			} else {
				logger.error(FILTER_NAME+" 执行命令失败, cmd:" + cmd);			
			}
			logger.info(FILTER_NAME+" 执行"+cmd);
			return;
		}
		
		if( isRegRequest(httpReq) ){
			// Config.regUserFullUrl is static and may have been replaced by a ZooKeeper reload. A
			// missing value gives a 500 error instead of passing the request on.
			if(!StringUtils.isEmpty(Config.regUserFullUrl)){
				if(logger.isDebugEnabled())	logger.debug("发起注册用户请求:"+config.coAppName );
				httpResp.sendRedirect(Config.regUserFullUrl);
			} else {
				httpResp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,FILTER_NAME+"regUserFullUrl配置项为空，当前请求："+httpReq.getContextPath());
			}
			return;
		}		
		// Any .jsp request under the client base path is forwarded to CLIENT_JSP_PATH followed by
		// the page name that RequestUtil.getCurrentPage returns for this request.
		if( httpReq.getServletPath().startsWith(FilterConstants.CLIENT_BASE_PATH) && httpReq.getServletPath().endsWith(".jsp") ){
			String clientJsp = FilterConstants.CLIENT_JSP_PATH + RequestUtil.getCurrentPage(httpReq) ;
			RequestDispatcher reqDispatcher = httpReq.getRequestDispatcher(clientJsp);
			if(reqDispatcher != null){
				reqDispatcher.forward(httpReq, httpResp);
			}else {
				httpResp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,FILTER_NAME+"页面没有找到："+clientJsp);
			}
			return;
		}
		// Sends a P3P policy header on every request that gets this far, so browsers that enforce
		// P3P accept the cookies this filter sets in a third-party context.
		P3PUtil.accept3rdPartyCookie(httpResp);
		
		// The configured login and AJAX login paths are forwarded to fixed proxy servlet paths. An
		// unset URL never matches because equals(null) is false, and a missing dispatcher is an
		// error rather than a pass-through.
		if( httpReq.getServletPath().equals(this.config.loginActionUrl) ) {
			if(logger.isDebugEnabled()){
				logger.debug("调用的是配置文件里设置的loginAction，调用XHSSOProxyServlet进行代理登录. servletPath="+httpReq.getServletPath());
			}
			RequestDispatcher rdProxy = req.getRequestDispatcher("/XHSSOProxyServlet");
			if(rdProxy!=null){
				rdProxy.forward(req, resp);
			} else {
				throw new ServletException("The Servlet Not Found: /XHSSOProxyServlet");
			}
			return;
		} else if( httpReq.getServletPath().equals(this.config.ajaxLoginActionUrl) ) {
			if(logger.isDebugEnabled()){
				logger.debug("调用的是配置文件里设置的ajaxLoginActionUrl，调用XHSSOAJAXProxyServlet进行代理登录. servletPath="+httpReq.getServletPath());
			}
			RequestDispatcher rdProxy = req.getRequestDispatcher("/XHSSOAJAXProxyServlet");
			if(rdProxy!=null){
				rdProxy.forward(req, resp);
			} else {
				throw new ServletException("The Servlet Not Found: /XHSSOAJAXProxyServlet");
			}
			return;
		}
		// The actor is created reflectively in the Config constructor and is null if that failed;
		// every request reaching this point then throws.
		ICoAppActor actor = config.coAppActor;
		if(actor == null){
			throw new NullPointerException(FILTER_NAME+" 协作应用没有正确集成，没有找到coAppActor");
		}
		//获得当前协作应用的sessionId
		String coSessionId = null;
		// If the actor throws or returns null, the request goes down the chain with no SSO
		// processing at all.
		try {
			coSessionId = actor.getSessionId(httpReq, httpResp,true) ;
		} catch (Exception exp) {
			logger.error(FILTER_NAME+" 调用ICoAppActor.getSessionId()失败" , exp);
			chain.doFilter(req, resp);
			return;
		}
		if(coSessionId == null ){
			logger.error(FILTER_NAME+" coSessionId为null，无法正常执行SSO逻辑") ;
			chain.doFilter(req, resp);
			return;
		}
		if(logger.isDebugEnabled()){ 
			logger.debug(FILTER_NAME+RequestUtil.getRequestInfo(httpReq)+" [coSessionId]="+coSessionId );
		}
		//构造CookieHelper对象，用于Cookie操作
		CookieHelper ckHelper = new CookieHelper( httpReq,	httpResp, this.config.domainLevel);
		//获得协作应用保持的全局会话
		String gSessionId = ckHelper.getValue(FilterConstants.G_SESSION_ID_COOKIENAME);
		//如果没有cookieId则生成
		addCookieId(ckHelper,false);
		//判断是否是持久会话
		String strIsConsistent = ckHelper.getValue(FilterConstants.G_CONSISTENT_SID_COOKIENAME);
		boolean isConsistent = false;
		// A persistent session is marked by a flag cookie whose value must match the
		// CONSISTENT_FLAG pattern. In that case the global-session cookie decrypts to
		// "<gsid><CRYPTO_SPLIT><yyyy-MM-dd>", and the two parts become gSessionId and the expiry
		// date.
		if(!StringUtils.isEmpty(strIsConsistent) && strIsConsistent.matches(FilterConstants.CONSISTENT_FLAG)){
			isConsistent = true;
			//解密处理
			String encryptStr = gSessionId;
			String decryptStr = "";
			try {
				// Decrypts with a fixed key compiled into the class, so the server that writes the
				// cookie must use the same key.
				decryptStr = DESedeUtil.decrypt(encryptStr, "DESEDE_KEY_PLACEHOLDER");
				// A missing separator leaves fewer than two parts, so consistentInfo[1] throws.
				// That lands in the catch below, as a decryption or date-parse error does.
				String[] consistentInfo = StringUtils.split(decryptStr, CryptoConfig.CRYPTO_SPLIT);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				gSessionId = consistentInfo[0];
				expireTimeStr = consistentInfo[1];
				expireDate = sdf.parse(expireTimeStr);
				if(logger.isDebugEnabled()){
					logger.debug(FILTER_NAME+"解码内容：" + "gSessionId=" + gSessionId + ", "+"expire="+expireTimeStr);					
				}
			} catch (Exception e) {
				logger.error(FILTER_NAME+"解码出现错误，加密字符串为：" + encryptStr + ",解密字符串:" + decryptStr + ", " + "解码内容：" + "gSessionId=" + gSessionId + ", "+"expire="+expireTimeStr, e);
				// On any decoding failure the request continues as if no global session existed,
				// and both cookies are removed so later requests do not fail the same way.
				gSessionId = "";
				ckHelper.removeCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, config.cookiePath, config.cookieDomain);
				ckHelper.removeCookie(FilterConstants.G_SESSION_ID_COOKIENAME, config.cookiePath, config.cookieDomain);
			}
		}
		//处理协作应用发起的登出请求
		if( isLogoutRequest(httpReq) ){
			//把此时用户登出后的目标跳转地址获得
			String retUrl = req.getParameter( "returnurl") ; //需要加上context root进行跳转
			// returnurl takes priority over targeturl, and actualTarUrl is set only when returnurl
			// is empty. A value starting with '/' gets the context root prepended: for example
			// "/home" becomes getContextRoot(req) + "/home", while an absolute URL is used as
			// given. With neither value, the return URL defaults to the context root.
			String tarUrl = req.getParameter( "targeturl") ;
			String actualRetUrl = "";
			String actualTarUrl = "";
			if( !StringUtils.isEmpty(retUrl)) {
				if( retUrl.indexOf('/') == 0 ) {
					actualRetUrl = RequestUtil.getContextRoot(httpReq) + retUrl ;
				} else {
					actualRetUrl = retUrl ;					
				}
			} else if( !StringUtils.isEmpty(tarUrl)) {
				if( tarUrl.indexOf('/') == 0 ) {
					actualTarUrl = RequestUtil.getContextRoot(httpReq) + tarUrl;
				} else {
					actualTarUrl = tarUrl ;					
				}
			} else {
				actualRetUrl = RequestUtil.getContextRoot(httpReq) ;
			}
			// Without both ids there is no session for the server to end, so the user is only
			// redirected.
			if(gSessionId==null || StringUtils.isEmpty(gSessionId) || coSessionId==null || StringUtils.isEmpty(coSessionId)){
				redirectAfterLogout(httpResp, actualRetUrl, actualTarUrl);
				return;
			}
			if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" 用户执行了单点登出操作, coSessionId=" + coSessionId+", actualRetUrl="+actualRetUrl + ", actualTarUrl="+actualTarUrl);
			//清除本地全局会话ID
			ckHelper.removeCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, config.cookiePath, config.cookieDomain);
			ckHelper.removeCookie(FilterConstants.G_SESSION_ID_COOKIENAME, config.cookiePath, config.cookieDomain);
			SessionBean sBean = new SessionBean();
			sBean.setAppName(config.coAppName);
			sBean.setCoSessionID(coSessionId);
			sBean.setGSessionID(gSessionId);
			sBean.setRequestServerIP(getRequestServerIP(httpReq));
			sBean.setConsistentCookie(isConsistent);
			boolean isStop;
			try {
				// logout() already turns Thrift errors into false after one retry; this catch
				// handles anything else it throws and shows the halt page instead of redirecting.
				isStop = logout(sBean);				
			} catch(Exception exp){
				logger.error(FILTER_NAME+" 执行单点登出时发生错误", exp);
				showHaltPage(httpReq, httpResp);
				return;
			}
			if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" SSOThriftService.logout isStop:"+isStop);
			// The local application is logged out only when the server confirms. If the actor has
			// already committed the response, for example by redirecting, the filter writes
			// nothing more.
			if( isStop ) { 
				actor.logout(httpReq, httpResp);
				if(httpResp.isCommitted()){
					logger.warn(FILTER_NAME+" response is commited.");
					return;
				}
				ckHelper.removeCookie(FilterConstants.USERNAME, config.cookiePath, config.cookieDomain);
				ckHelper.removeCookie(FilterConstants.SESSIONID, config.cookiePath, config.cookieDomain);
				ckHelper.removeCookie(FilterConstants.NICKNAME, config.cookiePath, config.cookieDomain);
				//强制重新生成cookieId
				addCookieId(ckHelper,true);
				redirectAfterLogout(httpResp, actualRetUrl, actualTarUrl);
			} else {
				// When the server refuses, no redirect is sent; only the cookie removals above are
				// in the response.
				logger.warn(FILTER_NAME+" 全局登出失败");
			}
			return;
		} else if(isAjaxLogoutRequest(httpReq)){ 
			//加载jsonp的回调名
			String callback = httpReq.getParameter("callback");
			// With no session to end, the AJAX logout is still reported as successful.
			if(gSessionId==null || StringUtils.isEmpty(gSessionId) || coSessionId==null || StringUtils.isEmpty(coSessionId)){
				PrintWriter pw = httpResp.getWriter();
				pw.println(wrapJSONP(callback,"{\"" + config.ajaxLogoutActionCodeFieldName + "\":\"" + config.ajaxLogoutActionOkValue + "\"}"));
				pw.flush();
				return;
			}
			if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" 用户执行了AJAX单点登出操作, coSessionId=" + coSessionId);
			//清除本地全局会话ID
			ckHelper.removeCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, config.cookiePath, config.cookieDomain);
			ckHelper.removeCookie(FilterConstants.G_SESSION_ID_COOKIENAME, config.cookiePath, config.cookieDomain);
			SessionBean sBean = new SessionBean();
			sBean.setAppName(config.coAppName);
			sBean.setCoSessionID(coSessionId);
			sBean.setGSessionID(gSessionId);
			sBean.setRequestServerIP(getRequestServerIP(httpReq));
			sBean.setConsistentCookie(isConsistent);
			boolean isStop;
			try {
				isStop = logout(sBean);				
			} catch(Exception exp){
				logger.error(FILTER_NAME+" 执行AJAX单点登出时发生错误", exp);
				PrintWriter pw = httpResp.getWriter();
				pw.println(wrapJSONP(callback,"{\"" + config.ajaxLogoutActionCodeFieldName + "\":\"" + config.ajaxLogoutActionFailValue + "\"}"));
				pw.flush();
				return;
			}
			if(logger.isDebugEnabled()) logger.debug(FILTER_NAME+" SSOThriftService.logout isStop:"+isStop);
			if( isStop ) { 
				actor.logout(httpReq, httpResp);
				if(httpResp.isCommitted()){
					logger.warn(FILTER_NAME+" response is commited.");
					return;
				}
				ckHelper.removeCookie(FilterConstants.USERNAME, config.cookiePath, config.cookieDomain);
				ckHelper.removeCookie(FilterConstants.SESSIONID, config.cookiePath, config.cookieDomain);
				ckHelper.removeCookie(FilterConstants.NICKNAME, config.cookiePath, config.cookieDomain);
				//强制重新生成cookieId
				addCookieId(ckHelper,true);
				//此处输出JSON结果给前台
				PrintWriter pw = httpResp.getWriter();
				pw.println(wrapJSONP(callback,"{\"" + config.ajaxLogoutActionCodeFieldName + "\":\"" + config.ajaxLogoutActionOkValue + "\"}"));
				pw.flush();
			} else {
				logger.warn(FILTER_NAME+" 全局登出失败");
				PrintWriter pw = httpResp.getWriter();
				pw.println(wrapJSONP(callback,"{\"" + config.ajaxLogoutActionCodeFieldName + "\":\"" + config.ajaxLogoutActionFailValue + "\"}"));
				pw.flush();
			}
			return;
		}
		//判断此URL是否需要处理
		boolean isMatchedProcessUrl = matchProcessUrl(httpReq);
		if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" matchProcessUrl = "+isMatchedProcessUrl+", servletPath="+httpReq.getServletPath());
		// The two filters exclude each other: when process prefixes are configured, only they
		// decide; needIgnore is consulted only when they are not.
		if(config.onlyProcessPrefixes!=null && !isMatchedProcessUrl){	
			if(logger.isDebugEnabled())	logger.debug("onlyProcessPrefixes:"+(config.onlyProcessPrefixes)+", isMatchedProcessUrl:"+isMatchedProcessUrl);
			chain.doFilter(req, resp);
			return;
		}	
		//如果此servletPath的URL需要忽略跳过
		if(config.onlyProcessPrefixes==null && needIgnore(httpReq)){
			if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" 命中忽略URL. servletPath = "+httpReq.getServletPath() + ". coSessionId="+coSessionId);
			chain.doFilter( req, resp ); 
			return;
		}
		//如果已经过期，则删除会话
		if(isConsistent && expireDate != null && expireDate.before(new Date())){
			if(logger.isDebugEnabled()){
				logger.debug(FILTER_NAME+" 持久会话已经过期，解码内容：gSessionId=" + gSessionId + ", "+"expire="+expireTimeStr);
			}
			ckHelper.removeCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, config.cookiePath, config.cookieDomain);
			ckHelper.removeCookie(FilterConstants.G_SESSION_ID_COOKIENAME, config.cookiePath, config.cookieDomain);
			gSessionId = "";
		}
		
		if(!StringUtils.isEmpty(gSessionId)){
			if(logger.isDebugEnabled()){ 
				logger.debug(FILTER_NAME+" globalSessionId="+gSessionId+", isConsistent="+isConsistent);
			}
			//本地会话状态ICoAppActor.checkLocalLogin
			boolean isLocalLogin = actor.checkLocalLogin(httpReq, httpResp);
			if(logger.isDebugEnabled()){ 
				logger.debug(FILTER_NAME+" coSessionId="+coSessionId+", checkLocalLogin() return "+isLocalLogin);
			}
			//本地已登录，或未登录且允许匿名访问时，不进行验证，直接执行应用的请求
			if ( isLocalLogin || (!isLocalLogin && StringUtils.isEmpty(gSessionId) && config.allowAnonymous) ) {
				if(logger.isDebugEnabled()){ 
					logger.debug("isLocalLogin:"+isLocalLogin+", gsid:"+gSessionId+", allowAnonymous:"+config.allowAnonymous);
				}
				chain.doFilter(req, resp);
				return;
			}
			SessionBean sBean = new SessionBean();
			sBean.setGSessionID(gSessionId);
			sBean.setCoSessionID(coSessionId);
			sBean.setConsistentCookie(isConsistent);
			sBean.setAppName(this.config.coAppName);
			sBean.setRequestServerIP(getRequestServerIP(httpReq));
			// Two separate round trips: checkGlobalSession decides validity, then getGlobalUser
			// fetches the user. Each call has its own rebuild-and-retry handling.
			if (validateGSID(sBean)) {  
				//验证通过，从服务器加载用户
				SSOUser ssoUser = getUserFromServer(sBean);
				if (ssoUser != null) {
					try {   
						//用户不存在时添加
						if (!actor.userExist(httpReq, httpResp, ssoUser)) {
							actor.addUser(httpReq, httpResp, ssoUser) ;
							if( resp.isCommitted() ) { return ; }
						}
						// The actor fills reUrl with the redirect target when it refuses the user.
						StringBuffer reUrl = new StringBuffer();
						if(!actor.isUserEnabled(httpReq, httpResp, ssoUser,reUrl)){
							//当前用户不允许登录，重定向到相应页面
							logger.info("isUserEnabled返回False,不允许当前用户登录, username="+ssoUser.getUsername());
							httpResp.sendRedirect(reUrl.toString());
							return;
						}
						// loadLoginUser sets up the local login, so the next request passes
						// checkLocalLogin and skips the server.
						actor.loadLoginUser(httpReq, httpResp, ssoUser);
						if(logger.isDebugEnabled()){ 
							logger.debug(FILTER_NAME+" CoAppActor.loadLoginUser调用成功，coSessionId:" + coSessionId+ ", user="+ssoUser.getUsername());					
						}
						if( httpResp.isCommitted() ){ return ; }
						chain.doFilter(req, resp);
					} catch (RuntimeException exp) {
						logger.error(FILTER_NAME+" CoAppActor.userExist/addUser/loadLoginUser调用失败，coSessionId:" + coSessionId+ ", user="+ssoUser.getUsername(), exp);
						//输出错误信息页面
						handleServerException(httpResp, exp);
					}
					return;
				} else {
					if(logger.isDebugEnabled()){ 
						logger.debug(FILTER_NAME+" 从服务器端加载用户信息失败，详细错误请见服务器端日志, SessionBean: "+ sBean +", servletPath: "+ httpReq.getServletPath());
					}
				}
			} else {
				//如果验证失败，并且可以匿名访问，清空GSID与CGSID，再放行下一个拦截器
				if(config.allowAnonymous){
					ckHelper.removeCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, config.cookiePath, config.cookieDomain);
					ckHelper.removeCookie(FilterConstants.G_SESSION_ID_COOKIENAME, config.cookiePath, config.cookieDomain);
					chain.doFilter(req, resp);
					return;
				}
			}
		}
		//最后，如果是允许匿名访问的，继续执行下去，不行重定向到登录界面
		if(config.allowAnonymous){
			if(logger.isDebugEnabled()){
				logger.debug("最后对是否允许匿名的判断，执行到此，说明用户不是已登录状态，如果允许匿名，则不跳转登录页面，继续应用的请求");
			}
			chain.doFilter( req, resp ); 
			return;
		}
		
		// Despite the name, each allowAnonymousPrefix entry must equal the servlet path exactly;
		// see matchAllowAnonymousPrefix.
		if(matchAllowAnonymousPrefix(httpReq)){
			if(logger.isDebugEnabled()){
				logger.debug("matchAllowAnonymousPrefix return true");
			}
			chain.doFilter( req, resp ); 
			return;
		}
		//把用户请求跳转到统一登录界面
		String ssoLoginUrl = Config.globalLoginFullUrl;
		// allowAnonymous is already false here, because the check above returned otherwise, so an
		// empty login URL leads to the halt page.
		if( StringUtils.isEmpty(ssoLoginUrl) ){
			if( this.config.allowAnonymous ) {
				chain.doFilter( req, resp ) ;
			} else {
				if(logger.isDebugEnabled())logger.debug(FILTER_NAME+" 没有配置globalLoginFullUrl，转向showHaltPage");
				showHaltPage( httpReq, httpResp );
			}
			return ;
		}
		//请求到统一登录界面
		saveCoSessionIdInCookie( ckHelper , actor, coSessionId ) ;
		//执行跳转
		String loginUrl = buildParamsForSSOUrl(isMatchedProcessUrl, coSessionId, httpReq) ;
		httpResp.sendRedirect(loginUrl) ;
	}
	
	/**
	 * Only callbacks made of word characters, '.' and '$' are used. For example "jq12.cb" yields
	 * "jq12.cb(<json>);", while "x(1)" fails the pattern and the bare JSON is returned.
	 */
	private String wrapJSONP(String callback,String content){
		if(!StringUtils.isEmpty(callback) && !StringUtils.isBlank(callback)){
			//只接受标识符形式的回调名
			if(!callback.matches("[\\w.$]+")){
				return content;
			}
			return callback + "(" + content + ");";
		} else {
			return content;
		}
	}
	
	/**
	 * 登出成功后的跳转
	 * @param httpResp
	 * @param actualRetUrl
	 * @param actualTarUrl
	 * @throws IOException
	 */
	private void redirectAfterLogout(HttpServletResponse httpResp,
			String actualRetUrl, String actualTarUrl) throws IOException {
		// Chooses where the browser goes after logout. A non-empty return URL wins; otherwise the
		// target URL is used, either directly or through the global login page.
		String ssoLoginUrl = Config.globalLoginFullUrl;
		if( !StringUtils.isEmpty(actualRetUrl)) {
			//returnurl不为空时直接跳转
			if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" after logout redirect to(actualRetUrl): " + actualRetUrl);
			httpResp.sendRedirect(actualRetUrl);
		} else {
			// Only a null login URL redirects straight to actualTarUrl; an empty string still
			// takes the login-page branch. With login URL L and target T the result is
			// L?clearAL=1&r= followed by UrlUtil.encode(T), and T may be empty.
			if(ssoLoginUrl==null){
				if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" after logout redirect to(actualTarUrl): " + actualTarUrl);
				httpResp.sendRedirect(actualTarUrl);
			} else {
				StringBuffer sb = new StringBuffer(160);
				sb.append(Config.globalLoginFullUrl).append("?clearAL=1&r=").append(UrlUtil.encode(actualTarUrl));
				if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" after logout redirect to(ssoLoginUrl+actualTarUrl): " + sb.toString());
				httpResp.sendRedirect(sb.toString());
			}
		}
	}
	
	//用于记录用户session对应的token
	public static final String TOKENCOOKIENAME = FilterConstants.COOKIEID;
	/**
	 * 增加cookieId信息，用于方便业务操作
	 * @param ckHelper
	 * @param force
	 */
	private void addCookieId(CookieHelper ckHelper,boolean force) {
		// One cookie is written for each entry in the static Config.cookieDomain. Because
		// randomUUID is called inside the loop, each domain gets a different 32-character hex
		// value, since removing the hyphens leaves 32 of the UUID's 36 characters.
		String cookieId = ckHelper.getValue(TOKENCOOKIENAME);
		if(StringUtils.isEmpty(cookieId) || force){
			for(String d:Config.cookieDomain){
				ckHelper.addCookie(TOKENCOOKIENAME, UUID.randomUUID().toString().replace("-", ""),d,Config.cookiePath);
			}
		}
	}

	/**
	 * 获得请求服务器IP地址，规则为Scheme://IP地址:端口/
	 * @param httpReq
	 * @return
	 * @throws UnknownHostException
	 */
	private String getRequestServerIP(HttpServletRequest httpReq) throws UnknownHostException {
		StringBuffer sb = new StringBuffer();
		sb.append(httpReq.getScheme()).append("://").append(InetAddress.getLocalHost().getHostAddress()).append( ":").append(httpReq.getLocalPort()).append("/");
		if(logger.isDebugEnabled())	logger.debug("GeneralSSOFilter -> getRequestServerIP: " + sb.toString());
		return sb.toString();
	}

	/**
	 * 构建URL
	 * @param useSSOPage 是否调用ssofilter类所响应的页面
	 * @param coSessionId
	 * @param req
	 * @return
	 */
	public String buildParamsForSSOUrl(boolean useSSOPage, String coSessionId, HttpServletRequest req){
		//构建URL
		StringBuffer sb = new StringBuffer(256);
		//squidUrl配置为空，则直接使用RequestUtil.getFullGetStr(req)作为用户登录成功后要跳转到的页面,最后经过了Base64的编码
		String urlIfLoginSuccess;
		// Without a squid URL, the return target is the full GET URL of this request. With one, it
		// is squidUrl + relative path + "?query", so the browser returns through the configured
		// front address.
		if(StringUtils.isEmpty(this.config.squidUrl)){
			urlIfLoginSuccess = RequestUtil.getFullGetStr(req);
			if(logger.isDebugEnabled())	logger.debug("without squidurl:"+urlIfLoginSuccess);
		} else {
			StringBuffer buf = new StringBuffer(128);
			buf.append(this.config.squidUrl);	//squid的代理地址
			buf.append(RequestUtil.getRelativePath(req));	//请求的相对路径
			String queryStr = req.getQueryString();	//GET查询参数,如:参数1&参数2...
			if(queryStr!=null && queryStr.length()>0){
				buf.append('?').append(queryStr);
			}
			urlIfLoginSuccess = buf.toString();
			if(logger.isDebugEnabled())	logger.debug("with squidurl:"+this.config.squidUrl+"," +urlIfLoginSuccess);
		}
		// All three parameters are Base64-encoded: coAppName, coSessionId and surl, the page to
		// show after a successful login.
		sb.append(Config.globalLoginFullUrl).append('?');//统一登陆认证地址
		sb.append("coAppName=").append( Base64Util.encode(this.config.coAppName));
		sb.append("&coSessionId=").append( Base64Util.encode(coSessionId)) ;
		String surl = null;
		if( useSSOPage ){//加上这个参数后，登录成功后跳转的是SSO ClientPage相应界面
			// The separator depends on whether '?' occurs after position 0: "/p" becomes
			// "/p?xinhua.sso.page=1" and "/p?a=1" becomes "/p?a=1&xinhua.sso.page=1".
			surl = urlIfLoginSuccess + (urlIfLoginSuccess.indexOf('?')>0?"&":"?") + "xinhua.sso.page=1";			
		} else {
			surl = urlIfLoginSuccess;
		}
		// When post2get is set, POST form fields are carried into the return URL so they survive
		// the login round trip. Each value of a multi-valued field is added as its own key=value
		// pair; values are UTF-8 URL-encoded but keys are not.
		if(this.config.post2get && req.getMethod().equals("POST")){
			try{
				Map<String, String[]> paramMap = req.getParameterMap();
				StringBuffer queryString = new StringBuffer();
				for(String key : paramMap.keySet()){
					String[] value = paramMap.get(key);
					for(String v : value){
						queryString.append(key).append("=").append(URLEncoder.encode(v,"UTF-8")).append("&");
					}
				}
				// Removes the trailing '&'. With no parameters the buffer is empty, so
				// deleteCharAt(-1) throws; the catch logs it and surl stays unchanged.
				queryString.deleteCharAt(queryString.length()-1);
				surl = surl + (surl.indexOf('?')>0?"&":"?") + queryString.toString();
			}catch(Exception exp){
				logger.error("转换POST参数至GET参数时出错：", exp);
			}
		}
		String b64SUrl = Base64Util.encode(surl) ;
		// The length check only logs at debug level; a long URL is still returned unchanged.
		if( (sb.length() + b64SUrl.length() > 960) && logger.isDebugEnabled()){
			logger.debug( "请求URL过长(1024字节)") ;
		}
		sb.append("&surl=").append( b64SUrl ) ;
		if(logger.isDebugEnabled())	logger.debug("redirect to: " + sb + ", the final page(if login success): " + surl);
		return sb.toString();
	} // end of buildParamsForSSOUrl

	/**
	 * save coSessionId in user's cookie
	 * @param ckHelper
	 * @param actor
	 * @param coSessionId
	 */
	protected void saveCoSessionIdInCookie(CookieHelper ckHelper,ICoAppActor actor, String coSessionId) {
		// An existing cookie value is kept even if it differs from the current coSessionId. An
		// empty id is fetched again from the actor before being stored with CookieHelper's default
		// cookie settings.
		String valueInCookie = ckHelper.getValue(FilterConstants.CO_SESSION_ID_FLAG); 	
		if(!StringUtils.isEmpty(valueInCookie)){
			if(logger.isDebugEnabled())	
				logger.debug(FILTER_NAME+" Cookie中已经存在cn.news.xhsso.coSessionId: "+valueInCookie + ", 不再创建新的Cooke");
			return; 
		}
		if( StringUtils.isEmpty(coSessionId)){ 
			coSessionId = actor.getSessionId(ckHelper.getRequest(), ckHelper.getResponse(),true); 
		}
		ckHelper.addCookie(FilterConstants.CO_SESSION_ID_FLAG, coSessionId) ;
	}
	
	/**
	 * Order is required: Config loads the file and fills the static Config.tConfig, the pool is
	 * built from it, the command processors need config.coAppActor, and only then are remote
	 * settings layered on top. isBackup starts false, so the outer else branch runs only if it was
	 * already true before this call.
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		//首先加载本地的配置文件
		config = new Config(filterConfig);
		//初始化连接池
		initThriftPool(Config.tConfig);
		//初始化加载协作应用向服务器远程调用消息处理类
		initCmdProcessors();
		//加载远端配置,如果zookeeper出现故障，则切换到备用的Redis服务器
		if(!isBackup) {
			logger.info("从ZK中获取配置信息");
			try {
				// Any exception from connecting or reading, runtime ones included, switches to the
				// Redis store.
				connect();
				initFromZK();
			} catch (IOException e) { 
				logger.error("连接zookeeper失败", e);
				isBackup = true;
			} catch (InterruptedException e) {  
				logger.error("连接zookeeper失败", e);
				isBackup = true;
			} catch (Exception e) {
				logger.error("连接zookeeper失败", e);
				isBackup = true;
			}
			if(isBackup) {
				// The ZooKeeper session is closed before Redis is tried, so no watcher on a failed
				// session stays registered.
				closeZK();
				logger.debug("从备用配置Redis中读取配置信息");
				try {
					connectRedis();
					initFromRedis();
				} catch (Exception exp) {
					// If Redis also fails, the settings from the properties file and the pool
					// built from them stay in use; init itself does not fail.
					logger.error("备用配置信息存储读取失败，改为使用配置文件中的配置初始化", exp);
				} 
			}
		} else {
			logger.debug("从备用配置Redis中读取配置信息");
			try {
				connectRedis();	
				initFromRedis();
			} catch (Exception exp) {
				logger.error("备用配置信息存储读取失败，改为使用配置文件中的配置初始化", exp);
			} 
		}
	}
	
	//初始化配置存储Redis连接 
	protected void connectRedis(){
		// The first server's failure is recorded in isRedisSlave, so reads go to the second. The
		// second connection is required in every case: its failure throws, and init catches that.
		try{
			configRedis1 = new Jedis(Config.configRedis1Ip,Config.configRedis1Port,Config.configRedis1Timeout);
			configRedis1.connect();
			configRedis1.auth(Config.configRedis1Pwd);
			configRedis1.select(Config.configRedis1Select);
		} catch ( Exception exp ) {
			logger.error("备用配置存储主Redis连接失败！", exp);
			isRedisSlave = true;
		}
		try{
			configRedis2 = new Jedis(Config.configRedis2Ip,Config.configRedis2Port,Config.configRedis2Timeout);
			configRedis2.connect();
			configRedis2.auth(Config.configRedis2Pwd);
			configRedis2.select(Config.configRedis2Select);
		}catch( Exception exp ){
			logger.error("备用配置存储备Redis连接失败！", exp);
			throw new RuntimeException("备用配置存储备Redis连接失败！无法获取配置信息");
		}
	}
	
	//从备用Redis加载配置信息
	protected void initFromRedis(){
		// Reads the stored JSON from the first Redis server unless isRedisSlave is set. On
		// JedisConnectionException it reconnects once and reads again, and an error in that retry
		// propagates to init. Any other error switches to the second server for this and every
		// later read.
		String configJSON;
		if(!isRedisSlave) {
			try {
				configJSON = configRedis1.get(backupNodeName);
			} catch (Exception e) {
				if(e instanceof JedisConnectionException){		
					configRedis1.disconnect();
					configRedis1 = new Jedis(Config.configRedis1Ip,Config.configRedis1Port,Config.configRedis1Timeout);	
					configRedis1.connect();
					configRedis1.auth(Config.configRedis1Pwd);
					configRedis1.select(Config.configRedis1Select);
					configJSON = configRedis1.get(backupNodeName);
				} else {
					isRedisSlave = true;
					logger.error("备用Redis主服务器连接失败，切换至从服务器", e);
					configJSON = initFromRedisSlave();
				}
			}
		} else {
			configJSON = initFromRedisSlave();
		}
		// Only the "thriftConfig" object is taken from the stored JSON, and it goes into
		// ClientConfig.tConfig rather than Config.tConfig. The login, registration and cookie
		// settings therefore keep their file values on this path.
		if (!StringUtils.isEmpty(configJSON)&&!StringUtils.isBlank(configJSON)){
			JSONObject confObj = JSON.parseObject(configJSON);
			ThriftConfig thriftConfig = JSON.parseObject(confObj.getString("thriftConfig"),ThriftConfig.class);
			ClientConfig.tConfig = thriftConfig;
			initThriftPool(thriftConfig);
			if(logger.isDebugEnabled()){
				logger.debug("从备用配置信息Redis服务器加载配置信息："+configJSON);
			}
		} else {
			// A missing or blank value is fatal for this path and throws; init catches it.
			logger.error("备用Redis读取失败，SSOFileter初始化失败");
			throw new RuntimeException("备用Redis读取失败，SSOFileter初始化失败");
		}
	}
	
	/**
	 * Returns the value stored on the second Redis server, or "" if reading and one reconnect
	 * attempt both fail. initFromRedis treats "" as fatal.
	 */
	protected String initFromRedisSlave() {
		String configJson = "";
		try {
			configJson = configRedis2.get(backupNodeName);
		} catch (Exception e) {
			if(e instanceof JedisConnectionException){		
				try{
					configRedis2.disconnect();
					configRedis2 = new Jedis(Config.configRedis2Ip,Config.configRedis2Port,Config.configRedis2Timeout);
					configRedis2.connect();
					configRedis2.auth(Config.configRedis2Pwd);
					configRedis2.select(Config.configRedis2Select);
					configJson = configRedis2.get(backupNodeName);
				} catch(Exception e1) {
					logger.error("备用配置信息Redis重连失败", e1);
				}
			} else {
				logger.error("读取备用配置信息Redis失败", e);
			}
		}
		return configJson;
	}
	
	/**
	 * Reads the configuration node and re-registers this filter as its watcher in the same call.
	 * The bytes are decoded with the platform default charset.
	 */
	protected void initFromZK() throws KeeperException, InterruptedException {  
        byte[] data = zk.getData(config.configPath, this, null);
        String configJSON = new String(data);
        JSONObject confObj = JSON.parseObject(configJSON);
        Config.regUserFullUrl = confObj.getString(ConfigConstants.REGUSERFULLURL);
        Config.globalLoginFullUrl = confObj.getString(ConfigConstants.GLOBALLOGINFULLURL);
        // The comma-separated domain list is split, so "a,b" becomes ["a","b"]; a missing key
        // leaves null. These static values are replaced for every request at once.
        Config.cookieDomain = StringUtils.split(confObj.getString(ConfigConstants.COOKIEDOMAIN),",");
        Config.cookiePath = confObj.getString(ConfigConstants.COOKIEPATH);
        ThriftConfig thriftConfig = JSON.parseObject(confObj.getString("thriftConfig"),ThriftConfig.class);
        Config.tConfig = thriftConfig;
        //初始化连接池
        initThriftPool(thriftConfig);
        if(logger.isDebugEnabled()){
        	logger.debug("从ZK服务器加载配置信息："+configJSON);
        }
    }
	
	/**
	 * 初始化Thrift连接池
	 * @param config
	 */
	private void initThriftPool(ThriftConfig config) {
		// The Builder's return value is discarded. The pool in use is whatever
		// ThriftConnectionProvider.getInstance() returns afterwards. The parameter named config
		// hides the config field inside this method.
		new ThriftConnectionProvider.Builder()
		.setServiceIP(config.getHost())
		.setServicePort(config.getPort())
		.setConTimeOut(config.getConnectTimeOut())
		.setMaxActive(config.getMaxActive())
		.setMaxIdle(config.getMaxIdle())
		.setMaxWait(config.getMaxWait())
		.setMinIdle(config.getMinIdle()).setTestOnBorrow(config.isTestOnBorrow())
		.setTestOnReturn(config.isTestOnReturn())
		.setTestWhileIdle(config.isTestWhileIdle())
		.build();
		thriftPool = ThriftConnectionProvider.getInstance();
	}
	
	/**
	 *  创建请求响应策略对象和初始化加载序列
	 */
	private void initCmdProcessors() {
		// Only the logout command is registered, keyed by the name the processor reports. It
		// receives the actor from config, so it must run after Config is built.
		LogoutProcessor logoutProcessor = new LogoutProcessor(config.coAppActor);
		cmdProcessors = new HashMap<String, ICmdProcessor>();
		cmdProcessors.put(logoutProcessor.getCmdName(), logoutProcessor);
	}
	
	/**
	 * 检测协作应用发送过来的指令，根据指令选择不同的处理类
	 * @param cmd
	 * @return
	 */
	private ICmdProcessor getCmdProcessor(String cmd) {
		// Returns null before init and for any command not in the map; HashMap.get(null) returns
		// null as well.
		if(cmdProcessors ==null){
			return null;	
		}
		return cmdProcessors.get(cmd);
	}
	
	protected boolean isXHSSORequest(HttpServletRequest hreq){
		// Calling equals on the constant means a request with no User-Agent header simply returns
		// false.
		if( CmdRequestConstants.CMD_FLAG_IN_USERAGENT.equals( hreq.getHeader("user-agent") )){
			return true;
		}
		return false;
	}
	
	protected boolean isRegRequest(HttpServletRequest httpReq) {
		// servletPath.equals(null) is false, so an unset regActionUrl never matches.
		return httpReq.getServletPath().equals(config.regActionUrl);
	}
	
	/**
	 * 判断当前请求是否是登出请求
	 * @param req
	 * @return
	 */
	protected boolean isLogoutRequest(HttpServletRequest req){
		// Logout paths must equal the servlet path exactly. Config sets this array to null when
		// the property is empty, which disables the check.
		String[] logoutURIs = config.logoutActionUrl;
		if(logoutURIs!=null){
			//获得处理查询参数后的请求地址
			String servletPath = req.getServletPath();
			for(int i=0;i<logoutURIs.length;i++){
				if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" isLogoutRequest: servletPath="+servletPath+", logoutURIs:"+logoutURIs[i]);
				if(servletPath.equals(logoutURIs[i])){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 判断当前请求是否是AJAX登出请求
	 * @param request
	 * @return
	 */
	protected boolean isAjaxLogoutRequest(HttpServletRequest request){
		String servletPath;
		// An empty or unset AJAX logout URL disables this branch without comparing paths.
		if(StringUtils.isEmpty(config.ajaxLogoutActionUrl)){
			return false;
		}
		//获得处理查询参数后的请求地址
		servletPath = request.getServletPath();
		if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" isLogoutRequest: servletPath="+servletPath+", ajaxLogoutURIs:"+config.ajaxLogoutActionUrl);
		if(servletPath.equals(config.ajaxLogoutActionUrl)){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断请求是否匹配需要处理的URL前缀，未配置前缀时全部处理
	 * @param req
	 * @return
	 */
	protected boolean matchProcessUrl(HttpServletRequest req){
		// Matching is by plain prefix, so "/admin" matches both "/admin/x" and "/administrator". A
		// null or empty prefix list means every path is processed.
		if( !(this.config.onlyProcessPrefixes!=null&&this.config.onlyProcessPrefixes.length>0) ){ return true;}
		for(int i=0;i<this.config.onlyProcessPrefixes.length;i++){
			if(req.getServletPath().startsWith(this.config.onlyProcessPrefixes[i])){
				return true;
			}
		}
		return false;
	}
	
	protected boolean matchAllowAnonymousPrefix(HttpServletRequest req){
		// Returns false when nothing is configured; otherwise an entry must equal the servlet path
		// exactly, not just begin it.
		if( !(this.config.allowAnonymousPrefix!=null && this.config.allowAnonymousPrefix.length>0)){ return false; }
		for(int i=0;i<this.config.allowAnonymousPrefix.length;i++){
			if( req.getServletPath().equals(this.config.allowAnonymousPrefix[i]) )
				return true ;
		}
		return false ;
	}
	
	/**
	 * 判断此请求是否需要忽略
	 * @param req
	 * @return
	 */
	protected boolean needIgnore(HttpServletRequest req){
		// Builds servletPath + pathInfo + "?" + query, so "/a" with pathInfo "/b" and query "c=1"
		// becomes "/a/b?c=1". Ignore prefixes are therefore compared against the query string as
		// well.
		String actualFullPath = req.getServletPath() ;
		String pathInfo = req.getPathInfo() ;
		if(!StringUtils.isEmpty(pathInfo)){
			actualFullPath = actualFullPath + pathInfo ;
		}
		//拼接上查询参数
		String queryString = req.getQueryString();
		if(!StringUtils.isEmpty(queryString)){
			actualFullPath = actualFullPath + "?" + queryString ;
		}
		if(logger.isDebugEnabled()){
			StringBuffer debugStr = new StringBuffer(256) ;
			debugStr.append("original serletPath: ").append(req.getServletPath()).append("; ") ;
			debugStr.append("pathInfo: ").append(pathInfo).append("; ");
			debugStr.append("queryString: ").append(queryString).append("; ") ;
			debugStr.append("actualFullPath: "+actualFullPath) ;
			logger.debug(debugStr.toString()) ;
		}	
		// An entirely empty path, as for a request mapped to the context root, is always ignored.
		if( actualFullPath.trim().length() == 0 ){
			return true ;
		}
		//for /WEB-INF directory, just ignore
		if( actualFullPath.startsWith( "/WEB-INF/" ) ){
			logger.info("ignore /WEB-INF/*. fullPath="+actualFullPath);
			return true ;
		}
		// check the ignore request
		if(this.config.ignoreUrlPrefixes != null ){
			for(int i=0;i<this.config.ignoreUrlPrefixes.length;i++){
				if( actualFullPath.startsWith(this.config.ignoreUrlPrefixes[i])){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Writes a GBK-encoded HTML page containing the exception text and its full stack trace; the
	 * caller returns right after.
	 */
	private void handleServerException(HttpServletResponse resp, Exception e) throws IOException {
		resp.setContentType("text/html; charset=GBK");
		PrintWriter pw = resp.getWriter();
		StringBuffer sb = new StringBuffer(256);
		sb.append("<html><head><title>TRS IDS Agent 提示信息</title><body>");
		sb.append("<p>您已成功登录了协作应用").append(config.coAppName).append(", ");
		sb.append("但是该应用内部发生了错误!").append("错误信息: ").append(e).append("</br>");
		pw.println(sb);
		e.printStackTrace(pw);
		pw.println("</body></html>") ;
	}

	/**
	 * 显示中心服务器错误的提示界面
	 * @param req
	 * @param resp
	 */
	protected void showHaltPage( HttpServletRequest req, HttpServletResponse resp ) {
		// First forwards to serverHalt.jsp under the client JSP path. If the forward fails, a
		// fixed inline page is written instead.
		try {
			//use forward
			RequestDispatcher rdErr = req.getRequestDispatcher( config.ssoHaltPage );
			if(rdErr!=null ) {
				rdErr.forward(req, resp) ;
			} else { 
				// A null dispatcher is turned into an exception so it takes the same fallback
				// route as a failed forward.
				throw new Exception( "the page not exist: " + config.ssoHaltPage);
			}
		} catch ( Exception e ) {
			logger.warn( "fail! use DefaultHaltResponse.", e ) ;
			try {
				//use default response
				//if request.isCommited == true ,IllegalStateException
				showDefaultHaltPage( resp, "XHSSO身份服务器停止运行或网络连接存在故障!" );
			} catch (IOException e1) {
				logger.error( "fail on showDefaultHaltPage!", e1 ) ;
			}
		}
	}
	
	/**
	 * 当从请求forward方式显示错误页面失败时，使用默认的方式输出错误提示信息
	 * @param resp
	 * @param msg
	 * @throws IOException
	 */
	protected void showDefaultHaltPage( HttpServletResponse resp, String msg ) throws IOException{
		// Writes a UTF-8 HTML notice naming the application and the given reason.
		resp.setContentType("text/html; charset=UTF-8");
		PrintWriter pw = resp.getWriter();
		StringBuffer sb = new StringBuffer(256);
		sb.append("<HTML><HEAD><TITLE>XHSSO身份服务器</TITLE><body>");
		sb.append("<p>由于现在无法连接XHSSO身份服务器, 用户现在不能登录和访问协作应用, 请稍候再试");
		sb.append(config.coAppName).append("!");
		sb.append("<p>原因: ").append(msg).append("</BR>");
		pw.println(sb);
		pw.println("</body></html>");
	}
	
	/**
	 * 验证请求发来的sessionID是否通过服务器验证
	 * @return	true表示由Server返回值表示合法，false表示未通过验证
	 */
	public boolean validateGSID(SessionBean sBean) {
		// Borrows a pooled socket and asks the server whether the session is valid. On a
		// TException the whole pool is destroyed, rebuilt from Config.tConfig, and the call is
		// tried once more; a second failure of any kind returns false.
		if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" validateGSID: sBean="+sBean);
		TSocket ts = null;
		try {
			ts = thriftPool.getConnection();
			return validateGSIDBase(sBean, ts).isLegal();
		} catch (TException e) {
			try {
				thriftPool.destory();
				initThriftPool(Config.tConfig);
				ts = thriftPool.getConnection();
				return validateGSIDBase(sBean, ts).isLegal();
			} catch (Exception fexp){
				logger.error(FILTER_NAME+" thrift发生错误", fexp);
				return false;
			}
		}finally{
			// After a retry, ts holds the connection from the rebuilt pool, so that is the one
			// handed back here.
			if(ts!=null){
				thriftPool.returnCon(ts);
			}
		}
	
	}
	@SuppressWarnings("resource")
	private OperResult validateGSIDBase(SessionBean sBean, TSocket ts)
			throws TException {
		// Each call wraps the pooled socket in a framed transport with the binary protocol, which
		// must match the server's setup. The transport is not closed because the socket belongs to
		// the pool.
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		OperResult result = server.checkGlobalSession(sBean);
		if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" checkGlobalSession() return :" + result.isLegal() + ", resultValue: " + result.getResultValue() + ", failInfo"+ result.getFailInfo());
		return result;
	}

	/**
	 * 通知服务器端执行全局登出
	 * @param sBean
	 * @return
	 */
	public boolean logout(SessionBean sBean) {
		// Asks the server to end the global session, using the same borrow, rebuild and retry-once
		// pattern as validateGSID. Any failure after the retry becomes false.
		TSocket ts = null;
		try {
			ts = thriftPool.getConnection();
			return logoutBase(sBean, ts).isLegal();
		} catch (TException e) {
			try {
				thriftPool.destory();
				initThriftPool(Config.tConfig);
				ts = thriftPool.getConnection();
				return logoutBase(sBean, ts).isLegal();
			} catch (Exception fexp){
				logger.error(FILTER_NAME+" thrift发生错误", fexp);
				return false;
			}
		}finally{
			if(ts!=null){
				thriftPool.returnCon(ts);
			}
		}
	}

	@SuppressWarnings("resource")
	private OperResult logoutBase(SessionBean sBean, TSocket ts)
			throws TException {
		// Uses the same framed binary wrapping as validateGSIDBase; the socket goes back to the
		// pool in the caller's finally block.
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		OperResult result = server.ssoLogout(sBean);
		if(logger.isDebugEnabled())	logger.debug(FILTER_NAME+" ssoLogout() return :" + result.isLegal() + ", resultValue: " + result.getResultValue() + ", failInfo" + result.getFailInfo());
		return result;
	}
	
	/**
	 *	从服务器端加载用户信息，连接出错时重建thrift连接池后重试
	 * @param sBean	当前的会话 bean
	 * @return 用户信息，失败时返回null
	 */
	public SSOUser getUserFromServer(SessionBean sBean) {
		// Returns the server's user for this session, or null.
		TSocket ts = null;
		SSOUser user = null;
		try {
			ts = thriftPool.getConnection();
			user = getUserFromServerBase(sBean, ts);
		} catch (TException e) {
			// MISSING_RESULT means the server returned no user for a valid call, so the pool is
			// not rebuilt and null is returned at once. Any other TException triggers one rebuild
			// and retry.
			if(e instanceof TApplicationException){
				if(((TApplicationException) e).getType() == TApplicationException.MISSING_RESULT){
					logger.error(FILTER_NAME+" 未能正确加载用户, SessionBean: "+sBean);
					return user;
				}
			}
			try{
				thriftPool.destory();
				initThriftPool(Config.tConfig);
				ts = thriftPool.getConnection();
				user = getUserFromServerBase(sBean, ts);
			} catch (Exception fexp){
				logger.error(FILTER_NAME+" thrift发生错误", fexp);
				return user;
			}
		} finally {
			if(ts!=null){
				thriftPool.returnCon(ts);
			}
		}
		return user;
	}

	@SuppressWarnings("resource")
	private SSOUser getUserFromServerBase(SessionBean sBean, TSocket ts)
			throws TException {
		TTransport transport = new TFramedTransport(ts);
		TProtocol protocol = new TBinaryProtocol(transport);
		SSOThriftService.Client server = new SSOThriftService.Client(protocol);
		// A null result from the server shows up as a TApplicationException of type MISSING_RESULT
		// rather than a null return.
		return server.getGlobalUser(sBean);
	}

	//过滤器配置信息
	public static class Config {
		/**
		 * Every listed host is read, but only the first is copied into tConfig.
		 */
		public String[] hosts;
		public int port;
		public String zkHosts;
		public int zkTimeout;
		public String configPath;
		/**
		 * Static and shared: the constructor writes to it with setters, and initFromZK replaces
		 * it. The rebuild-and-retry paths read it each time they run.
		 */
		public static ThriftConfig tConfig = new ThriftConfig();
		/**
		 * These pool limits are checked and clamped in the constructor, then copied into tConfig.
		 */
		private int conTimeOut;
		private int maxActive;
		private int maxIdle;
		private int minIdle;
		private int maxWait;
		private boolean testOnBorrow;
		private boolean testOnReturn;
		private boolean testWhileIdle;
		/**
		 * Defaults to true when the property is missing.
		 */
		public boolean allowAnonymous;
		public String[] allowAnonymousPrefix;
		public String coAppActorClassName;
		public String coAppName;
		public String loginActionUrl;
		public String[] logoutActionUrl;
		public String[] ignoreUrlPrefixes;
		public String[] onlyProcessPrefixes;
		public String[] justVerifyPrefixes;
		public String regActionUrl;
		public String userParamOfJustVerify;
		public String pwdParamOfJustVerify;
		public String verifyFailUri;
		public String ajaxLoginActionUrl;
		public String ajaxLoginActionOkValue;
		public String ajaxLoginActionFailValue;
		public String ajaxLoginActionCodeFieldName;
		public String ajaxLoginActionMsgFieldName;
		public String afterLoginOkGotoUrl;
		public String afterLoginFailGotoUrl;
		public String afterLoginOkGotoType;
		public String afterLoginFailGotoType;
		public String ajaxLogoutActionUrl;
		public String ajaxLogoutActionOkValue;
		public String ajaxLogoutActionFailValue;
		public String ajaxLogoutActionCodeFieldName;
		public String ajaxLogoutActionMsgFieldName;
		public boolean post2get;
		public String userIpField;
		public int domainLevel;
		public String ssoHaltPage;
		public String squidUrl;
		public String serverInfo;
		/**
		 * These four static values come from the properties file first and are overwritten by
		 * initFromZK or initFromServer.
		 */
		public static String regUserFullUrl;
		public static String globalLoginFullUrl;
		public static String[] cookieDomain;
		public static String cookiePath;
		/**
		 * Null when the configured class cannot be loaded or does not implement ICoAppActor.
		 */
		public ICoAppActor coAppActor;
		protected String configFile;
		/**
		 * 备用配置Redis-1配置信息
		 */
		public static String configRedis1Ip;
		/**
		 * Settings for the first Redis configuration store; connectRedis and initFromRedis read
		 * them.
		 */
		public static int configRedis1Port;
		public static String configRedis1Pwd;
		public static int configRedis1Timeout;
		public static int configRedis1Select;
		/**
		 * 备用配置Redis-2配置信息
		 */
		public static String configRedis2Ip;
		/**
		 * Settings for the second Redis configuration store, used when the first fails and always
		 * opened by connectRedis.
		 */
		public static int configRedis2Port;
		public static String configRedis2Pwd;
		public static int configRedis2Timeout;
		public static int configRedis2Select;
		
		/**
		 * Loads nothing, so every instance field keeps its default value.
		 */
		protected Config(){}
		
		public Config(FilterConfig filterConfig){
			// The file path comes from the filter init parameter "ssoConfigFile"; an empty value
			// falls back to "/ssofilter.properties".
			this( filterConfig.getInitParameter("ssoConfigFile"), filterConfig.getServletContext());
		}
		
		public Config(ServletConfig servletConfig){
			this( servletConfig.getInitParameter("ssoConfigFile"), servletConfig.getServletContext());
		}
		
		public Config( String configFile, ServletContext servletContext ){
			//加载日志配置文件
			appendAgentLog4JConfig( "/log4j_ssofiler.properties" );
			//appServer
			serverInfo = RequestUtil.getServletContainerInfo(servletContext);
			logger.info(FILTER_NAME+" appServer: "+serverInfo);
			//加载配置文件
			if( configFile == null || StringUtils.isEmpty(configFile)){
				configFile = "/ssofilter.properties";
			}
			
			Configuration propConfig = null;
			try {
				// The path is resolved against GeneralSSOFilter's own class location by
				// ResourceUtil. Either failure is only logged here and then turned into an
				// exception by the null check below.
				propConfig = new PropertiesConfiguration(ResourceUtil.getFullPath(GeneralSSOFilter.class, configFile));
			} catch (ConfigurationException e) {
				logger.error(FILTER_NAME+" 配置加载失败", e);
			} catch (UnsupportedEncodingException e) {
				logger.error(FILTER_NAME+" 配置加载失败", e);
			}
			if(propConfig == null){
				logger.error(FILTER_NAME+" 配置加载失败");
				throw new RuntimeException("ssoFilter配置加载失败，请检查配置文件是否正确");
			}
			//加载服务器IP参数
			hosts = propConfig.getStringArray(ConfigConstants.HOSTS);
			// getStringArray returns an empty array for a missing key, which is rejected here.
			if(hosts.length==0){
				logger.error(FILTER_NAME+" 配置加载失败, sso.server.host配置不正确");
				throw new RuntimeException("ssoFilter配置加载失败，请检查配置文件是否正确, sso.server.host配置不正确");
			}
			tConfig.setHost(hosts[0]);
			//加载服务器端口参数
			port = propConfig.getInt(ConfigConstants.PORT, ConfigConstants.PORT_DEFAULT);
			// Accepted ports run from 1025 to 65535; anything else aborts construction.
			if(port <= 1024 || port > 65535){
				logger.error(FILTER_NAME+" 配置加载失败, sso.server.port 配置不正确");
				throw new RuntimeException(FILTER_NAME+" 配置加载失败, sso.server.port 配置不正确");
			}
			tConfig.setPort(port);
			//加载zookeeper配置项参数
			zkHosts = propConfig.getString(ConfigConstants.ZOOKEEPER_HOSTS);
			// These getInt calls have no default, so a missing ZooKeeper timeout stops
			// construction with an exception from Commons Configuration.
			zkTimeout = propConfig.getInt(ConfigConstants.ZOOKEEPER_TIMEOUT);
			configPath = propConfig.getString(ConfigConstants.ZOOKEEPER_CONFIGPATH);
			conTimeOut = propConfig.getInt(ConfigConstants.THRIFT_CONN_TIMEOUT,ConfigConstants.THRIFT_CON_TIMEOUT_DEFAULT);
			tConfig.setConnectTimeOut(conTimeOut);
			maxActive = propConfig.getInt(ConfigConstants.THRIFT_MAX_ACTIVE,ConfigConstants.THRIFT_MAX_ACTIVE_DEFAULT);
			// A value outside 1..2000 is replaced by the default rather than rejected.
			if(maxActive<1||maxActive>2000){
				maxActive = ConfigConstants.THRIFT_MAX_ACTIVE_DEFAULT;
			}
			tConfig.setMaxActive(maxActive);
			maxIdle = propConfig.getInt(ConfigConstants.THRIFT_MAX_IDLE,ConfigConstants.THRIFT_MAX_IDLE_DEFAULT);
			// maxIdle is held within 1..maxActive; for example maxActive 50 with maxIdle 80 gives
			// 50.
			if(maxIdle < 1 || maxIdle >maxActive){
				maxIdle = maxActive;
			}
			tConfig.setMaxIdle(maxIdle);
			maxWait = propConfig.getInt(ConfigConstants.THRIFT_MAX_WAIT,ConfigConstants.THRIFT_MAX_WAIT_DEFAULT);
			// -1 is allowed through; anything lower becomes maxActive-1, so maxActive 50 gives 49.
			if(maxWait<-1){
				maxWait = maxActive-1;
			}
			tConfig.setMaxWait(maxWait);
			minIdle = propConfig.getInt(ConfigConstants.THRIFT_MIN_IDLE,ConfigConstants.THRIFT_MIN_IDLE_DEFAULT);
			// minIdle must lie in 0..maxActive-1; for example maxActive 50 with minIdle 60 gives
			// 49.
			if(minIdle<0 || minIdle>maxActive-1){
				minIdle = maxActive-1;
			}
			tConfig.setMinIdle(minIdle);
			testOnBorrow = propConfig.getBoolean(ConfigConstants.THRIFT_TEST_ON_BORROW,ConfigConstants.THRIFT_TEST_ON_BORROW_DEFAULT);
			tConfig.setTestOnBorrow(testOnBorrow);
			testOnReturn = propConfig.getBoolean(ConfigConstants.THRIFT_TEST_ON_RETURN, ConfigConstants.THRIFT_TEST_ON_RETURN_DEFAULT);
			tConfig.setTestOnReturn(testOnReturn);
			testWhileIdle = propConfig.getBoolean(ConfigConstants.THRIFT_TEST_WHILE_IDLE, ConfigConstants.THRIFT_TEST_WHILE_IDLE_DEFAULT);
			tConfig.setTestWhileIdle(testWhileIdle);
			//协作应用名称
			coAppName = propConfig.getString(ConfigConstants.CO_APP_NAME);
			if(StringUtils.isEmpty(coAppName)){
				logger.error(FILTER_NAME+" 配置加载失败, appName为空");
				throw new RuntimeException("ssoFilter配置加载失败，请检查配置文件是否正确, appName为空");
			}
			//加载动态用户管理类
			coAppActorClassName = propConfig.getString(ConfigConstants.CO_APP_ACTOR_CLASSNAME);
			if(StringUtils.isEmpty(coAppActorClassName)){
				logger.error(FILTER_NAME+" 配置加载失败, coAppActor.className为空");
				throw new RuntimeException("ssoFilter配置加载失败，请检查配置文件是否正确, coAppActor.className为空");
			}
			allowAnonymous = propConfig.getBoolean(ConfigConstants.ALLOW_ANONYMOUS, true);
			allowAnonymousPrefix = propConfig.getStringArray(ConfigConstants.ALLOW_ANONYMOUS_PREFIX);
			// An empty property comes back as a single empty string, so both that and an empty
			// array become null, which later checks treat as "not configured".
			if( ((allowAnonymousPrefix.length==1) && StringUtils.isEmpty(allowAnonymousPrefix[0]) )
					|| (allowAnonymousPrefix.length ==0) ){
				allowAnonymousPrefix = null ;
			}
			loginActionUrl = propConfig.getString(ConfigConstants.LOGIN_ACTION_URL);
			logoutActionUrl = propConfig.getStringArray(ConfigConstants.LOGOUT_ACTION_URL);
			if(((logoutActionUrl.length==1) && StringUtils.isEmpty(logoutActionUrl[0])) || (logoutActionUrl.length==0)){
				logoutActionUrl = null;
			}
			regActionUrl = propConfig.getString(ConfigConstants.REG_USER_ACTION_URL);
			ignoreUrlPrefixes = propConfig.getStringArray(ConfigConstants.IGNORE_URL_PREFIXES) ;
			if( (ignoreUrlPrefixes.length == 1 && StringUtils.isEmpty(ignoreUrlPrefixes[0])) || (ignoreUrlPrefixes.length == 0) ){
				ignoreUrlPrefixes = null ;
			}
			onlyProcessPrefixes = propConfig.getStringArray(ConfigConstants.PROCESS_URL_PREFIXES) ;
			if( (onlyProcessPrefixes.length == 1 && StringUtils.isEmpty(onlyProcessPrefixes[0])) || (onlyProcessPrefixes.length == 0) ){
				onlyProcessPrefixes = null ;
			}
			userIpField = propConfig.getString(ConfigConstants.USER_REAL_IP_FIELD, null);
			ajaxLoginActionUrl = propConfig.getString(ConfigConstants.AJAX_LOGIN_ACTION_URL);
			ajaxLoginActionOkValue = propConfig.getString(ConfigConstants.AJAX_LOGIN_ACTION_OK_VALUE);
			ajaxLoginActionFailValue = propConfig.getString(ConfigConstants.AJAX_LOGIN_ACTION_FAIL_VALUE);
			//登录成功后跳转的URL
			afterLoginOkGotoUrl = propConfig.getString(ConfigConstants.AFTER_LOGIN_OK_GOTO_URL);
			//登录失败后跳转的URL
			afterLoginFailGotoUrl = propConfig.getString(ConfigConstants.AFTER_LOGIN_FAIL_GOTO_URL);
			afterLoginOkGotoType = propConfig.getString(ConfigConstants.AFTER_LOGIN_OK_GOTO_TYPE, "forward");
			afterLoginFailGotoType = propConfig.getString(ConfigConstants.AFTER_LOGIN_FAIL_GOTO_TYPE, "forward");
			ajaxLoginActionCodeFieldName = propConfig.getString(ConfigConstants.AJAX_LOGIN_ACTION_CODE_FIELDNAME, "code");
			ajaxLoginActionMsgFieldName = propConfig.getString(ConfigConstants.AJAX_LOGIN_ACTION_MSG_FIELDNAME, "message");
			ajaxLogoutActionUrl = propConfig.getString(ConfigConstants.AJAX_LOGOUT_ACTION_URL);
			ajaxLogoutActionOkValue = propConfig.getString(ConfigConstants.AJAX_LOGOUT_ACTION_OK_VALUE);
			ajaxLogoutActionFailValue = propConfig.getString(ConfigConstants.AJAX_LOGOUT_ACTION_FAIL_VALUE);
			ajaxLogoutActionCodeFieldName = propConfig.getString(ConfigConstants.AJAX_LOGOUT_ACTION_CODE_FIELDNAME, "code");
			ajaxLogoutActionMsgFieldName = propConfig.getString(ConfigConstants.AJAX_LOGOUT_ACTION_MSG_FIELDNAME, "message");
			post2get = propConfig.getBoolean(ConfigConstants.CONVERTPOSTTOGET,false);
			squidUrl = propConfig.getString("squidUrl");
			domainLevel = propConfig.getInt(ConfigConstants.DOMAIN_LEVEL,0);
			//加载协作应用与协作应用类
			coAppActor = createCoAppActor();
			ssoHaltPage = FilterConstants.CLIENT_JSP_PATH + "serverHalt.jsp";
			//设置注册URL
			regUserFullUrl = propConfig.getString(ConfigConstants.REGUSERFULLURL);
			//设置登录URL
			globalLoginFullUrl = propConfig.getString(ConfigConstants.GLOBALLOGINFULLURL);
			//设置统一登录域信息
			cookieDomain = StringUtils.split(propConfig.getString(ConfigConstants.COOKIEDOMAIN),",");
			//设置统一登录域Path
			cookiePath = propConfig.getString(ConfigConstants.COOKIEPATH);
			//设置备用配置信息Redis服务器
			configRedis1Ip = propConfig.getString("configRedis1.ip");
			// The Redis ports and timeouts use getInt without a default, so these keys must be
			// present even when ZooKeeper is used.
			configRedis1Port = propConfig.getInt("configRedis1.port");
			configRedis1Pwd = propConfig.getString("configRedis1.password");
			configRedis1Timeout = propConfig.getInt("configRedis1.timeout");
			configRedis1Select = propConfig.getInt("configRedis1.select", 0);
			configRedis2Ip = propConfig.getString("configRedis2.ip");
			configRedis2Port = propConfig.getInt("configRedis2.port");
			configRedis2Pwd = propConfig.getString("configRedis2.password");
			configRedis2Timeout = propConfig.getInt("configRedis2.timeout");
			configRedis2Select = propConfig.getInt("configRedis2.select", 0);
		} // end of constructor
		
		/**
		 * configureAndWatch also re-reads the log4j file periodically. A missing resource path is
		 * only logged and leaves logging as it was.
		 */
		protected void appendAgentLog4JConfig( String cfgFileInClassPath )  {
			try {
				String agentLog4JFile = ResourceUtil.getFullPath(GeneralSSOFilter.class, cfgFileInClassPath ) ;
				if( !StringUtils.isEmpty(agentLog4JFile)){
					PropertyConfigurator.configureAndWatch(agentLog4JFile);
				}
			} catch (UnsupportedEncodingException e) {
				logger.error(FILTER_NAME+" log4j配置文件加载错误", e);
			}
		}
		
		/**
		 * used to create CoAppActor
		 */
		protected ICoAppActor createCoAppActor() {
			// Instantiates the class by reflection, which needs a public no-argument constructor.
			// Any failure or a wrong type is logged and yields null, and doFilter then throws on
			// every request that reaches the actor.
			Object obj = null;
			if( StringUtils.isEmpty(coAppActorClassName)){
				logger.error(FILTER_NAME+" 配置文件中，coAppActorClassName未进行配置");
				return null;				
			}
			try {
				obj = Class.forName(coAppActorClassName).newInstance();
			} catch(Exception exp){
				logger.error(FILTER_NAME+"加载CoAppActor失败：[ "+coAppActorClassName+" ]", exp);
			}
			if(obj instanceof ICoAppActor){
				return (ICoAppActor)obj;
			} else {
				logger.error(FILTER_NAME+" 配置的CoAppActor未实现ICoAppActor接口，coAppActorClassName: "+coAppActorClassName+", type:"+obj);
			}
			return null;
		}
		
		/**
		 * Alternative source for the shared login, registration and cookie settings, fetched from
		 * the SSO server over Thrift. A TException is logged and the current values stay as they
		 * are.
		 */
		public void initFromServer(ThriftConnectionProvider pool) {
			TSocket ts = null;
			try {
				ts = pool.getConnection();
				initFromServerBase(ts);
			} catch (TException e) {
				logger.error(FILTER_NAME+" 从XHSSO-Server获取配置信息时失败", e);
				return;
			} finally {
				if(ts != null){
					pool.returnCon(ts);
				}
			}
		}

		@SuppressWarnings("resource")
		private void initFromServerBase(TSocket ts) throws TException {
			TTransport transport = new TFramedTransport(ts);
			TProtocol protocol = new TBinaryProtocol(transport);
			SSOThriftService.Client server = new SSOThriftService.Client(protocol);
			cn.quanoren.xhsso.bean.Configuration conf = server.getConfig();
			regUserFullUrl = conf.getRegUserFullUrl();
			globalLoginFullUrl = conf.getGlobalLoginUrl();
			// A comma-separated domain string is split into the shared array in the same way as in
			// initFromZK.
			cookieDomain = StringUtils.split(conf.getCookieDomain(),",");
			cookiePath = conf.getCookiePath();
			if(logger.isDebugEnabled()){
				logger.debug("从服务端加载配置信息如下:" + conf);
			}
		}
	} //end of class Config

}
