/*
 * Loads session-store settings from a classpath properties file into static fields that the whole
 * process shares, and exposes them through static getters and setters. Call init() before reading
 * any getter; until then most fields hold Java defaults, and the redis fields hold their
 * initializers. init(String) first points log4j at its own file, then reads cookie settings, then
 * memcached settings (required even when redis is chosen), then redis settings only when useRedis
 * is true. Setters can override any loaded value afterwards, with no synchronization and none of
 * init's validation.
 */
package cn.quanoren.xhsso.sessionutils.config;

import cn.quanoren.xhsso.util.ResourceUtil;

import java.io.UnsupportedEncodingException;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConversionException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * <pre>
 * 功能描述:
 *  Xsession系统配置, 支持memcached与redis两种会话存储
 * </pre>
 */
public class XSessionConfig {
		
	/** 全局日志 */
	private static Logger logger = Logger.getLogger("XSESSION");
	
	//是否使用Redis作为会话存储   true为redis   false为memcached
	private static boolean useRedis;
	
	/** 应用名
	 * 以前的项目名,如: ecom-wap
	 */
	private static String appName;
	
	/** 存储cookie所属的域 */
	private static String domain;
	
	/** 存储cookie所属的路径 */
	private static String path;

	//memcached/////////////////////////////////////////
	/** Memcached 服务器列表
	 * 多个服务器之间使用空白分割
	 */
	private static String servers;
	
	/** 服务器权重列表
	 * 多个权重之间使用空白分割, 如: 100 100
	 */
	private static int[] weights;
	
	/** 哈希算法
	 * 是否使用hash一致性算法来进行服务器的选择
	 * false: 普通的求余数算法
	 */
	private static boolean cHash;
	
	/** 空闲连接保持时间, 单位:毫秒 */
	private static int maxIdle;
	
	/** 操作超时时间(ms) */
	private static int opertimeout;
	
	/** 用于memcached client 连接池大小 */
	private static int poolsize;
	
	/** 
	 * 套接字选项 
	 * so_rcvbuf   套接字选项SO_RCVBUF值, 未配置时为null
	 * so_sndbuf   套接字选项SO_SNDBUF值, 未配置时为null
	 * tcp_nodelay 是否启用套接字选项TCP_NODELAY, 未配置时为false
	 */
	private static Integer so_rcvbuf;
	private static Integer so_sndbuf;
	/**
	 * Boxed, but init always assigns true or false, so it is null only before init or after
	 * setTcp_nodelay(null).
	 */
	private static Boolean tcp_nodelay;
	
	/** 空闲超时时间, 单位:毫秒 */
	private static int sessionidletimeout;
	
	/** 发送心跳包 */
	private static boolean enableheartbeat;
	
	/** 记录统计信息 */
	private static boolean enablestatistics;
	
	/** 合并包数量 */
	private static int mergefactor;
	
	/** 优化合并写时的buffer */
	private static boolean optimizemergebuffer;
	
	////////////////////////////////////////////////////////////////////////////	
	/** 会话过期间隔 */
	private static int sInterval;
    
    //redis/////////////////////////////////////////////
    
    private static String jedisServer;
    
    /**
     * These initializers stay in effect when useRedis is false, because init reads the jedis.*
     * keys only inside the redis branch.
     */
    private static int jedisPort = 6379;
    
    private static int jedisTimeout = 1000;
    
    private static String jedisPassword;
    
    private static int jedisDatabase = 0;
    
    private static int jedisMaxIdle = 10;
    
    private static int jedisMinIdle = 5;
    
    private static int jedisMaxActive = 30;
    
    private static int jedisMaxWait = 10;

    private static boolean jedisIsTestOnBorrow = false;

    private static boolean jedisIsTestOnReturn = false;

    private static boolean jedisIsTestWhileIdle = true;

    /**
     * These four boxed values stay null unless their key is present and parses; null means not
     * configured. A later init call whose file lacks the key does not reset them.
     */
    private static Long jedisTimeBetweenEvictionRunsMillis;

    private static Integer jedisNumTestsPerEvictionRun;

    private static Long jedisMinEvictableIdleTimeMillis;
    
    private static Long jedisSoftMinEvictableIdletimeMillis;
	
	//结束///////////////////////////////////////////////////////////
	
