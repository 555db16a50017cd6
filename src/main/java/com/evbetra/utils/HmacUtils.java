/*
 * Computes an HMAC-SHA1 of a message under a fixed key string built into the class and returns it
 * as a hex string. calcHmacEncription produces the MAC, and toHex encodes its 20 bytes as 40
 * characters.
 */
package com.evbetra.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils
{
	// Lower-case hex encoding, high nibble first
	private static String toHex(byte[] bytes)
	{
		StringBuilder builder = new StringBuilder();
		int length = bytes.length;
		for (int index = 0; index < length; index++)
		{
			byte messageByte = bytes[index];
			// The byte is sign-extended to an int, so the mask drops the extra bits and leaves a 0
			// to 15 value.
			int nibble = messageByte >>> 4 & 0xF;
			for (int half = 0; half < 2; half++)
			{
				// Values 0 to 9 map to the characters '0' to '9', and 10 to 15 map to 'a' to 'f',
				// so byte 0x3C gives "3c".
				if (nibble >= 0 && nibble <= 9)
				{
					nibble += 48;
				}
				else
				{
					nibble -= 10;
					nibble += 97;
				}
				char charRep = (char) nibble;
				builder.append(charRep);

				nibble = messageByte & 0xF;
			}
		}
		return builder.toString();
	}

	public static String calcHmacEncription(String messageString) throws Exception
	{
		SecretKeySpec keySpec;
		Mac mac;

		keySpec = new SecretKeySpec("HMAC_SECRET_KEY_PLACEHOLDER".getBytes(), "HmacSHA1");
		mac = Mac.getInstance("HmacSHA1");
		mac.init(keySpec);
		// getBytes uses the platform default charset for both the key and the message.
		return toHex(mac.doFinal(messageString.getBytes()));
	}
}
