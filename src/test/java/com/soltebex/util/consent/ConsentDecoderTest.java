/*
 * Checks ConsentDecoder.decode against consent strings built bit by bit. The cases are a vendor
 * bit field, a list of ranges under both default values, and strings cut short, which must decode
 * to null.
 */
package com.soltebex.util.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentDecoderTest {

    /**
     * Left-pads the binary digits of value with zeros to width bits. A value that needs more than
     * width bits makes repeat throw.
     */
    private static String bits(long value, int width) {
        String s = Long.toBinaryString(value);
        return "0".repeat(width - s.length()) + s;
    }

    /** A TCF v1.1 consent string: header with purposes 1 to 3 allowed, then the vendor section given. */
    private static String consent(int maxVendorId, String vendorSection) {
        // The header fields use TCF v1.1 order and widths: version, created, updated, CMP id and
        // version, consent screen, language, vendor list version, 24 purpose bits and the max
        // vendor id.
        String b = bits(1, 6) + bits(15100000000L, 36) + bits(15100000000L, 36) + bits(7, 12) + bits(1, 12)
                + bits(3, 6) + bits(4, 6) + bits(17, 6) + bits(8, 12)
                + "111" + "0".repeat(21) + bits(maxVendorId, 16) + vendorSection;
        // Pads to whole bytes. The header is 172 bits, so a 7-bit vendor section gives 179 bits,
        // which gets 5 zeros to make 23 bytes; a length already aligned gets none.
        b += "0".repeat((8 - b.length() % 8) % 8);
        byte[] bytes = new byte[b.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(b.substring(i * 8, i * 8 + 8), 2);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    @Test
    public void bitFieldGivesTheVendorsWhoseBitIsSet() {
        // In the bit-field section the type bit is 0, followed by one bit per vendor from 1 to 6,
        // so 010011 sets vendors 2, 5 and 6.
        VendorConsent consent = ConsentDecoder.decode(consent(6, "0" + "010011"));
        assertEquals(Arrays.asList(2, 5, 6), consent.getVendors());
    }

    @Test
    public void rangesListTheVendorsOrTheirComplementFromOne() {
        // There are two entries: vendor 3 alone, then the range 5 to 6. With default 0 they are
        // the consented vendors; with default 1 the result is their complement within 1 to 8.
        String entries = bits(2, 12) + "0" + bits(3, 16) + "1" + bits(5, 16) + bits(6, 16);
        assertEquals(Arrays.asList(3, 5, 6), ConsentDecoder.decode(consent(8, "1" + "0" + entries)).getVendors());
        assertEquals(Arrays.asList(1, 2, 4, 7, 8), ConsentDecoder.decode(consent(8, "1" + "1" + entries)).getVendors());
    }

    @Test
    public void aStringCutShortIsRefused() {
        String full = consent(400, "0" + "1".repeat(400));
        // Dropping 20 Base64 characters removes 120 bits of the bit field. Keeping only 16
        // characters leaves 96 bits, less than the 172-bit header.
        assertNull(ConsentDecoder.decode(full.substring(0, full.length() - 20)));
        assertNull(ConsentDecoder.decode(full.substring(0, 16)));
    }
}
