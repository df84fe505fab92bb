/*
 * Decrypts a byte array with AES, using the provider's default mode and padding for plain "AES". A
 * key of the wrong length, or data that fails to decrypt or unpad, throws a
 * GeneralSecurityException and yields null.
 */
package com.oblelio.fusionsdk.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {
	/** AES with the 16-byte key as given; null when the data does not decrypt. */
	public static byte[] decrypt(byte[] data, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			JyLog.e(e.getMessage(), e);
			return null;
		}
	}
}
