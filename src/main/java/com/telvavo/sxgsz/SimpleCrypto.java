/*
 * Encrypts strings with AES under a key derived from a seed and carries the ciphertext as
 * uppercase hex. Decrypt undoes each step in reverse, so both calls must use the same seed.
 */
package com.telvavo.sxgsz;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCrypto {

	public static String encrypt(String seed, String cleartext) throws Exception {
		byte[] result = getCipher(seed, Cipher.ENCRYPT_MODE).doFinal(cleartext.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		// Masking keeps a negative byte as two hex digits, so -1 prints as FF. Padding makes the
		// output a multiple of 32 hex characters: 11 UTF-8 bytes become 16 bytes, shown as 32
		// characters.
		for (byte b : result)
			hex.append(String.format("%02X", b & 0xff));
		return hex.toString();
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		// Each pair of hex digits becomes one byte, and a trailing odd character is ignored.
		byte[] enc = new byte[encrypted.length() / 2];
		for (int i = 0; i < enc.length; i++)
			enc[i] = (byte) Integer.parseInt(encrypted.substring(2 * i, 2 * i + 2), 16);
		return new String(getCipher(seed, Cipher.DECRYPT_MODE).doFinal(enc), "UTF-8");
	}

	// 密钥取种子的 SHA-256 摘要前 16 字节; ECB 无随机向量, 同样的明文得同样的密文
	private static Cipher getCipher(String seed, int mode) throws Exception {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8")), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}
}
