/*
 * Turns text into the lower-case hex MD5 of its UTF-8 bytes, 32 characters long; any failure is
 * logged and gives an empty string.
 */
package app.util.system;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtil {

	// MD5, in lower-case hex
	public static String hash(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				// %02x prints a negative byte as its unsigned value, e.g. -1 as ff, and pads 10 to
				// 0a.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			Logger.e("HashUtil", "hash exception:" + e);
			return "";
		}
	}
}
