/*
 * Checks that the Thrift beans Configuration and FullUserInfo come through the binary protocol,
 * the tuple protocol and Java serialization unchanged. It also checks that a Configuration missing
 * required fields cannot be written, and that the tuple protocol keeps optional fields apart as
 * set, empty or unset.
 */
package cn.quanoren.xhsso.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.Test;

public class BeanEncodingTest {

	@SuppressWarnings("rawtypes")
	private static void assertRoundTrips(TBase bean, TBase empty1, TBase empty2, TBase empty3) throws Exception {
		new TDeserializer(new TBinaryProtocol.Factory()).deserialize(empty1,
				new TSerializer(new TBinaryProtocol.Factory()).serialize(bean));
		assertEquals(bean, empty1);
		new TDeserializer(new TTupleProtocol.Factory()).deserialize(empty2,
				new TSerializer(new TTupleProtocol.Factory()).serialize(bean));
		assertEquals(bean, empty2);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(bean);
		out.close();
		Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(bean, back);
	}

	@Test
	public void configurationEncodings() throws Exception {
		Configuration conf = new Configuration("http://sso/login", "http://sso/reg", "a.com,b.com", "/", 60);
		assertRoundTrips(conf, new Configuration(), new Configuration(), new Configuration());
		// This optional field is set after construction. The tuple protocol records set optional
		// fields in a bit set, so this checks that the flag is written and read back.
		conf.setDefaultUrlAfterLogin("http://app/");
		Configuration back = new Configuration();
		new TDeserializer(new TTupleProtocol.Factory()).deserialize(back,
				new TSerializer(new TTupleProtocol.Factory()).serialize(conf));
		assertEquals("http://app/", back.getDefaultUrlAfterLogin());
	}

	@Test(expected = TProtocolException.class)
	public void configurationRequiresItsFields() throws Exception {
		// Writing validates required fields first, and the other required string fields are still
		// unset, so serialize throws.
		new TSerializer(new TBinaryProtocol.Factory()).serialize(new Configuration().setGlobalLoginUrl("x"));
	}

	@Test
	public void fullUserInfoEncodings() throws Exception {
		FullUserInfo info = new FullUserInfo();
		info.setUsername("alice");
		info.setCity("Beijing");
		info.setSignature("");
		assertRoundTrips(info, new FullUserInfo(), new FullUserInfo(), new FullUserInfo());
		FullUserInfo back = new FullUserInfo();
		new TDeserializer(new TTupleProtocol.Factory()).deserialize(back,
				new TSerializer(new TTupleProtocol.Factory()).serialize(info));
		// tel was never set and comes back unset, while the empty signature comes back as ""
		// rather than null.
		assertNull(back.getTel());
		assertFalse(back.isSetTel());
		assertEquals("", back.getSignature());
	}
}
