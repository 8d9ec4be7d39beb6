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
}
