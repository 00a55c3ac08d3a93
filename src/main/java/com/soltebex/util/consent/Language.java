/*
 * Holds a two-letter lowercase language code and carries it through Android Parcels; equality and
 * hashing depend on that code alone.
 */
package com.soltebex.util.consent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Language implements Parcelable {

    private String code;

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    protected Language(Parcel in) {
        code = in.readString();
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public Language(String code) {
        // Input is lowercased first, so "EN" is accepted as "en"; any length other than two, or a
        // character outside a to z, throws IllegalArgumentException.
        final String normalizedCode = code.toLowerCase();
        final char[] chars = normalizedCode.toCharArray();
        int invalidCount = 0;
        for (char c : chars) {
            if (!"abcdefghijklmnopqrstuvwxyz".contains("" + c)) {
                invalidCount++;
            }
        }
        if (normalizedCode.length() != 2 || invalidCount > 0) {
            throw new IllegalArgumentException("Bad language naming.");
        }
        this.code = normalizedCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Comparing exact classes means a subclass instance never equals a Language.
        if (o == null || Language.class != o.getClass())
            return false;

        Language language = (Language) o;

        return (code != null
                ? code.equals(language.code)
                : language.code == null);
    }

    @Override
    public int hashCode() {
        // Hashing the one-element array keeps hashCode consistent with equals on code.
        return Arrays.hashCode(new Object[]{code});
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }
}
