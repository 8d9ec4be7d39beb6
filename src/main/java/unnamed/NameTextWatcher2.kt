/*
 * A NAME-type watcher on a TextInputLayout. After the base class handles each edit, it asks the
 * onboarding fragment to refresh its button state.
 */
package unnamed

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

internal class NameTextWatcher2(
    private val validator: OnboardingFragment4,
    context: Context,
    layout: TextInputLayout
) :
    TextInputWatcherBase(context, layout, Validator.ValidationType.NAME) {
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        validator.updateButtonState()
    }
}
