/*
 * Reports the Unicode bidirectional class of the first code point of the locale's ICU digit-zero
 * string.
 */
package unnamed

import android.icu.text.DecimalFormatSymbols

object DigitDirectionality {
    @JvmStatic
    fun getDigitDirectionality(localeKey: LocaleKey): Byte {
        val type = Character.getDirectionality(
            Character.codePointAt(
                DecimalFormatSymbols.getInstance(localeKey.android).getDigitStrings()[0], 0
            )
        )
        return type
    }
}
