/*
 * Implements the servlet HttpSession on top of an external store. Each attribute is kept in
 * memcached or redis under the key appName_sessionid_name, and XSessionConfig.isUseRedis() picks
 * the backend again on every call. An instance holds only the id, app name, interval in
 * milliseconds and cookie name. The client and pool are static fields shared by all instances and
 * filled by XSessionUtils.getSession, so that call must come first. Store errors are logged and
 * swallowed, and reads then return null or -1. The Obj and TTL methods use the caller's key
 * without any prefix.
 */
package cn.quanoren.xhsso.sessionutils;

import cn.quanoren.xhsso.sessionutils.config.XSessionConfig;
import cn.quanoren.xhsso.util.TimeUtil;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.exception.MemcachedException;

import org.apache.commons.lang.SerializationUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.util.SafeEncoder;

@SuppressWarnings("unused")
public class XSession implements HttpSession {
	private static Logger logger = Logger.getLogger("XSESSION");
	protected String sessionid;
	protected String appName;
	/**
	 * Lifetime in milliseconds; TimeUtil.millis2second turns it into the expiry handed to the
	 * store on each write and touch.
	 */
	protected int interval;
	protected XSessionConfig config = null;
	/**
	 * Static and shared by every session; assigned by XSessionUtils.getSession, so they stay null
	 * until that has run.
	 */
	protected static MemcachedClient mcs = null;
	protected static JedisPool jedisPool = null;
	protected String cookieName;

