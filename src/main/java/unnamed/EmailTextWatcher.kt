/*
 * Validates an email input through the base text watcher and, after each edit, runs the base
 * handling first and then asks the onboarding validator to update its button state.
 */
package unnamed

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class EmailTextWatcher constructor(
    val validator: OnboardingFragment4,
    context: Context,
    layout: TextInputLayout
) :
    TextInputWatcherBase(context, layout, Validator.ValidationType.EMAIL) {
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        validator.updateButtonState()
    }
}
