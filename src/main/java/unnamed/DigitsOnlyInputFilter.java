/*
 * InputFilter that rebuilds the inserted text source[start, end) from only those characters that
 * pass StringsKt.D against the string "0123456789". It returns that new text as the replacement
 * every time; dest and its range are not read.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class DigitsOnlyInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        source.getClass();
        StringBuilder builder = new StringBuilder();
        for (int index = start; index < end; index++) {
            char ch = source.charAt(index);
            if (StringsKt.D("0123456789", ch)) {
                builder.append(ch);
            }
        }
        return builder;
    }
}
