/*
 * Turns a URL-safe Base64 string into '0'/'1' characters, eight per decoded byte, high bit first.
 */
package com.soltebex.util.consent;

import android.util.Base64;

public class BitStrings {

    public static String decodeToBits(String encoded) {
        final byte[] decoded = decodeUrlBase64(encoded);
        return toBitString(decoded);
    }

    public static String toBitString(byte[] values) {
        String bits = "";
        for (byte v : values) {
            // Masking with 0xFF reads each byte as 0 to 255, so -1 gives "11111111", and padding
            // makes 5 give "00000101".
            bits += String.format("%8s", Integer.toBinaryString(v & 0xFF)).replace(' ', '0');
        }
        return bits;
    }

    private static byte[] decodeUrlBase64(String base64) {
        String encoded = base64.replaceAll("-", "+").replaceAll("_", "/");
        return Base64.decode(encoded.getBytes(), Base64.NO_WRAP);
    }
}
