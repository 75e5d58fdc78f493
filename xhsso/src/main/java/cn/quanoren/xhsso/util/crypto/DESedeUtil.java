/*
 * Encrypts and decrypts UTF-8 text with triple DES, deriving the same 24-byte key from the
 * passphrase in both directions.
 */
package cn.quanoren.xhsso.util.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加解密。密文为URL安全的Base64（无填充），可直接放入Cookie。
 */
public class DESedeUtil {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encrypt(String plain, String key) throws Exception {
		byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(UTF8));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
	}

	public static String decrypt(String encrypted, String key) throws Exception {
		byte[] data = Base64.getUrlDecoder().decode(encrypted);
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), UTF8);
	}

	// 3DES密钥为24字节，取密钥串SHA-256摘要的前24字节
	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8)), 24);
		// ECB with PKCS5 padding fills whole 8-byte blocks: a 19-byte text becomes 24 bytes, which
		// encode to 32 Base64 characters. The same text and passphrase always give the same
		// output.
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "DESede"));
		return cipher;
	}
}