	/**
	 * 追加Log4j配置
	 */
	protected static void appendAgentLog4JConfig(String cfgFileInClassPath) {
		// The path is resolved through ResourceUtil; if it comes back empty, log4j is left as it
		// was. configureAndWatch also starts log4j's watchdog, so later edits to the file are
		// picked up. Only UnsupportedEncodingException is caught and logged here; other exceptions
		// reach the caller of init.
		try {
			String agentLog4JFile = ResourceUtil.getFullPath(XSessionConfig.class, cfgFileInClassPath);
			if (!StringUtils.isEmpty(agentLog4JFile)) {
				PropertyConfigurator.configureAndWatch(agentLog4JFile);
			}
		} catch (UnsupportedEncodingException e) {
			logger.error(" log4j配置文件加载错误", e);
		}		
	}

	/**
	 * Never instantiated; all state and access are static.
	 */
	private XSessionConfig() {

	}

	/**
	 * Uses xsession.properties at the classpath root.
	 */
	public static void init() throws Exception {
		init("/xsession.properties");
	}
	
	/**
	 * 初始化
	 * @param filePath 类路径下的配置文件
	 */
	public static void init(String filePath) throws Exception{
		// Runs before the properties are read, so the debug summary at the end goes through this
		// log4j setup.
		appendAgentLog4JConfig("/log4j_xs.properties");
		
		// Class.getResource resolves filePath: a leading '/' means the classpath root, and without
		// it the path is relative to this class's package.
		Configuration conf = new PropertiesConfiguration(XSessionConfig.class.getResource(filePath));

		// Defaults to false, so memcached is the store unless the key says true.
		useRedis = conf.getBoolean("useRedis", false);
		
		// No default: appName is null when the key is absent.
		appName = conf.getString("appName");
				
		// An absent domain becomes the empty string rather than null, so callers can use it
		// without a null check.
		domain = conf.getString("domain", null);
		if (domain == null) {
			domain = "";
		}
		
		// An absent or empty path falls back to "/", the whole site.
		path = conf.getString("path", null);
		if (path == null || StringUtils.isEmpty(path)) {
			path = "/";
		}
		
		// Checked regardless of useRedis: a redis-only setup must still list memcached.servers, or
		// init throws here.
		servers = conf.getString("memcached.servers");
		if (servers == null || StringUtils.isEmpty(servers)) {//verify
			throw new Exception("servers参数配置不正确, " + servers);
		} 
		
		// The value is split on whitespace and each token is parsed. For example, "100 100" gives
		// {100, 100}. A token such as "x" throws NumberFormatException out of init, and the weight
		// count is not compared with the server count.
		String _weights = conf.getString("memcached.weights");
		if (_weights != null && !StringUtils.isEmpty(_weights)) {
			String[] ws = StringUtils.split(_weights);
			weights = new int[ws.length];
			for(int i = 0; i < ws.length; i++) {
				weights[i] = Integer.parseInt(ws[i]); 
			}
		} else {//verify
			throw new Exception("weights参数配置不正确, " + _weights);
		}
		cHash = conf.getBoolean("memcached.consistenthash", false);
		// The default 36000000 ms is 10 hours.
		maxIdle = conf.getInt("memcached.maxIdle", 36000000);
		opertimeout = conf.getInt("memcached.optimeout", 1000);
		poolsize = conf.getInt("memcached.poolsize", 1);
		String _so_rcvbuf = conf.getString("memcached.socketoption.so_rcvbuf");
		// Because empty values are excluded first, "\\d*" here requires one or more digits. So
		// "-1" or "64k" falls back to null, while a digit string above Integer.MAX_VALUE makes
		// parseInt throw.
		if (_so_rcvbuf != null && !StringUtils.isEmpty(_so_rcvbuf) && _so_rcvbuf.matches("\\d*")) {
			so_rcvbuf = Integer.parseInt(_so_rcvbuf);
		} else {
			so_rcvbuf = null;
		}
		String _so_sndbuf = conf.getString("memcached.socketoption.so_sndbuf");
		if (_so_sndbuf != null && !StringUtils.isEmpty(_so_sndbuf) && _so_sndbuf.matches("\\d*")) {
			so_sndbuf = Integer.parseInt(_so_sndbuf);
		} else {
			so_sndbuf = null;
		}
		String _tcp_nodelay = conf.getString("memcached.socketoption.tcp_nodelay");
		// The match is case-sensitive: "TRUE" or "yes" falls back to false, as does an absent key.
		if (_tcp_nodelay != null && !StringUtils.isEmpty(_tcp_nodelay) && _tcp_nodelay.matches("true|false")) {
			tcp_nodelay = Boolean.parseBoolean(_tcp_nodelay);
		} else {
			tcp_nodelay = false;
		}
		// The default 10000 ms is 10 seconds.
		sessionidletimeout = conf.getInt("memcached.sessionidletimeout", 10000);
		enableheartbeat = conf.getBoolean("memcached.enableheartbeat", true);
		enablestatistics = conf.getBoolean("memcached.enablestatistics", true);
		mergefactor = conf.getInt("memcached.mergefactor", 50);
		optimizemergebuffer = conf.getBoolean("memcached.optimizemergebuffer", true);
				
		// Read outside the redis branch, so this interval and its default of 1200000 apply
		// whichever store is chosen.
		sInterval = conf.getInt("session.interval", 1200000);
		
		/**************************** redis 配置 ******************************/
		
		if (useRedis) {
			
			// An absent or empty jedis.server aborts init with an unchecked RuntimeException,
			// unlike the checked Exception used for memcached errors. The error is logged first.
			jedisServer = conf.getString("jedis.server");
			if(StringUtils.isEmpty(jedisServer) && useRedis) {
				logger.error("配置使用redis作为会话存储介质，但没有正确配置redis服务器地址");
				throw new RuntimeException("初始化失败，配置使用redis作为会话存储介质，但没有正确配置redis服务器地址");
			}
			// Each fallback matches the field initializer, so re-running init without a key
			// restores the default value.
			jedisPort = conf.getInt("jedis.port", 6379);
			jedisTimeout = conf.getInt("jedis.timeout", 1000);
			jedisPassword = conf.getString("jedis.password");
			jedisDatabase = conf.getInt("jedis.database", 0);
			jedisMaxIdle = conf.getInt("jedis.maxIdle", 10);
			jedisMinIdle = conf.getInt("jedis.minIdle", 5);
			jedisMaxActive = conf.getInt("jedis.maxActive", 30);
			jedisMaxWait = conf.getInt("jedis.maxWait", 10);
			jedisIsTestOnBorrow = conf.getBoolean("jedis.isTestOnBorrow", false);
			jedisIsTestOnReturn = conf.getBoolean("jedis.isTestOnReturn", false);
			jedisIsTestWhileIdle = conf.getBoolean("jedis.isTestWhileIdle", true);

			// getString is used first to tell an absent or empty key from a present one. A present
			// but non-numeric value such as "abc" makes getLong throw ConversionException, which
			// is turned into null, while "30000" becomes 30000L.
			String prop = conf.getString("jedis.timeBetweenEvictionRunsMillis");
			if (!StringUtils.isEmpty(prop)) {
				try {
					jedisTimeBetweenEvictionRunsMillis = conf.getLong("jedis.timeBetweenEvictionRunsMillis");
				} catch (ConversionException ce) {
					jedisTimeBetweenEvictionRunsMillis = null;
				}
			}
			// Same pattern as above, but parsed as an int.
			prop = conf.getString("jedis.numTestsPerEvictionRun");
			if (!StringUtils.isEmpty(prop)) {
				try {
					jedisNumTestsPerEvictionRun = conf.getInt("jedis.numTestsPerEvictionRun");
				} catch (ConversionException ce) {
					jedisNumTestsPerEvictionRun = null;
				}
			}
			prop = conf.getString("jedis.minEvictableIdleTimeMillis");
			if (!StringUtils.isEmpty(prop)) {
				try {
					jedisMinEvictableIdleTimeMillis = conf.getLong("jedis.minEvictableIdleTimeMillis");
				} catch (ConversionException ce) {
					jedisMinEvictableIdleTimeMillis = null;
				}
			}
			prop = conf.getString("jedis.softMinEvictableIdletimeMillis");
			if (!StringUtils.isEmpty(prop)) {
				try {
					jedisSoftMinEvictableIdletimeMillis = conf.getLong("jedis.softMinEvictableIdletimeMillis");
				} catch (ConversionException ce) {
					jedisSoftMinEvictableIdletimeMillis = null;
				}
			}
		}
		/**************************** redis end *******************************/
		
		
		if(logger.isDebugEnabled()){
			// The summary depends on the chosen store. In the redis branch the "servers" label
			// prints jedisServer, not memcached.servers.
			if (!useRedis) {
				logger.debug("初始化完成, 使用memcached, appName:" + appName + ", domain:" + domain + ", path:" + path
						+ ", servers:" + servers + ", weights:" + _weights + ", cHash:" + cHash);
			} else {
				logger.debug("初始化完成, 使用redis, appName:" + appName + ", domain:" + domain + ", path:" + path
						+ ", servers:" + jedisServer + ", database:" + jedisDatabase);
			}
		}

	}
	
