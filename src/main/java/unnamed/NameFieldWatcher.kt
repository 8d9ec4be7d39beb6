/*
 * Name-validating text watcher that lets the base class handle each edit first and then has the
 * OnboardingFragment4 refresh its button state.
 */
package unnamed

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class NameFieldWatcher(private val validator: OnboardingFragment4, context: Context, layout: TextInputLayout) : TextInputWatcherBase(
    context, layout, InputValidator.ValidationType.NAME
) {

    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        validator.updateButtonState()
    }
}
