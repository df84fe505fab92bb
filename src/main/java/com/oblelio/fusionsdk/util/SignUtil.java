/*
 * Hashes text with MD5 into 32 lower-case hex digits.
 */
package com.oblelio.fusionsdk.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtil {
	/** MD5 of the UTF-8 text, as lower-case hex. */
	public static String sign(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("utf-8")))) {
				// & 0xff stops negative bytes from sign-extending, so -1 prints as ff; %02x pads
				// 10 to 0a, keeping two digits per byte.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
