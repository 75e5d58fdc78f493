/*
 * Writes the global session cookie on every domain in the filter's Config and looks up users on
 * the SSO server over Thrift. For a persistent login it first asks the server for the cookie
 * lifetime, then stores the session id encrypted together with its expiry day. Each Thrift call
 * borrows a socket from the shared ThriftConnectionProvider, wraps it in a fresh client and hands
 * it back in a finally block, so the provider must be built before any call here.
 */
package cn.quanoren.xhsso.api;

import cn.quanoren.xhsso.api.thrift.SSOThriftService;
import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.client.filter.GeneralSSOFilter.Config;
import cn.quanoren.xhsso.client.thriftclient.ThriftConnectionProvider;
import cn.quanoren.xhsso.util.CookieHelper;
import cn.quanoren.xhsso.util.TimeUtil;
import cn.quanoren.xhsso.util.constants.FilterConstants;
import cn.quanoren.xhsso.util.crypto.CryptoConfig;
import cn.quanoren.xhsso.util.crypto.DESedeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;

/**
 * 协作应用使用的SSO客户端接口：写入全局会话Cookie，查询用户。
 */
public class SSOClientAPI {
	private static Logger logger = Logger.getLogger("SSOFILTER");
	private static final SSOClientAPI instance = new SSOClientAPI();

	public static SSOClientAPI getInstance() {
		return instance;
	}

	/**
	 * 在每个统一登录域上写入会话级的GSID Cookie。
	 */
	public void addTempCookie(HttpServletRequest req, HttpServletResponse resp, String gsid) {
		CookieHelper ckHelper = new CookieHelper(req, resp, 0);
		for (String domain : Config.cookieDomain) {
			ckHelper.addCookie(FilterConstants.G_SESSION_ID_COOKIENAME, gsid, domain, Config.cookiePath);
		}
	}

	/**
	 * 写入持久的GSID Cookie（加密的"gsid|过期日期yyyy-MM-dd"）与CGSID=100，
	 * 有效期为SSO服务器配置的cookieExpire（分钟）。
	 */
	public void addConsistentCookie(HttpServletRequest req, HttpServletResponse resp, String gsid) {
		// One Thrift round trip per call; if it fails, IllegalStateException is thrown before any
		// cookie is written.
		int expireMinutes = getConfig().getCookieExpire();
		// The long literal keeps this in long arithmetic; in int, 35792 minutes × 60000 =
		// 2,147,520,000 would overflow.
		Date expireDate = new Date(System.currentTimeMillis() + expireMinutes * 60000L);
		String value;
		try {
			value = DESedeUtil.encrypt(gsid + CryptoConfig.CRYPTO_SPLIT
					+ new SimpleDateFormat("yyyy-MM-dd").format(expireDate), "DESEDE_KEY_PLACEHOLDER");
		} catch (Exception e) {
			// Wrapped unchecked; no cookie has been written yet at this point.
			throw new IllegalStateException("持久会话加密失败", e);
		}
		// Both cookies get this same Max-Age, so the flag cookie and the session cookie expire
		// together.
		int maxAge = TimeUtil.minutes2seconds(expireMinutes);
		CookieHelper ckHelper = new CookieHelper(req, resp, 0);
		for (String domain : Config.cookieDomain) {
			ckHelper.addCookie(FilterConstants.G_SESSION_ID_COOKIENAME, value, domain, Config.cookiePath, maxAge);
			ckHelper.addCookie(FilterConstants.G_CONSISTENT_SID_COOKIENAME, FilterConstants.CONSISTENT_FLAG, domain, Config.cookiePath, maxAge);
		}
	}

	/**
	 * @return 用户信息；服务器没有该用户或调用失败时为null
	 */
	public SSOUser findUser(String userName) {
		ThriftConnectionProvider pool = ThriftConnectionProvider.getInstance();
		// Borrowed outside the try, so a failed borrow propagates as IllegalStateException and
		// nothing is handed back.
		TSocket ts = pool.getConnection();
		try {
			return client(ts).findUser(userName);
		} catch (TException e) {
			logger.error("findUser失败, userName=" + userName, e);
			return null;
		} finally {
			pool.returnCon(ts);
		}
	}

	private cn.quanoren.xhsso.bean.Configuration getConfig() {
		ThriftConnectionProvider pool = ThriftConnectionProvider.getInstance();
		TSocket ts = pool.getConnection();
		try {
			return client(ts).getConfig();
		} catch (TException e) {
			throw new IllegalStateException("从SSO服务器读取配置失败", e);
		} finally {
			pool.returnCon(ts);
		}
	}

	/**
	 * The transport is left open because closing a TFramedTransport closes the wrapped socket,
	 * which has to go back to the pool open.
	 */
	@SuppressWarnings("resource")
	private SSOThriftService.Client client(TSocket ts) {
		return new SSOThriftService.Client(new TBinaryProtocol(new TFramedTransport(ts)));
	}
}
