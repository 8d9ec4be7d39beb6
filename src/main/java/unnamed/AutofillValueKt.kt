/*
 * Wraps Android autofill toggle and text values in AutofillValueAccessor, returning null below API
 * 26, where AutofillValue does not exist.
 */
package unnamed

import android.os.Build
import android.view.autofill.AutofillValue

public fun forToggle(value: Boolean): AutofillValueAccessor? {
    if (Build.VERSION.SDK_INT >= 26) {
        return AutofillValueAccessor(AutofillValue.forToggle(value))
    }
    return null
}

public fun forText(value: CharSequence): AutofillValueAccessor? {
    if (Build.VERSION.SDK_INT >= 26) {
        return AutofillValueAccessor(AutofillValue.forText(value))
    }
    return null
}
