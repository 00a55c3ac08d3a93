/*
 * Decodes a Base64 vendor consent string into a VendorConsent by reading fixed-width fields from
 * its bit string in a set order. BitReader hands out bits front to back, so each take must happen
 * in sequence. The header fields come first, then a one-bit flag picks readBitfield or readRanges
 * for the vendor section. A missing or malformed field makes decode return null rather than throw.
 */
package com.soltebex.util.consent;

import java.util.ArrayList;
import java.util.Date;

public class ConsentDecoder {

    private static ArrayList<Integer> readBitfield(ConsentDecoder.BitReader reader,
                                                   int maxVendorId) {
        // take returns fewer bits when the input runs out, so a short string fails the length
        // check and yields null.
        final String bitFieldBits = reader.take(maxVendorId);
        if (bitFieldBits.length() != maxVendorId) {
            return null;
        }
        return bitsToIds(bitFieldBits);
    }

    /**
     * Maps set bits to 1-based positions: "0101" gives [2, 4].
     */
    private static ArrayList<Integer> bitsToIds(String bits) {
        ArrayList<Integer> ids = new ArrayList<>();
        int id = 1;
        for (char c : bits.toCharArray()) {
            if (c == '1') {
                ids.add(id);
            }
            id++;
        }
        return ids;
    }

    public static VendorConsent decode(String encoded_vendor_consent) {
        final String bits = BitStrings.decodeToBits(encoded_vendor_consent);
        // An empty input passes this check but then fails at the version field, because parsing an
        // empty take gives null.
        if (!ConsentParsers.isBinary(bits)) {
            return null;
        }

        final ConsentDecoder.BitReader reader = new ConsentDecoder.BitReader(bits);

        // Field widths add up to 173 bits before the vendor section: 6 for version, 36 and 36 for
        // the timestamps in deciseconds, then 12, 12, 6, 12, 12, 24 and 16, then the 1-bit flag.
        final Long version = ConsentParsers.parseBinaryLong(reader.take(6));
        if (version == null) {
            return null;
        }

        final Date created_timestamp = ConsentParsers.parseDate(reader.take(36));
        final Date last_updated_timestamp = ConsentParsers.parseDate(reader.take(36));
        final Long cmp_id = ConsentParsers.parseBinaryLong(reader.take(12));
        final Long cmp_version = ConsentParsers.parseBinaryLong(reader.take(12));
        final Long consent_screen = ConsentParsers.parseBinaryLong(reader.take(6));
        final Language consent_language = ConsentParsers.parseLanguage(reader.take(12));
        final Long vendor_list_version = ConsentParsers.parseBinaryLong(reader.take(12));
        final ArrayList<Integer> purposesAllowed = bitsToIds(reader.take(24));
        final Long max_vendor_id = ConsentParsers.parseBinaryLong(reader.take(16));
        final String encodingTypeString = reader.take(1);

        if (created_timestamp == null
                || last_updated_timestamp == null
                || cmp_id == null
                || cmp_version == null
                || vendor_list_version == null
                || consent_language == null
                || consent_screen == null
                || purposesAllowed == null
                || max_vendor_id == null
                || encodingTypeString == null
                || encodingTypeString.length() != 1) {
            return null;
        }

        final ArrayList<Integer> vendorsAllowed;
        // "0" means one bit per vendor ID up to max_vendor_id; "1" means a list of single IDs and
        // ranges.
        switch (encodingTypeString) {
            case "0": {
                vendorsAllowed = readBitfield(reader, max_vendor_id.intValue());
                break;
            }
            case "1": {
                vendorsAllowed = readRanges(reader, max_vendor_id.intValue());
                break;
            }
            default: {
                return null;
            }
        }

        if (vendorsAllowed == null) {
            return null;
        }

        return new VendorConsent(version.intValue(),
                created_timestamp,
                last_updated_timestamp,
                vendor_list_version.intValue(),
                consent_language,
                cmp_id.intValue(),
                cmp_version.intValue(),
                consent_screen.intValue(),
                purposesAllowed,
                vendorsAllowed,
                max_vendor_id.intValue());
    }

    private static ArrayList<Integer> readRanges(ConsentDecoder.BitReader reader, int maxVendorId) {

        // Range layout is a default-consent bit and a 12-bit entry count, then for each entry a
        // flag bit followed by one 16-bit ID ("0") or a 16-bit start and end ("1").
        final Boolean defaultConsentBoolean = ConsentParsers.parseBoolean(reader.take(1));
        final Long numEntries = ConsentParsers.parseBinaryLong(reader.take(12));
        if (defaultConsentBoolean == null || numEntries == null) {
            return null;
        }

        ArrayList<Integer> vendorsInRange = new ArrayList<>();
        for (long i = 0; i < numEntries; ++i) {
            final String singleOrRange = reader.take(1);
            if (singleOrRange.length() != 1) {
                return null;
            }
            switch (singleOrRange) {
                case "0": {
                    final Long start = ConsentParsers.parseBinaryLong(reader.take(16));
                    if (start == null) {
                        return null;
                    }
                    vendorsInRange.add(start.intValue());
                    break;
                }
                case "1": {
                    final Long start = ConsentParsers.parseBinaryLong(reader.take(16));
                    final Long end = ConsentParsers.parseBinaryLong(reader.take(16));
                    if (start == null || end == null) {
                        return null;
                    }
                    // Ranges are inclusive, so start 3 and end 5 add 3, 4 and 5; a start above the
                    // end adds nothing.
                    for (int j = start.intValue(); j <= end.intValue(); ++j) {
                        vendorsInRange.add(j);
                    }
                    break;
                }
                default: {
                    return null;
                }
            }
        }

        // With the default bit set, the listed IDs are exclusions: for max 5 and a range 2 to 3
        // the result is [1, 4, 5]. Each contains call is a linear scan of the list.
        if (defaultConsentBoolean) {
            ArrayList<Integer> inverted = new ArrayList<>();
            for (int idx = 1; idx <= maxVendorId; ++idx) {
                if (!vendorsInRange.contains(idx)) {
                    inverted.add(idx);
                }
            }

            vendorsInRange = inverted;
        }

        return vendorsInRange;
    }

    /**
     * Consumes its string from the front; every take shortens the remaining bits, so the reader
     * keeps the position between field reads.
     */
    private static class BitReader {
        private String bits;

        public BitReader(String bits) {
            this.bits = bits;
        }

        public String take(int length) {
            // Clamping to the remaining length lets a read past the end return a short or empty
            // string instead of throwing.
            String result = bits.substring(0, Math.min(length, bits.length()));
            bits = bits.substring(result.length());
            return result;
        }
    }
}
