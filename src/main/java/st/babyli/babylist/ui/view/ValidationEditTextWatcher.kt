/*
 * Forwards each completed edit: a view already marked with an error is fully revalidated, which
 * also notifies its listener, and otherwise only the listener gets the text.
 */
package st.babyli.babylist.ui.view

import android.text.Editable
import android.text.TextWatcher

internal class ValidationEditTextWatcher(private val view: ValidationEditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (view.hasError) {
            view.refreshValidation()
        } else {
            view.textChangedListener?.onTextChange(editable?.toString())
        }
    }
}
