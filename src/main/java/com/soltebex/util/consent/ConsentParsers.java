/*
 * Turns bit-string fields into values, each parser returning null on malformed input instead of
 * throwing.
 */
package com.soltebex.util.consent;

import java.util.Date;

public class ConsentParsers {

    private static int chunkLength = 6;

    /**
     * Only the exact strings "0" and "1" map to a value; anything else, including an empty take,
     * gives null.
     */
    public static Boolean parseBoolean(String s) {
        switch (s) {
            case "0":
                return false;
            case "1":
                return true;
        }
        return null;
    }

    public static Date parseDate(String s) {
        Long decisecond = parseBinaryLong(s);
        if (decisecond == null) {
            return null;
        }

        // The field counts deciseconds since the epoch, so 10 becomes 1000 milliseconds.
        return new Date(decisecond * 100);
    }

    public static Language parseLanguage(String s) {
        String customLangCode = "";
        // Expects two 6-bit chunks, each an index 0 to 25 into the alphabet: 000010 then 000100
        // gives "ce".
        if (s.length() != 2 * chunkLength) {
            return null;
        }

        int endIndex = chunkLength;
        for (int chunkIndex = 0; chunkIndex < s.length(); chunkIndex += chunkLength) {

            final String chunk = s.substring(chunkIndex, endIndex + chunkIndex);
            final String charRepresentation = bitsToLetter(chunk);
            if (charRepresentation == null) {
                return null;
            }
            customLangCode = customLangCode.concat(charRepresentation);
        }

        return new Language(customLangCode);
    }

    public static String bitsToLetter(String bits) {
        Long index = parseBinaryLong(bits);
        if (index != null && index < 26) {
            return "" + "abcdefghijklmnopqrstuvwxyz".toCharArray()[index.intValue()];
        } else {
            return null;
        }
    }

    public static Long parseBinaryLong(String s) {
        try {
            // Any parse failure, such as an empty string or more bits than a long can hold,
            // returns null.
            return Long.parseLong(s, 2);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBinary(String s) {
        char[] characters = s.toCharArray();
        for (char c : characters) {
            if (c != '0' && c != '1') {
                return false;
            }
        }
        return true;
    }
}
