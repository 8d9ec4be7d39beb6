/*
 * Exposes an Android AutofillValue's text or toggle state, returning null for whichever kind the
 * value does not hold.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillValueAccessor(val value: AutofillValue) : NamespaceValuePager {
    override val text: CharSequence?
        get() = if (value.isText) value.textValue else null

    override val isChecked: Boolean?
        get() = if (value.isToggle) value.toggleValue else null
}
