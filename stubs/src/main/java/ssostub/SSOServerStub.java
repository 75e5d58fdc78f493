// A plain STAND-IN for the SSO server, a sign-in service that this project does not rebuild.
package ssostub;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TServerSocket;

import cn.quanoren.xhsso.api.thrift.SSOThriftService;
import cn.quanoren.xhsso.bean.Configuration;
import cn.quanoren.xhsso.bean.OperResult;
import cn.quanoren.xhsso.bean.SSOUser;
import cn.quanoren.xhsso.bean.SessionBean;
import cn.quanoren.xhsso.bean.VerifyUser;

/**
 * STAND-IN for the SSO server, which is a sign-in service and is not rebuilt here. It serves
 * SSOThriftService (framed transport, binary protocol) with the users and the client
 * Configuration of a settings file (sso-stub.properties), and keeps the global sessions (GSIDs)
 * in memory until ssoLogout.
 *
 * Start: java ssostub.SSOServerStub [settings file]; without one, sso-stub.properties from the
 * class path.
 */
public class SSOServerStub implements SSOThriftService.Iface {
	private final Properties settings;
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	public SSOServerStub(Properties settings) {
		this.settings = settings;
	}

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		InputStream in = args.length > 0 ? new FileInputStream(args[0])
				: SSOServerStub.class.getResourceAsStream("/sso-stub.properties");
		settings.load(new java.io.InputStreamReader(in, "UTF-8"));
		in.close();
		int port = Integer.parseInt(settings.getProperty("port"));
		TServerSocket socket = new TServerSocket(port);
		TThreadPoolServer server = new TThreadPoolServer(new TThreadPoolServer.Args(socket)
				.processor(new SSOThriftService.Processor<SSOThriftService.Iface>(new SSOServerStub(settings)))
				.transportFactory(new TFramedTransport.Factory())
				.protocolFactory(new TBinaryProtocol.Factory()));
		System.out.println("SSO server stand-in listening on port " + port);
		server.serve();
	}

	private String user(String name, String field) {
		return settings.getProperty("user." + name + "." + field);
	}

	public OperResult ssoLogin(VerifyUser user) {
		String password = user(user.getUserIdentifier(), "password");
		if (password == null || !password.equals(user.getPassword())) {
			return new OperResult(false, null, "wrong user name or password");
		}
		String gsid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(gsid, user.getUserIdentifier());
		return new OperResult(true, gsid, null);
	}

	public OperResult checkGlobalSession(SessionBean sBean) {
		boolean legal = sBean.getGSessionID() != null && sessions.containsKey(sBean.getGSessionID());
		return new OperResult(legal, sBean.getGSessionID(), legal ? null : "no such global session");
	}

	/** null for an unknown GSID: the client then sees MISSING_RESULT. */
	public SSOUser getGlobalUser(SessionBean sBean) {
		String name = sBean.getGSessionID() == null ? null : sessions.get(sBean.getGSessionID());
		return name == null ? null : findUser(name);
	}

	public OperResult ssoLogout(SessionBean sBean) {
		if (sBean.getGSessionID() != null) {
			sessions.remove(sBean.getGSessionID());
		}
		return new OperResult(true, sBean.getGSessionID(), null);
	}

	public Configuration getConfig() {
		return new Configuration(settings.getProperty("config.globalLoginUrl"),
				settings.getProperty("config.regUserFullUrl"), settings.getProperty("config.cookieDomain"),
				settings.getProperty("config.cookiePath"),
				Integer.parseInt(settings.getProperty("config.cookieExpire")));
	}

	/** null when there is no such user. */
	public SSOUser findUser(String userName) {
		if (userName == null || user(userName, "password") == null) {
			return null;
		}
		Map<String, String> properties = new HashMap<String, String>();
		String prefix = "user." + userName + ".property.";
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				properties.put(key.substring(prefix.length()), settings.getProperty(key));
			}
		}
		return new SSOUser(Long.parseLong(user(userName, "id")), userName, user(userName, "nickname"), properties);
	}
}
