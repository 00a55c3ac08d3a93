package com.soltebex.util.crypto;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.inject.Inject;

public class HmacSigner {

    public static class SigningKeys {
        /**
         * Key for encryption.
         */
        private final SecretKey encryptionKey;

        /**
         * Key for authentication.
         */
        private final SecretKey authKey;

        /**
         * Initializes this {@code HmacSigner.SigningKeys} instance.
         *
         * @param encKey the encryption key.
         * @param authKey the authentication key.
         *
         * @throws  InvalidKeyException if HmacSHA1 rejects either of the keys.
         */
        public SigningKeys(SecretKey encKey, SecretKey authKey)
                throws InvalidKeyException {
            this.encryptionKey = encKey;
            this.authKey = authKey;

            // Check both keys against HmacSHA1 up front.
            Mac hmac = createMac();
            hmac.init(encKey);
            hmac.reset();
            hmac.init(authKey);
            hmac.reset();
        }

        public SecretKey getEncryptionKey() {
            return encryptionKey;
        }

        public SecretKey getAuthKey() {
            return authKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof SigningKeys)) {
                return false;
            }

            SigningKeys other = (SigningKeys) obj;
            return encryptionKey.equals(other.encryptionKey) &&
                    authKey.equals(other.authKey);
        }

        @Override
        public int hashCode() {
            return encryptionKey.hashCode() ^ authKey.hashCode();
        }

    }

    /**
     * Keys for encryption and authentication.
     */
    private final SigningKeys keys;

    /**
     * Bytes a sealed payload adds to its data: the 16-byte prefix and the 4-byte MAC.
     */
    private static final int OVERHEAD_LENGTH = 20;

    private static final int PREFIX_LENGTH = 16;

    /**
     * Output length of HmacSHA1, the size of one keystream block.
     */
    private static final int MAC_BLOCK_LENGTH = 20;

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Packs a millisecond timestamp into seconds (high 32 bits) and microseconds (low bits).
     *
     * @param t timestamp in milliseconds
     * @return the packed 64 bit value
     */
    private static long packTimestamp(long t) {
        return (t / 1000) << 32 | (t % 1000) * 1000;
    }

    private static Mac createMac() {
        try {
            return Mac.getInstance("HmacSHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public HmacSigner(SigningKeys keys) {
        this.keys = keys;
    }

    /**
     * Base64 encoding without NO_PADDING, NO_WRAP or CRLF.
     *
     * @param payload Byte payload to encode.
     * @return Base64 encoded string.
     */
    protected String encodeBase64(byte[] payload) {
        return payload == null ? null : Base64.encodeToString(payload, Base64.DEFAULT);
    }

    protected byte[] buildBlock(int dataLength, byte[] rndBuffer) {
        byte[] result = new byte[dataLength + OVERHEAD_LENGTH];
        if (rndBuffer == null) {
            ByteBuffer bb = ByteBuffer.wrap(result);
            long packedTimestamp = packTimestamp(System.currentTimeMillis());
            bb.putLong(0, packedTimestamp);
            bb.putLong(8, RANDOM.nextLong());
        } else {
            System.arraycopy(rndBuffer, 0, result, 0, Math.min(PREFIX_LENGTH, rndBuffer.length));
        }
        return result;
    }

    private void applyKeystream(byte[] input) {
        final int payloadLength = input.length;
        final int plainTextLength = payloadLength - OVERHEAD_LENGTH;
        final int numBlocks = (plainTextLength + MAC_BLOCK_LENGTH - 1 /* round up in integer division */)
                / MAC_BLOCK_LENGTH;

        // Hash the prefix and a counter to get the keystream blocks of the entire payload.
        Mac encMacInstance = createMac();
        // MAC output followed by the counter bytes.
        byte[] hmacBlock = new byte[MAC_BLOCK_LENGTH + 3];
        int nextHmacBlock = 0;
        for (int blockNum = 0; blockNum < numBlocks; blockNum++) {
            int offset = blockNum * MAC_BLOCK_LENGTH;
            int textBlockSize = Math.min(plainTextLength - offset, MAC_BLOCK_LENGTH);

            byte[] cipherBlock;
            try {
                encMacInstance.reset();
                encMacInstance.init(keys.getEncryptionKey());
                encMacInstance.update(input, 0, PREFIX_LENGTH);
                if (nextHmacBlock != 0) {
                    encMacInstance.update(hmacBlock, MAC_BLOCK_LENGTH, nextHmacBlock);
                }
                encMacInstance.doFinal(hmacBlock, 0);
                cipherBlock = hmacBlock;
            } catch (ShortBufferException e) {
                throw new IllegalStateException(e);
            } catch (InvalidKeyException e) {
                throw new IllegalStateException(e);
            }

            // Encrypt the plaintext
            for (int i = 0; i < textBlockSize; i++) {
                input[offset + PREFIX_LENGTH + i] ^= cipherBlock[i];
            }

            // Generate the next keystream block
            Arrays.fill(hmacBlock, 0, MAC_BLOCK_LENGTH, (byte)0);
            if (nextHmacBlock != 0) {
                if (++hmacBlock[nextHmacBlock + MAC_BLOCK_LENGTH - 1] == 0) {
                    // Move on to the next counter byte once this one overflows.
                    nextHmacBlock++;
                }
            } else {
                nextHmacBlock++;
            }
        }
    }

    /**
     * Writes the MAC into the last 4 bytes of a copy of the input and encrypts its data.
     *
     * @param input Input raw string.
     * @return HMAC signed message.
     */
    public byte[] sign(byte[] input) {
        byte[] newInput = input.clone();
        ByteBuffer bb = ByteBuffer.wrap(newInput);
        bb.putInt(newInput.length - 4, computeMac(newInput));
        applyKeystream(newInput);
        return newInput;
    }

    /**
     * Compute an HMAC over the provided payload.
     *
     * @param input Payload input.
     * @return The digest verifier of the payload.
     */
    private int computeMac(byte[] input) {
        try {
            // The data is hashed first, then the prefix.
            Mac mac = createMac();
            mac.init(keys.getAuthKey());
            mac.update(input, PREFIX_LENGTH, input.length - OVERHEAD_LENGTH);
            mac.update(input, 0, PREFIX_LENGTH);
            byte[] hash = mac.doFinal();
            return ByteArrays.toInt(hash);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Signs a given payload by format specification.
     *
     * The structure of the signed output is as follows:
     * - N: length of the raw payload.
     * - [0, 16): a 16-byte prefix made up of an 8-byte timestamp and an 8-byte random block.
     * - [16, 16 + N): the raw payload itself, after going through a keystream cipher.
     * - [16 + N, 20 + N): a 4-byte HMAC verifier of the payload and the prefix.
     *
     * @param strBytes The raw plaintext input.
     * @return The encoded signed payload.
     */
    public byte[] seal(byte[] strBytes) {
        byte[] outBytes = strBytes.clone();
        ByteBuffer bb = ByteBuffer.wrap(outBytes);

        bb.putInt(outBytes.length - 4, computeMac(outBytes));

        applyKeystream(outBytes);

        return outBytes;
    }

    public static class SignedEncoder extends HmacSigner {

        @Inject
        public SignedEncoder(SigningKeys keys) {
            super(keys);
        }

        /**
         * Returns a base64 encoding signed timestamp.
         *
         * @param timestampMicros The timestamp to sign.
         * @return Base64-encoded signed timestamp.
         */
        private String encodeTimestamp(long timestampMicros, byte[] testRandomBlock) {
            return encodeBase64(buildTimestampBlock(timestampMicros, testRandomBlock));
        }
        /**
         * @param string Text to encode.
         * @param testRandomBlock prefix to use, or null for a fresh one
         * @return Raw signed output of specified input. Buffer structure:
         * [0, 16): 16-byte prefix.
         * [16, 16 + n): the string bytes.
         * [16 + n, 20 + n): MAC of the string and the prefix.
         */
        private byte[] encodePayload(String string, byte[] testRandomBlock) {
            byte[] outbuffer = buildBlock(string.getBytes().length, testRandomBlock);
            System.arraycopy(string.getBytes(), 0, outbuffer, PREFIX_LENGTH, string.getBytes().length);
            return seal(outbuffer);
        }

        private byte[] buildTimestampBlock(long timestampMicros, byte[] testRandomBlock) {
            byte[] outbuffer = buildBlock(8, testRandomBlock);
            ByteBuffer.wrap(outbuffer).putLong(PREFIX_LENGTH, timestampMicros);
            return sign(outbuffer);
        }

        /**
         * Returns a base64 encoded signed timestamp.
         *
         * @param  timestamp The timestamp to sign.
         * @return Base64-encoded signed timestamp.
         */
        public String encodeDouble(double timestamp) {
            return encodeTimestamp((long) (timestamp * 1e6), null);
        }

        /**
         * Returns a base64 encoded authenticated string.
         *
         * @param string The string to authenticate.
         * @return Signed string blob, base64 encoded.
         */
        public String encodeString(String string) {
            return encodeBase64(encodePayload(string, null));
        }
    }
}
