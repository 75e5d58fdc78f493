/*
 * Property key names for the SSO client's configuration: server address, login and logout URLs,
 * URL prefixes, Thrift connection pool, AJAX login and logout replies, redirects after login,
 * ZooKeeper, cookies and backup node. A few keys have a matching *_DEFAULT constant for when the
 * property is absent. Only the key strings are fixed here; how each value is read and used is
 * decided by the code that looks them up.
 */
package cn.quanoren.xhsso.util.constants;

public class ConfigConstants {

	public final static String HOSTS="sso.server.host";
    public final static String PORT="sso.server.port";
    public final static String CO_APP_NAME = "appName";
    public final static String CO_APP_ACTOR_CLASSNAME = "coAppActor.className";
    // 是否为要允许的控制器创建匿名游客 访客
    public final static String ALLOW_ANONYMOUS="allow.anonymous";
    // 配置URL的匿名用户前缀
    public final static String ALLOW_ANONYMOUS_PREFIX="allow.anonymous.prefix";
    /**
     * These three keys end in ".uri" while the AJAX keys end in ".url", so each must be written
     * exactly as given.
     */
    public final static String LOGIN_ACTION_URL="loginAction.uri";
    public final static String LOGOUT_ACTION_URL="logout.uri";
    public final static String REG_USER_ACTION_URL="reguser.uri";
    public final static String IGNORE_URL_PREFIXES="ignoreUrl.prefix";
    public final static String PROCESS_URL_PREFIXES="processUrl.prefix";
    public final static String DOMAIN_LEVEL="domain.level";
	/**
	 * Default for the sso.server.port key when it is not set.
	 */
	public final static int PORT_DEFAULT=2012;
	
	public final static String THRIFT_CONN_TIMEOUT="thrift.conTimeOut";
	public final static String THRIFT_MAX_ACTIVE="thrift.maxActive";
	public final static String THRIFT_MAX_IDLE="thrift.maxIdle";
	public final static String THRIFT_MIN_IDLE="thrift.minIdle";
	public final static String THRIFT_MAX_WAIT="thrift.maxWait";
	public final static String THRIFT_TEST_ON_BORROW="thrift.testOnBorrow";
	public final static String THRIFT_TEST_ON_RETURN="thrift.testOnReturn";
	public final static String THRIFT_TEST_WHILE_IDLE="thrift.testWhileIdle";
	
	/**
	 * Each default pairs by name with a thrift.* key above; max wait is -1 and all three test
	 * flags are false.
	 */
	public final static int THRIFT_CON_TIMEOUT_DEFAULT=1000;
	public final static int THRIFT_MAX_ACTIVE_DEFAULT=8;
	public final static int THRIFT_MAX_IDLE_DEFAULT=8;
	public final static int THRIFT_MIN_IDLE_DEFAULT=0;
	public final static int THRIFT_MAX_WAIT_DEFAULT=-1;
	public final static boolean THRIFT_TEST_ON_BORROW_DEFAULT=false;
	public final static boolean THRIFT_TEST_ON_RETURN_DEFAULT=false;
	public final static boolean THRIFT_TEST_WHILE_IDLE_DEFAULT=false;
	
	/**
	 * Keys for the AJAX login endpoint, the values that mark success and failure, and the names of
	 * the code and message fields in its reply.
	 */
	public static final String AJAX_LOGIN_ACTION_URL="ajaxLoginAction.url";
	public static final String AJAX_LOGIN_ACTION_OK_VALUE="ajaxLoginAction.okValue";
	public static final String AJAX_LOGIN_ACTION_FAIL_VALUE="ajaxLoginAction.failValue";
	public static final String AJAX_LOGIN_ACTION_CODE_FIELDNAME="ajaxLoginAction.codeFieldName";
	public static final String AJAX_LOGIN_ACTION_MSG_FIELDNAME="ajaxLoginAction.msgFieldName";
	
	/**
	 * Target URL and kind of redirect, chosen separately for a successful and a failed login.
	 */
	public final static String AFTER_LOGIN_OK_GOTO_URL="afterLoginOk.gotoUrl";
	public final static String AFTER_LOGIN_FAIL_GOTO_URL="afterLoginFail.gotoUrl";
	public final static String AFTER_LOGIN_OK_GOTO_TYPE="afterLoginOk.gotoType";
	public final static String AFTER_LOGIN_FAIL_GOTO_TYPE="afterLoginFail.gotoType";
	
	/**
	 * The same set of keys for AJAX logout, mirroring the login ones.
	 */
	public static final String AJAX_LOGOUT_ACTION_URL="ajaxLogoutAction.url";
	public static final String AJAX_LOGOUT_ACTION_OK_VALUE="ajaxLogoutAction.okValue";
	public static final String AJAX_LOGOUT_ACTION_FAIL_VALUE="ajaxLogoutAction.failValue";
	public static final String AJAX_LOGOUT_ACTION_CODE_FIELDNAME="ajaxLogoutAction.codeFieldName";
	public static final String AJAX_LOGOUT_ACTION_MSG_FIELDNAME="ajaxLogoutAction.msgFieldName";
	
	/**
	 * Server list, timeout and config path for ZooKeeper.
	 */
	public final static String ZOOKEEPER_HOSTS="zookeeper.servers";
	public final static String ZOOKEEPER_TIMEOUT="zookeeper.timeout";
	public final static String ZOOKEEPER_CONFIGPATH="zookeeper.config_path";
	
	
	public final static String CONVERTPOSTTOGET="post2get";
	public final static String USER_REAL_IP_FIELD="userIpField";
	
	public final static String REGUSERFULLURL="regUserFullUrl";
	public final static String GLOBALLOGINFULLURL="globalLoginFullUrl";
	//cookie 设置
	public final static String COOKIEDOMAIN="cookieDomain";
	public final static String COOKIEPATH="cookiePath";

	public static final String BACKUPNODENAME = "backupNodeName";
}
