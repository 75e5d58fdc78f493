/*
 * Pools open TSocket connections to the SSO server with commons-pool. A Builder collects the
 * settings, and build() creates the provider and publishes it as the shared instance, so build()
 * must run before getInstance() returns anything but null. Callers pair getConnection() with
 * returnCon() in a finally block. The borrowed set holds the sockets this pool has lent out, so a
 * socket that is not in it, such as one from an earlier provider, is closed on return rather than
 * added to this pool.
 */
package cn.quanoren.xhsso.client.thriftclient;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;
import org.apache.thrift.transport.TSocket;

/**
 * 到SSO服务器的TSocket连接池（commons-pool）。Builder.build()创建的实例由getInstance()返回。
 */
public class ThriftConnectionProvider implements ConnectionProvider {
	private static Logger logger = Logger.getLogger("SSOFILTER");
	/**
	 * volatile so that request threads see the provider that build() published from another
	 * thread.
	 */
	private static volatile ThriftConnectionProvider instance;

	private final GenericObjectPool pool;
	/** 从本池借出、尚未归还的连接 */
	private final Set<TSocket> borrowed = Collections.newSetFromMap(new ConcurrentHashMap<TSocket, Boolean>());

	private ThriftConnectionProvider(final Builder b) {
		// The factory keeps the Builder itself, so address, port and timeout are read each time a
		// new socket is made.
		pool = new GenericObjectPool(new BasePoolableObjectFactory() {
			public Object makeObject() throws Exception {
				TSocket socket = new TSocket(b.serviceIP, b.servicePort, b.conTimeOut);
				// Opened here so the pool hands out connected sockets; an open failure reaches
				// getConnection and comes out as IllegalStateException.
				socket.open();
				return socket;
			}

			public void destroyObject(Object obj) {
				((TSocket) obj).close();
			}

			// Only a local open-flag check, and commons-pool calls it only when one of the three
			// test flags is set.
			public boolean validateObject(Object obj) {
				return ((TSocket) obj).isOpen();
			}
		});
		// Settings never set on the Builder reach the pool as 0 or false.
		pool.setMaxActive(b.maxActive);
		pool.setMaxIdle(b.maxIdle);
		pool.setMaxWait(b.maxWait);
		pool.setMinIdle(b.minIdle);
		pool.setTestOnBorrow(b.testOnBorrow);
		pool.setTestOnReturn(b.testOnReturn);
		pool.setTestWhileIdle(b.testWhileIdle);
	}

	public static ThriftConnectionProvider getInstance() {
		return instance;
	}

	/**
	 * @return 已打开的连接
	 * @throws IllegalStateException 无法连接SSO服务器或连接池已关闭时
	 */
	public TSocket getConnection() {
		try {
			TSocket socket = (TSocket) pool.borrowObject();
			borrowed.add(socket);
			return socket;
		} catch (Exception e) {
			throw new IllegalStateException("无法取得SSO服务器连接", e);
		}
	}

	/**
	 * 归还连接；不是从本池借出的连接（如重建连接池之前借出的）直接关闭。
	 */
	public void returnCon(TSocket socket) {
		if (!borrowed.remove(socket)) {
			socket.close();
			return;
		}
		try {
			// A failure is logged, not thrown, so the caller's finally block ends quietly.
			pool.returnObject(socket);
		} catch (Exception e) {
			logger.error("归还Thrift连接失败", e);
		}
	}

	/**
	 * 关闭连接池与其中的连接。
	 */
	public void destory() {
		try {
			pool.close();
		} catch (Exception e) {
			logger.error("关闭Thrift连接池失败", e);
		}
	}

	public static class Builder {
		private String serviceIP;
		private int servicePort;
		private int conTimeOut;
		private int maxActive;
		private int maxIdle;
		private int maxWait;
		private int minIdle;
		private boolean testOnBorrow;
		private boolean testOnReturn;
		private boolean testWhileIdle;

		public Builder setServiceIP(String serviceIP) {
			this.serviceIP = serviceIP;
			return this;
		}

		public Builder setServicePort(int servicePort) {
			this.servicePort = servicePort;
			return this;
		}

		public Builder setConTimeOut(int conTimeOut) {
			this.conTimeOut = conTimeOut;
			return this;
		}

		public Builder setMaxActive(int maxActive) {
			this.maxActive = maxActive;
			return this;
		}

		public Builder setMaxIdle(int maxIdle) {
			this.maxIdle = maxIdle;
			return this;
		}

		public Builder setMaxWait(int maxWait) {
			this.maxWait = maxWait;
			return this;
		}

		public Builder setMinIdle(int minIdle) {
			this.minIdle = minIdle;
			return this;
		}

		public Builder setTestOnBorrow(boolean testOnBorrow) {
			this.testOnBorrow = testOnBorrow;
			return this;
		}

		public Builder setTestOnReturn(boolean testOnReturn) {
			this.testOnReturn = testOnReturn;
			return this;
		}

		public Builder setTestWhileIdle(boolean testWhileIdle) {
			this.testWhileIdle = testWhileIdle;
			return this;
		}

		/**
		 * Each call makes a new pool and replaces the shared instance; SSOClientAPI keeps its
		 * provider in a local, so a socket still goes back through the provider that lent it.
		 */
		public ThriftConnectionProvider build() {
			instance = new ThriftConnectionProvider(this);
			return instance;
		}
	}
}
