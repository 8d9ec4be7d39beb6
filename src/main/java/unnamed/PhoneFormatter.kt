package unnamed

import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * Formats phone numbers for display in the conventions of the device's country.
 */
object PhoneFormatter {
    /**
     * The number as it is written where the device is; a number that cannot be formatted is
     * returned as given.
     */
    @JvmStatic
    fun format(phone: String): String =
        PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone

    /**
     * Reads a typed phone number: the marks a written number uses (spaces, dashes, dots,
     * brackets) are dropped, and what is left must be ten digits, the value sent on.
     */
    @JvmStatic
    fun parse(phone: String): PhoneInput {
        val digits = phone.filterNot { it in " -.()" }
        return when {
            digits.isEmpty() -> PhoneInput.Blank
            digits.any { !it.isDigit() } -> PhoneInput.Invalid
            digits.length < PHONE_DIGITS -> PhoneInput.TooShort
            digits.length > PHONE_DIGITS -> PhoneInput.TooLong
            else -> PhoneInput.Valid(digits)
        }
    }

    /** A typed number is valid when it reads as ten digits. */
    @JvmStatic
    fun isValid(phone: String): Boolean = parse(phone) is PhoneInput.Valid

    /** The number in E.164 form (+1 and its ten digits); a number that does not read as valid is returned as given. */
    @JvmStatic
    fun toE164(phone: String): String = (parse(phone) as? PhoneInput.Valid)?.let { "+1" + it.sanitizedValue } ?: phone

    private const val PHONE_DIGITS = 10
}