	public static Logger getLogger() {
		return logger;
	}

	public static void setLogger(Logger logger) {
		XSessionConfig.logger = logger;
	}

	public static String getServers() {
		return servers;
	}

	/**
	 * Replaces the whole server string without the non-empty check that init applies.
	 */
	public static void setServers(String servers) {
		XSessionConfig.servers = servers;
	}

	public static boolean iscHash() {
		return cHash;
	}

	public static void setcHash(boolean cHash) {
		XSessionConfig.cHash = cHash;
	}

	public static int getMaxIdle() {
		return maxIdle;
	}

	public static void setMaxIdle(int maxIdle) {
		XSessionConfig.maxIdle = maxIdle;
	}

	public static int getOpertimeout() {
		return opertimeout;
	}

	public static void setOpertimeout(int opertimeout) {
		XSessionConfig.opertimeout = opertimeout;
	}

	public static int getPoolsize() {
		return poolsize;
	}

	public static void setPoolsize(int poolsize) {
		XSessionConfig.poolsize = poolsize;
	}

	/**
	 * Null when the key was absent or not all digits.
	 */
	public static Integer getSo_rcvbuf() {
		return so_rcvbuf;
	}

	/**
	 * Null when the key was absent or not all digits.
	 */
	public static Integer getSo_sndbuf() {
		return so_sndbuf;
	}