	public String getCookieName() {
		return cookieName;
	}

	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}

	/**
	 * 取得当前Session(memcached或redis)中的key的个数
	 * 
	 * @return key个数
	 */
	public long getSessionCount() {
		// -1 stays as the result when the backend call fails.
		long count = -1;
		if (!XSessionConfig.isUseRedis()) {
			count = this.getSessionCountFromMemcached();
		} else {
			count = this.getSessionCountFromRedis();
		}
		return count;
	}

	/**
	 * 从redis取得当前Session的key个数
	 * 
	 * @return key个数
	 */
	private long getSessionCountFromRedis() {
		Jedis jedis = jedisPool.getResource();
		try {
			// dbSize counts every key in the selected redis database, including keys that are not
			// session attributes of this app.
			return jedis.dbSize();
		} catch (Exception exp) {
			logger.error(exp);
			// A connection that threw is handed back as broken and the variable is nulled, so the
			// finally block does not also return it to the pool as healthy.
			jedisPool.returnBrokenResource(jedis);
			jedis = null;
			return -1;
		} finally {
			if (jedis != null)
				jedisPool.returnResource(jedis);
		}
	}

	/**
	 * 从memcached取得当前Session的key个数
	 * 
	 * @return key个数
	 */
	private long getSessionCountFromMemcached() {
		long count = -1;
		try {
			long total = 0;
			// getServers() is a space-separated list of host:port entries; for "a:11211 b:11212"
			// this asks each of the two servers for its stats and adds up their curr_items values.
			for (String singleMem : StringUtils.split(
					XSessionConfig.getServers(), " ")) {
				Map<String, String> stats = mcs
						.stats(new InetSocketAddress(StringUtils.split(
								singleMem, ":")[0], Integer.parseInt(StringUtils
								.split(singleMem, ":")[1])));
				// A server whose stats lack curr_items makes parseLong throw
				// NumberFormatException; any caught failure leaves count at -1 and drops the
				// partial total.
				total = total + Long.parseLong(stats.get("curr_items"));
			}
			count = total;
		} catch (NumberFormatException e) {
			logger.error(e);
		} catch (MemcachedException e) {
			logger.error(e);
		} catch (InterruptedException e) {
			logger.error(e);
		} catch (TimeoutException e) {
			logger.error(e);
		}
		return count;
	}

	@Override
	public String getId() {
		return this.sessionid;
	}

	@Override
	public long getLastAccessedTime() {
		return 0;
	}

	@Override
	public ServletContext getServletContext() {
		return null;
	}

	/**
	 * Widening to long before multiplying makes large inputs clamp instead of wrapping: 3,000,000
	 * s gives 3,000,000,000 ms, which is cut to Integer.MAX_VALUE.
	 */
	@Override
	public void setMaxInactiveInterval(int interval) {
		// seconds, as the servlet API gives them; kept in milliseconds like session.interval
		this.interval = (int) Math.min(interval * 1000L, Integer.MAX_VALUE);
	}

	@Override
	public int getMaxInactiveInterval() {
		// Integer division drops sub-second remainders: 1,500 ms reads back as 1.
		return this.interval / 1000;
	}

	@Override
	public HttpSessionContext getSessionContext() {
		return null;
	}

	/**
	 * 使用带【sid】的方式获取属性.
	 *
	 * @param sid
	 *            : 设置该属性时的sessionid,appName+sid+name构成key
	 * @param name
	 *            : 属性名，appName+sid+name构成key
	 * @param isTouch
	 *            : 是否刷新其生存时间
	 * @return 属性值，若属性不存在则返回null
	 */
	public Object getAttribute(String sid, String name, boolean isTouch) {
		// Same key scheme as getAttribute(String, boolean) but with a caller-supplied id, so
		// attributes stored under another session id can be read; appName "app", sid "s1" and name
		// "user" give app_s1_user.
		String key = sid + "_" + name;
		if (this.appName != null && !StringUtils.isEmpty(this.appName))
			key = this.appName + "_" + key;
		if (logger.isDebugEnabled()) {
			logger.debug("XSession.getAttribute with key(" + key + "), isTouch:"
					+ isTouch + " ...");
		}

		Object o = null;
		if (!XSessionConfig.isUseRedis()) {
			o = getAttributeFromMemcached(isTouch, key);
		} else {
			o = getAttributeFromRedis(isTouch, key);
		}
		return o;
	}

	@Override
	public Object getAttribute(String name) {
		// Plain servlet reads always refresh the key's expiry.
		return getAttribute(name, true);
	}

	/**
	 * 根据key获取相应的object
	 *
	 * @param name
	 *            key
	 * @param isTouch
	 *            是否延长生存时间
	 * @return object
	 * @see #getAttribute(String)
	 */
	public Object getAttribute(String name, boolean isTouch) {
		// With appName "app", session id "abc" and name "user" the key is app_abc_user; a null or
		// empty appName gives abc_user.
		String key = this.sessionid + "_" + name;
		if (this.appName != null && !StringUtils.isEmpty(this.appName))
			key = this.appName + "_" + key;
		if (logger.isDebugEnabled()) {
			logger.debug("XSession.getAttribute with key(" + key + "), isTouch:"
					+ isTouch + " ...");
		}

		Object o = null;
		if (!XSessionConfig.isUseRedis()) {
			o = this.getAttributeFromMemcached(isTouch, key);
		} else {
			o = this.getAttributeFromRedis(isTouch, key);
		}
		return o;
	}

	/**
	 * 从redis中按原始key读取JSON字符串并转换为指定类型的对象，仅在使用redis时可用.
	 *
	 * @param clazz
	 *            目标类型
	 * @param name
	 *            key,未做任何跟AppName相关处理
	 * @param isTouch
	 *            是否延长生存时间
	 * @return 转换后的对象，转换失败时返回null
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAttributeObj(Class<?> clazz, String name, boolean isTouch) {
		if (!XSessionConfig.isUseRedis()) {
			throw new IllegalStateException("当前XSession配置为使用memcached存储，请使用getAttribute方法来获取session对象");
		}
		// The name is used as the key unchanged, matching setAttributeObj, which also writes with
		// the caller's unprefixed key.
		String jsonObj = (String) this.getAttributeFromRedis(isTouch, name);
		try {
			// Parse failures are logged and turned into null.
			return (T) JSON.parseObject(jsonObj, clazz);
		} catch (Exception exp) {
			logger.error(exp);
			return null;
		}
	}

	/**
	 * 根据key,和isTouch从redis取得value值
	 * 
	 * @param isTouch
	 * @param key
	 */
	private Object getAttributeFromRedis(boolean isTouch, String key) {
		Jedis jedis = jedisPool.getResource();
		Object o = null;
		try {
			// a value that is not a String was stored Java-serialized, starting with 0xACED
			byte[] bytes = jedis.get(SafeEncoder.encode(key));
			// The length test keeps a one-byte value from indexing past the end; any other
			// non-null value is decoded to a String, and a missing key leaves o null.
			if (bytes != null && bytes.length > 1 && bytes[0] == (byte) 0xAC && bytes[1] == (byte) 0xED) {
				o = SerializationUtils.deserialize(bytes);
			} else if (bytes != null) {
				o = SafeEncoder.encode(bytes);
			}
			// The expiry is refreshed even when the key was missing, in which case redis has
			// nothing to expire.
			if (isTouch) {
				// reset timeout
				jedis.expire(key, TimeUtil
						.millis2second(this.interval));
			}
		} catch (Exception exp) {
			logger.error(exp);
			jedisPool.returnBrokenResource(jedis);
			jedis = null;
			// If only the expire call failed, the value already read is still returned.
			return o;
		} finally {
			if (jedis != null)
				jedisPool.returnResource(jedis);
		}
		return o;
	}

	/**
	 * 根据key,isTouch参数从memcached获取对象值
	 * 
	 * @param isTouch
	 * @param key
	 */
	private Object getAttributeFromMemcached(boolean isTouch, String key) {
		Object o = null;
		try {
			// getAndTouch fetches and resets the expiry in one call; without touch the existing
			// expiry is kept.
			if (isTouch)
				o = mcs.getAndTouch(key, TimeUtil.millis2second(this.interval));
			else
				o = mcs.get(key);
		} catch (TimeoutException e) {
			logger.error(e);
		} catch (InterruptedException e) {
			logger.error(e);
		} catch (MemcachedException e) {
			logger.error(e);
		}
		return o;
	}

	@Override
	public Object getValue(String name) {
		return getAttribute(name);
	}

	@Override
	public Enumeration getAttributeNames() {
		return null;
	}

	@Override
	public String[] getValueNames() {
		return null;
	}

	@Override
	public void setAttribute(String name, Object value) {
		// Uses the session's own interval, so the written key expires one full interval after this
		// write.
		this.setAttribute(name, value, this.interval);
	}

	/**
	 * 使用指定的sid设置属性.
	 *
	 * @param sid
	 *            sessionId
	 * @param name
	 *            属性名
	 * @param value
	 *            属性值
	 * @param _interval
	 *            生存时间
	 */
	public void setAttribute(String sid, String name, Object value,
			int _interval) {
		// A null value does not delete the attribute; the call just does nothing, so removal has
		// to go through removeAttribute.
		if (value == null || name == null || StringUtils.isEmpty(name))
			return;

		String key = sid + "_" + name;
		if (this.appName != null && !StringUtils.isEmpty(this.appName))
			key = this.appName + "_" + key;
		if (logger.isDebugEnabled()) {
			logger.debug("XSession.setAttribute with key(" + key + ") ...");
		}
		if (!XSessionConfig.isUseRedis()) {
			this.setAttributeToMemcached(value, _interval, key);
		} else {
			this.setAttributeToRedis(value, _interval, key);
		}

	}

	public void setAttribute(String name, Object value, int _interval) {
		if (value == null || name == null || StringUtils.isEmpty(name))
			return;
		String key = this.sessionid + "_" + name;
		if (this.appName != null && !StringUtils.isEmpty(this.appName))
			key = this.appName + "_" + key;
		if (logger.isDebugEnabled()) {
			logger.debug("XSession.setAttribute with key(" + key + ") ...");
		}
		if (!XSessionConfig.isUseRedis()) {
			this.setAttributeToMemcached(value, _interval, key);
		} else {
			this.setAttributeToRedis(value, _interval, key);
		}
	}

	/**
	 * 设置object类型（java Bean），以JSON格式存入redis，
	 * 使用时请递归检查你有没有定义get()或is()方法，否则json不会转换.
	 * 
	 * @param key
	 *            键值，未做任何跟AppName相关处理
	 * @param obj
	 *            需要保存到redis的对象
	 */
	public void setAttributeObj(String key, Object obj) {
		setAttributeObj(key, obj, this.interval);
	}

	/**
	 * 设置obj到redis
	 * 
	 * @param key
	 * @param obj
	 * @param _interval
	 *            生存期限
	 */
	public void setAttributeObj(String key, Object obj, int _interval) {
		// Goes straight to setAttributeToRedis with the caller's key unprefixed, so
		// getAttributeObj and getRedisTTL must be given the same raw key.
		String jsonStr = JSON.toJSONString(obj);
		setAttributeToRedis(jsonStr, _interval, key);
	}

	/**
	 * 设置key,value并设置到redis
	 * 
	 * @param value
	 *            属性值
	 * @param _interval
	 *            生存时间
	 * @param key
	 *            键值
	 */
	private void setAttributeToRedis(Object value, int _interval, String key) {
		Jedis jedis = jedisPool.getResource();
		try {
			// Strings are written as plain text so reads can return them as-is and getAttributeObj
			// can parse them; other values are Java-serialized, and a value that is not
			// Serializable fails the cast, is caught below and logged, and nothing is written.
			if (value instanceof String) {
				jedis.set(key, (String) value);
			} else {
				jedis.set(SafeEncoder.encode(key), SerializationUtils.serialize((Serializable) value));
			}
			// Expiry is applied by a separate command after the set.
			jedis.expire(key,
					TimeUtil.millis2second(_interval));
		} catch (Throwable thr) {
			logger.error(thr);
			jedisPool.returnBrokenResource(jedis);
			jedis = null;
			return;
		} finally {
			if (jedis != null)
				jedisPool.returnResource(jedis);
		}

	}

	/**
	 * 设置key,value并设置到memcached
	 * @param value
	 * @param _interval
	 * @param key
	 */
	private void setAttributeToMemcached(Object value, int _interval,
			String key) {
		try {
			// Failures are only logged, so the caller gets no sign that the write was lost.
			mcs.set(key, TimeUtil.millis2second(_interval), value);
		} catch (TimeoutException e) {
			logger.error(e);
		} catch (InterruptedException e) {
			logger.error(e);
		} catch (MemcachedException e) {
			logger.error(e);
		}
	}

	@Override
	public void putValue(String name, Object value) {
		this.setAttribute(name, value);
	}

	/**
	 * 以指定的生存时间设置属性.
	 *
	 * @param name
	 * @param value
	 * @param _interval
	 * @see javax.servlet.http.HttpSession#putValue(java.lang.String,
	 *      java.lang.Object)
	 * @see #setAttribute(String, Object, int)
	 */
	public void pubValue(String name, Object value, int _interval) {
		this.setAttribute(name, value, _interval);
	}

	@Override
	public void removeAttribute(String name) {
		// Empty names are ignored; the key is built the same way as in setAttribute, so this
		// deletes exactly what that method wrote.
		if (name == null || StringUtils.isEmpty(name))
			return;

		String key = this.sessionid + "_" + name;
		if (this.appName != null && !StringUtils.isEmpty(this.appName))
			key = this.appName + "_" + key;
		if (!XSessionConfig.isUseRedis()) {
			this.removeFromMemcached(key);
		} else {
			this.removeFromRedis(key);
		}
	}

	/**
	 * 从redis中删除指定key的value
	 * 
	 * @param key
	 */
	private void removeFromRedis(String key) {
		Jedis jedis = jedisPool.getResource();
		try {
			jedis.del(key);
		} catch (Exception exp) {
			logger.error(exp);
			jedisPool.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			if (jedis != null)
				jedisPool.returnResource(jedis);
		}
	}

	/**
	 * 从memcached服务器中删除指定key的value
	 * 
	 * @param key
	 */
	private void removeFromMemcached(String key) {
		try {
			mcs.delete(key);
		} catch (TimeoutException e) {
			logger.error(e);
		} catch (InterruptedException e) {
			logger.error(e);
		} catch (MemcachedException e) {
			logger.error(e);
		}
	}

	@Override
	public void removeValue(String name) {
		this.removeAttribute(name);
	}

	@Override
	public void invalidate() {
	}

	@Override
	public boolean isNew() {
		return false;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Override
	public long getCreationTime() {
		return 0;
	}

	/**
	 * 取得redis key剩余生存时间
	 * 
	 * @param key
	 *            key,未做任何跟AppName相关处理
	 * @return redis返回的剩余时间（s）；未使用redis或出错时返回-1
	 */
	public long getRedisTTL(String key) {
		// The key is used as given; memcached mode and errors both give -1, which redis also
		// reports for a key with no expiry, so -1 alone does not tell these cases apart.
		if (!XSessionConfig.isUseRedis()) {
			return -1;
		}
		Jedis jedis = jedisPool.getResource();
		try {
			return jedis.ttl(key);
		} catch (Exception exp) {
			logger.error(exp);
			jedisPool.returnBrokenResource(jedis);
			jedis = null;
		} finally {
			if (jedis != null)
				jedisPool.returnResource(jedis);
		}
		return -1;
	}
}
