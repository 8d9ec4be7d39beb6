/*
 * On every text change it first runs the base watcher's email handling, then asks the onboarding
 * screen to update its button state.
 */
package unnamed

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class EmailTextWatcher2(
    private val listener: OnboardingFragment4,
    context: Context,
    layout: TextInputLayout
) : TextInputWatcherBase(context, layout, Validator.ValidationType.EMAIL) {
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        listener.updateButtonState()
    }
}
