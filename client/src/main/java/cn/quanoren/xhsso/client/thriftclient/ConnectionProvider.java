/*
 * Declares how callers obtain a Thrift TSocket and hand it back.
 */
package cn.quanoren.xhsso.client.thriftclient;

import org.apache.thrift.transport.TSocket;

public interface ConnectionProvider {

    TSocket getConnection();

    void returnCon(TSocket socket);
}