	public static Boolean isTcp_nodelay() {
		return tcp_nodelay;
	}

	public static int getSessionidletimeout() {
		return sessionidletimeout;
	}

	public static void setSessionidletimeout(int sessionidletimeout) {
		XSessionConfig.sessionidletimeout = sessionidletimeout;
	}

	public static boolean isEnableheartbeat() {
		return enableheartbeat;
	}

	public static void setEnableheartbeat(boolean enableheartbeat) {
		XSessionConfig.enableheartbeat = enableheartbeat;
	}

	public static boolean isEnablestatistics() {
		return enablestatistics;
	}

	public static void setEnablestatistics(boolean enablestatistics) {
		XSessionConfig.enablestatistics = enablestatistics;
	}

	public static int getMergefactor() {
		return mergefactor;
	}

	public static void setMergefactor(int mergefactor) {
		XSessionConfig.mergefactor = mergefactor;
	}

	public static boolean isOptimizemergebuffer() {
		return optimizemergebuffer;
	}

	public static void setOptimizemergebuffer(boolean optimizemergebuffer) {
		XSessionConfig.optimizemergebuffer = optimizemergebuffer;
	}

	/**
	 * Returns the stored array itself, so changes to its elements are seen by every later caller.
	 */
	public static int[] getWeights() {
		return weights;
	}

	/**
	 * Keeps the caller's array reference; the caller and this class then share the same array.
	 */
	public static void setWeights(int[] weights) {
		XSessionConfig.weights = weights;
	}

	/**
	 * The session.interval value, or 1200000 if the key was absent.
	 */
	public static int getsInterval() {
		return sInterval;
	}

	public static void setsInterval(int sInterval) {
		XSessionConfig.sInterval = sInterval;
	}

	public static void setSo_rcvbuf(Integer so_rcvbuf) {
		XSessionConfig.so_rcvbuf = so_rcvbuf;
	}

	public static void setSo_sndbuf(Integer so_sndbuf) {
		XSessionConfig.so_sndbuf = so_sndbuf;
	}

	public static void setTcp_nodelay(Boolean tcp_nodelay) {
		XSessionConfig.tcp_nodelay = tcp_nodelay;
	}	

	public static String getAppName() {
		return appName;
	}

	public static void setAppName(String appName) {
		XSessionConfig.appName = appName;
	}

	public static String getDomain() {
		return domain;
	}

	public static void setDomain(String domain) {
		XSessionConfig.domain = domain;
	}

	public static String getPath() {
		return path;
	}

	public static void setPath(String path) {
		XSessionConfig.path = path;
	}

	/**
	 * Returns false until init runs or a setter changes it, which selects memcached.
	 */
	public static boolean isUseRedis() {
		return useRedis;
	}

	/**
	 * Changing this after init does not load the jedis.* keys; the redis fields keep whatever
	 * values they already hold.
	 */
	public static void setUseRedis(boolean useRedis) {
		XSessionConfig.useRedis = useRedis;
	}

