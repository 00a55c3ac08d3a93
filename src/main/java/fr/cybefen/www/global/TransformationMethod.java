/*
 * Masks password text: getTransformation wraps the source in a CharSequence whose charAt always
 * returns '*' while length follows the source. The wrapper keeps a reference to the source, so the
 * masked length tracks edits live, and subSequence returns the unmasked characters of the source.
 */
package fr.cybefen.www.global;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class TransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {

        private CharSequence mSource;

        private PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }

        @Override
        public int length() {
            // Return default
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            // Return '*' for any character
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Return default
            return mSource.subSequence(start, end);
        }
    }
}
