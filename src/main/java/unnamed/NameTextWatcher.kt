package unnamed

import android.content.Context
import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

/**
 * The base watcher validates the text with the NAME rules.
 */
class NameTextWatcher(
    val validator: OnboardingFragment4,
    context: Context,
    layout: TextInputLayout,
) : TextInputWatcherBase(context, layout, InputValidator.ValidationType.NAME) {
    /**
     * Lets the validator update the button state after each text change.*/
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // Runs after super, so the button update follows the base handling of this change.
        validator.updateButtonState()
    }
}
