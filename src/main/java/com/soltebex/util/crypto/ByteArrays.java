package com.soltebex.util.crypto;

public class ByteArrays {

    /**
     * Reads the first 4 bytes as a big-endian int.
     */
    public static int toInt(byte[] bytes) {
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }
}
