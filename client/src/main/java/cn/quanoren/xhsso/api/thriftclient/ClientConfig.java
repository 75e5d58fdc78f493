package cn.quanoren.xhsso.api.thriftclient;

import cn.quanoren.xhsso.client.filter.GeneralSSOFilter;

/**
 * 客户端配置。ClientConfig.tConfig即GeneralSSOFilter.Config.tConfig：从备用Redis加载的Thrift配置
 * 由此写入，重建连接池时读取的是同一份配置。
 */
public class ClientConfig extends GeneralSSOFilter.Config {
}
