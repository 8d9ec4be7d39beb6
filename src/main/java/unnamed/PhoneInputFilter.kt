package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Lets only the characters a written phone number uses into a phone field: digits, +, spaces, dashes, dots, brackets. */
class PhoneInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isDigit() || it in "+ -.()" }
        return if (kept.length == end - start) null else kept
    }
}