	public static String getJedisServer() {
		return jedisServer;
	}

	public static void setJedisServer(String jedisServer) {
		XSessionConfig.jedisServer = jedisServer;
	}

	public static int getJedisDatabase() {
		return jedisDatabase;
	}

	public static void setJedisDatabase(int jedisDatabase) {
		XSessionConfig.jedisDatabase = jedisDatabase;
	}

	public static int getJedisMaxIdle() {
		return jedisMaxIdle;
	}

	public static void setJedisMaxIdle(int jedisMaxIdle) {
		XSessionConfig.jedisMaxIdle = jedisMaxIdle;
	}

	public static int getJedisMinIdle() {
		return jedisMinIdle;
	}

	public static void setJedisMinIdle(int jedisMinIdle) {
		XSessionConfig.jedisMinIdle = jedisMinIdle;
	}

	public static int getJedisMaxActive() {
		return jedisMaxActive;
	}

	public static void setJedisMaxActive(int jedisMaxActive) {
		XSessionConfig.jedisMaxActive = jedisMaxActive;
	}

	public static int getJedisMaxWait() {
		return jedisMaxWait;
	}

	public static void setJedisMaxWait(int jedisMaxWait) {
		XSessionConfig.jedisMaxWait = jedisMaxWait;
	}

	public static boolean isJedisIsTestOnBorrow() {
		return jedisIsTestOnBorrow;
	}

	public static void setJedisIsTestOnBorrow(boolean jedisIsTestOnBorrow) {
		XSessionConfig.jedisIsTestOnBorrow = jedisIsTestOnBorrow;
	}

	public static boolean isJedisIsTestOnReturn() {
		return jedisIsTestOnReturn;
	}

	public static void setJedisIsTestOnReturn(boolean jedisIsTestOnReturn) {
		XSessionConfig.jedisIsTestOnReturn = jedisIsTestOnReturn;
	}

	public static boolean isJedisIsTestWhileIdle() {
		return jedisIsTestWhileIdle;
	}

	public static void setJedisIsTestWhileIdle(boolean jedisIsTestWhileIdle) {
		XSessionConfig.jedisIsTestWhileIdle = jedisIsTestWhileIdle;
	}

	public static Long getJedisTimeBetweenEvictionRunsMillis() {
		return jedisTimeBetweenEvictionRunsMillis;
	}

	public static void setJedisTimeBetweenEvictionRunsMillis(Long jedisTimeBetweenEvictionRunsMillis) {
		XSessionConfig.jedisTimeBetweenEvictionRunsMillis = jedisTimeBetweenEvictionRunsMillis;
	}

	/**
	 * Null unless jedis.numTestsPerEvictionRun was present and parsed as an int.
	 */
	public static Integer getJedisNumTestsPerEvictionRun() {
		return jedisNumTestsPerEvictionRun;
	}

	public static void setJedisNumTestsPerEvictionRun(Integer jedisNumTestsPerEvictionRun) {
		XSessionConfig.jedisNumTestsPerEvictionRun = jedisNumTestsPerEvictionRun;
	}

	public static Long getJedisMinEvictableIdleTimeMillis() {
		return jedisMinEvictableIdleTimeMillis;
	}

	public static void setJedisMinEvictableIdleTimeMillis(Long jedisMinEvictableIdleTimeMillis) {
		XSessionConfig.jedisMinEvictableIdleTimeMillis = jedisMinEvictableIdleTimeMillis;
	}

	public static Long getJedisSoftMinEvictableIdletimeMillis() {
		return jedisSoftMinEvictableIdletimeMillis;
	}

	public static void setJedisSoftMinEvictableIdletimeMillis(Long jedisSoftMinEvictableIdletimeMillis) {
		XSessionConfig.jedisSoftMinEvictableIdletimeMillis = jedisSoftMinEvictableIdletimeMillis;
	}

	public static int getJedisPort() {
		return jedisPort;
	}

	public static void setJedisPort(int jedisPort) {
		XSessionConfig.jedisPort = jedisPort;
	}

	public static int getJedisTimeout() {
		return jedisTimeout;
	}

	public static void setJedisTimeout(int jedisTimeout) {
		XSessionConfig.jedisTimeout = jedisTimeout;
	}

	/**
	 * Null when jedis.password is absent or redis is not in use.
	 */
	public static String getJedisPassword() {
		return jedisPassword;
	}

	public static void setJedisPassword(String jedisPassword) {
		XSessionConfig.jedisPassword = jedisPassword;
	}

	

	
}
