/*
 * Holds the SSO server address and the settings for a pool of Thrift connections to it. Each field
 * is exposed as a getter and setter pair named after it, the form bean-mapping libraries use to
 * fill objects by property name. A key absent from the source object leaves its field at the Java
 * default of null, 0 or false.
 */
package cn.quanoren.xhsso.config;

/**
 * Thrift连接池配置：SSO服务器地址与连接池参数，fastjson从远端配置的"thriftConfig"对象填充。
 */
public class ThriftConfig {
	private String host;
	private int port;
	private int connectTimeOut;
	private int maxActive;
	private int maxIdle;
	private int maxWait;
	private int minIdle;
	private boolean testOnBorrow;
	private boolean testOnReturn;
	private boolean testWhileIdle;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getConnectTimeOut() {
		return connectTimeOut;
	}

	public void setConnectTimeOut(int connectTimeOut) {
		this.connectTimeOut = connectTimeOut;
	}

	public int getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

	public int getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(int maxIdle) {
		this.maxIdle = maxIdle;
	}

	public int getMaxWait() {
		return maxWait;
	}

	public void setMaxWait(int maxWait) {
		this.maxWait = maxWait;
	}

	public int getMinIdle() {
		return minIdle;
	}

	public void setMinIdle(int minIdle) {
		this.minIdle = minIdle;
	}

	public boolean isTestOnBorrow() {
		return testOnBorrow;
	}

	public void setTestOnBorrow(boolean testOnBorrow) {
		this.testOnBorrow = testOnBorrow;
	}

	public boolean isTestOnReturn() {
		return testOnReturn;
	}

	public void setTestOnReturn(boolean testOnReturn) {
		this.testOnReturn = testOnReturn;
	}

	public boolean isTestWhileIdle() {
		return testWhileIdle;
	}

	public void setTestWhileIdle(boolean testWhileIdle) {
		this.testWhileIdle = testWhileIdle;
	}
}
