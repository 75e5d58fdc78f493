/*
 * Launches ssostub.SSOServerStub with the tests' own classpath, writes its output to
 * target/sso-stub.log and speaks Thrift to it on port 2012. start() refuses when the port already
 * answers, then waits up to 100 × 100 ms for the child to listen; stop() kills the child and waits
 * for it to exit. Each client() call opens a new framed binary connection.
 */
package example;

import java.io.File;
import java.net.Socket;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;

import cn.quanoren.xhsso.api.thrift.SSOThriftService;
import cn.quanoren.xhsso.bean.SessionBean;

/** Runs the SSO server stand-in (stubs/) as a process of its own, and asks it about a GSID. */
class SsoServer {
	static Process process;

	static void start() throws Exception {
		try {
			new Socket("localhost", 2012).close();
			throw new IllegalStateException("port 2012 is taken: stop the other SSO server first");
		} catch (java.net.ConnectException free) {
		}
		process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "ssostub.SSOServerStub")
				.redirectErrorStream(true).redirectOutput(new File("target/sso-stub.log")).start();
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("localhost", 2012).close();
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("the SSO server stand-in did not start");
	}

	static void stop() throws Exception {
		process.destroy();
		// Waiting for exit lets the next start() find the port free.
		process.waitFor();
	}

	static SSOThriftService.Client client() throws Exception {
		TSocket socket = new TSocket("localhost", 2012);
		socket.open();
		return new SSOThriftService.Client(new TBinaryProtocol(new TFramedTransport(socket)));
	}

	static boolean isLive(String gsid) throws Exception {
		return client().checkGlobalSession(new SessionBean().setGSessionID(gsid)).isLegal();
	}

	static void endSession(String gsid) throws Exception {
		client().ssoLogout(new SessionBean().setGSessionID(gsid));
	}
}
