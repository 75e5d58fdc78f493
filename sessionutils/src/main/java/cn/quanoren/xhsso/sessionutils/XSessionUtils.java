/*
 * Creates an XSession for each request and builds the one store client those sessions share. The
 * static block loads XSessionConfig, then sets up either a memcached client or a redis pool, and
 * fails class initialization if anything throws. getSession takes the session id from the app's
 * cookie, falls back to a request attribute, or mints a new id and sets the cookie. It then fills
 * an XSession with the id, app name, interval and cookie name, and points XSession's static store
 * fields at the client built here.
 */
package cn.quanoren.xhsso.sessionutils;

import cn.quanoren.xhsso.sessionutils.config.XSessionConfig;

import com.google.code.yanf4j.core.impl.StandardSocketOption;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.MemcachedClientBuilder;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.command.BinaryCommandFactory;
import net.rubyeye.xmemcached.impl.KetamaMemcachedSessionLocator;
import net.rubyeye.xmemcached.utils.AddrUtil;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

@SuppressWarnings("unused")
public class XSessionUtils {
	
	/**
	 * Suffix of the cookie and request-attribute name: app name "shop" gives SHOP_XSID.
	 */
	private final static String XSID = "_XSID";
	private static Logger logger = Logger.getLogger("XSESSION");
	private static MemcachedClient MCC = null;
	private static JedisPool jedisPool = null;
	static {
		try {
			if(logger.isDebugEnabled()){
				logger.debug("开始初始化XSessionConfig");
			}
			// Config must load before either client is built, since both read all their settings
			// from it.
			XSessionConfig.init();
			if(logger.isDebugEnabled()){
				logger.debug("初始化XSessionConfig完成");
			}
			if (!XSessionConfig.isUseRedis()) {
				MCC = initMCC();
			} else {
				initJedis();
			}
		} catch (Exception e) {
			logger.error("初始化XSessionUtils失败", e);
			// An ExceptionInInitializerError leaves the class unusable; later uses throw
			// NoClassDefFoundError instead of retrying.
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * Public and writes the shared static pool, so a second call replaces the pool that later
	 * getSession calls hand to XSession.
	 */
	public static void initJedis(){
		JedisPoolConfig config = new JedisPoolConfig();
		config.setMaxActive(XSessionConfig.getJedisMaxActive());
		config.setMaxIdle(XSessionConfig.getJedisMaxIdle());
		config.setMinIdle(XSessionConfig.getJedisMinIdle());
		config.setMaxWait(XSessionConfig.getJedisMaxWait());
		config.setTestOnBorrow(XSessionConfig.isJedisIsTestOnBorrow());
		config.setTestOnReturn(XSessionConfig.isJedisIsTestOnReturn());
		config.setTestWhileIdle(XSessionConfig.isJedisIsTestWhileIdle());
		// Eviction settings are applied only when configured; a null getter result keeps the
		// pool's default.
		if(XSessionConfig.getJedisTimeBetweenEvictionRunsMillis()!=null)
			config.setTimeBetweenEvictionRunsMillis(XSessionConfig.getJedisTimeBetweenEvictionRunsMillis());
		if(XSessionConfig.getJedisNumTestsPerEvictionRun()!=null)
			config.setNumTestsPerEvictionRun(XSessionConfig.getJedisNumTestsPerEvictionRun());
		if(XSessionConfig.getJedisMinEvictableIdleTimeMillis()!=null)
			config.setMinEvictableIdleTimeMillis(XSessionConfig.getJedisMinEvictableIdleTimeMillis());
		if(XSessionConfig.getJedisSoftMinEvictableIdletimeMillis()!=null)
			config.setSoftMinEvictableIdleTimeMillis(XSessionConfig.getJedisSoftMinEvictableIdletimeMillis());
		
		
		XSessionUtils.jedisPool = new JedisPool(config, XSessionConfig.getJedisServer(), 
				XSessionConfig.getJedisPort(), XSessionConfig.getJedisTimeout(), 
				XSessionConfig.getJedisPassword(), 
				XSessionConfig.getJedisDatabase());
	}
	
	protected static MemcachedClient initMCC() {
		MemcachedClientBuilder builder = new XMemcachedClientBuilder(AddrUtil
				.getAddresses(XSessionConfig.getServers()),XSessionConfig.getWeights());
		// Ketama hashing is used only when consistent hashing is enabled; otherwise the builder's
		// default locator picks servers.
		if (XSessionConfig.iscHash()) {
			builder.setSessionLocator(new KetamaMemcachedSessionLocator());
		}
		// Socket options are set only when configured.
		if (XSessionConfig.getSo_rcvbuf() != null) {
			builder.setSocketOption(StandardSocketOption.SO_RCVBUF, XSessionConfig.getSo_rcvbuf());
		}
		if (XSessionConfig.getSo_sndbuf() != null) {
			builder.setSocketOption(StandardSocketOption.SO_SNDBUF, XSessionConfig.getSo_sndbuf());
		}
		if (XSessionConfig.isTcp_nodelay() != null) {
			builder.setSocketOption(StandardSocketOption.TCP_NODELAY, XSessionConfig.isTcp_nodelay());
		}
		builder.getConfiguration().setSessionIdleTimeout(
				XSessionConfig.getSessionidletimeout());
		builder.getConfiguration()
				.setStatisticsServer(XSessionConfig.isEnablestatistics());
		builder.setConnectionPoolSize(XSessionConfig.getPoolsize());
		// use the binary protocol
		 builder.setCommandFactory(new BinaryCommandFactory());
		MemcachedClient mcc = null;
		try {
			// I/O errors while building are wrapped in IllegalStateException, which the static
			// block turns into an initialization failure.
			mcc = builder.build();
			mcc.setConnectTimeout(XSessionConfig.getMaxIdle());

			mcc.setOpTimeout(XSessionConfig.getOpertimeout());
			mcc.setEnableHeartBeat(XSessionConfig.isEnableheartbeat());

			mcc.setMergeFactor(XSessionConfig.getMergefactor());
			mcc.setOptimizeMergeBuffer(XSessionConfig.isOptimizemergebuffer());
		} catch (IOException e) {
			logger.error("创建MemcachedClient出错",e);
			throw new IllegalStateException("创建MemcachedClient出错", e);
		}
		return mcc;
	}
	
	public static XSession getSession(HttpServletRequest request,HttpServletResponse response){
		return getSession(request, response, true);
	}
	/**
	 * 使用appName_XSID为名称的cookie存取XSID,若当前已经存了XSID则不会再次存入cookie;<br>
	 * <br>若不存在且参数create为true,则先从request属性中查找,仍不存在则自动生成一个无规则UUID作为XSID;
	 * <br>参数create为false,若不存在则返回null.
	 * <br>若配置了domain,则cookie使用配置的path和domain.
	 * <br>若有XSID,但session已失效，则一切属性将不存在.
	 *
	 * @param request
	 * @param response
	 * @param create 若不存在sessionid,是否创建新的;是,则生成randomUUID为其赋值;
	 * 										否,则直接返回null;<br>若存在sessionid返回相应session
	 * @return 实例化的XSession,无论该session是否已经失效（失效则各个属性将全部null）;
	 * 				XSID不存在且create为false,或需要写入cookie时response已提交,则返回null
	 */
	public static XSession getSession(HttpServletRequest request,
			HttpServletResponse response, boolean create) {
		Cookie[] cookies = request.getCookies();
		String xsidValue = null;
		// The cookie name uses the upper-cased app name, while session.appName keeps the
		// configured case for storage keys.
		String appNameXSID = XSessionConfig.getAppName().toUpperCase()+XSID;
		if (cookies != null) {
			for (int i = 0; i < cookies.length; i++) {
				Cookie c = cookies[i];
				if (c.getName().equals(appNameXSID)) {
					xsidValue = c.getValue();
					break;
				}
			}
		}
		if(logger.isDebugEnabled()){
			logger.debug("是否从cookie中获取到XSID: "+(xsidValue!=null));
		}
		if (xsidValue == null && !create) {
			if(logger.isDebugEnabled())
				logger.debug("xsid==null && create==false then return null.");
			return null;
		}
		// cookie中没有XSID时，为当前请求确定XSID并写入cookie
		if (xsidValue == null) {
			// 若无cookie但request中存有，则使用它；若cookie/request均无XSID，则为这个request生成一个XSID
			if (request.getAttribute(appNameXSID) != null) {
				// The request attribute is set by an earlier getSession in the same request, so
				// repeated calls before the browser returns the cookie share one id instead of
				// minting several.
				xsidValue = (String) request.getAttribute(appNameXSID);
				if(logger.isDebugEnabled()){
					logger.debug("未在Cookie中找到XSID，从request中获取，xsid:"+xsidValue);
				}
			} else {
				// 32 hex characters: the random UUID without its four hyphens.
				xsidValue = UUID.randomUUID().toString().replace("-", "");
				if(logger.isDebugEnabled()){
					logger.debug("cookie与request中均未发现XSID，自动创建，xsid:"+xsidValue);
				}
			}
			
			//为XSID创建cookie
			Cookie XSIDCookie = new Cookie(appNameXSID, xsidValue);
			//若配置了domain,则设置cookie的path和domain
			if(!StringUtils.isEmpty(XSessionConfig.getDomain())){
				// Without a domain the cookie keeps the container's default path and domain; no
				// max age is set, so it lasts for the browser session.
				XSIDCookie.setPath(XSessionConfig.getPath());
				XSIDCookie.setDomain(XSessionConfig.getDomain());
			}
			if(logger.isDebugEnabled()){
				logger.debug("存储XSIDCookie，path:"+XSessionConfig.getPath()+", domain:"+XSessionConfig.getDomain());
			}
			
			// Once the response is committed, headers can no longer change and the cookie could
			// not reach the browser; null is returned before the id is saved on the request.
			if(response!=null && response.isCommitted()){
				logger.warn("response已经提交");
				return null;
			}
			// A null response is allowed: no cookie is sent, but the id is still kept on the
			// request.
			if(response!=null){
				response.addCookie(XSIDCookie);
			}
			request.setAttribute(appNameXSID, xsidValue);
		}
		// A fresh object per call; nothing checks that the id still has data in the store, so an
		// expired id yields a session whose reads return null.
		XSession session = new XSession();
		session.sessionid = xsidValue;
		session.appName = XSessionConfig.getAppName();
		session.interval = XSessionConfig.getsInterval();
		// Static fields, reassigned on every call for all sessions; the backend that was not
		// initialized stays null.
		XSession.mcs = MCC;
		XSession.jedisPool = XSessionUtils.jedisPool;
		session.cookieName = appNameXSID;
		return session;
	}
}
