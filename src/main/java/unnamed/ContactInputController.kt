/*
 * Holds the state of one contact field that takes either a phone number or an email, and exposes
 * it as a StateFlow. onValueChanged runs on each edit: it stores the text, flags a phone number
 * that is too long at once, and switches phone formatting on or off. validate classifies the value
 * on demand, maps the outcome to a string resource and writes that error text into the state. The
 * state carries the change and submit callbacks, so the UI receives them together with the data.
 */
package unnamed

import android.util.Patterns
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.R

class ContactInputController(
    private val stringResolver: StringResolver,
    private val onSubmit: () -> Unit,
    private val errorResources: ErrorResources,
) {
    /**
     * The callbacks are bound here, so every later copy of the state keeps them.
     */
    internal val initialState = State(onValueChanged = ::onValueChanged, onSubmit = onSubmit)
    internal val mutableState = MutableStateFlow(initialState)
    val stateFlow: StateFlow<State> = mutableState.asStateFlow()

    data class State(
        val value: String = "",
        val error: String? = null,
        val applyPhoneFormatting: Boolean = false,
        val onValueChanged: (String) -> Unit = {},
        val onSubmit: () -> Unit = {},
    )

    data class ErrorResources(
        @StringRes val blank: Int,
        @StringRes val phoneInvalid: Int,
        @StringRes val phoneTooLong: Int,
        @StringRes val emailInvalid: Int,
    ) {
        companion object {
            val DEFAULT = ErrorResources(
                blank = R.string.login_error_contact_blank,
                phoneInvalid = R.string.login_error_phone_invalid,
                phoneTooLong = R.string.login_error_phone_too_long,
                emailInvalid = R.string.login_error_email_invalid,
            )
        }
    }

    fun interface Factory {
        fun create(
            onSubmit: () -> Unit,
            errorResources: ErrorResources,
        ): ContactInputController
    }

    /** Validates the current value, shows the matching error and returns the result. */
    fun validate(): FieldValidation? {
        val currentValue = this.stateFlow.value.value
        // A value counts as a phone only if it is non-empty and all digits, so "555-1234" is
        // checked as an email.
        val isPhone = currentValue.isNotEmpty() && currentValue.none { !it.isDigit() }
        val result: FieldValidation = when {
            isPhone -> PhoneFormatter.parse(currentValue)
            currentValue.isBlank() -> EmailValidation.EmailError.Blank
            // The match runs on the trimmed text, and Valid carries that trimmed value.
            Patterns.EMAIL_ADDRESS.matcher(currentValue.trim()).matches() -> EmailValidation.Valid(currentValue.trim())
            else -> EmailValidation.EmailError.Generic
        }

        val errorResource = when (result) {
            PhoneInput.Blank -> this.errorResources.blank
            EmailValidation.EmailError.Blank -> this.errorResources.blank
            EmailValidation.EmailError.Generic -> this.errorResources.emailInvalid
            PhoneInput.TooShort -> this.errorResources.phoneInvalid
            PhoneInput.Invalid -> this.errorResources.phoneInvalid
            PhoneInput.TooLong -> this.errorResources.phoneTooLong
            is FieldValidation.Valid -> null
            else -> {
                // Any result not listed above makes validate return null without touching the
                // state.
                Unreachable.fail()
                return null
            }
        }

        // A valid result sets no error and leaves any existing error text in place.
        if (errorResource != null) {
            this.setErrorResource(errorResource)
        }

        return result
    }

    fun onValueChanged(newValue: String) {
        val isPhone = newValue.isNotEmpty() && newValue.none { !it.isDigit() }
        val error = when {
            // For example, 11 digits gives phoneTooLong at once, while 10 digits gives no error.
            isPhone && newValue.length > 10 ->
                errorResources.phoneTooLong

            else ->
                null
        }

        // error becomes null in every other case, so the next edit clears any error set by
        // validate.
        val newState = this.stateFlow.value.copy(
            value = newValue,
            error = error?.let(this.stringResolver::getString),
            applyPhoneFormatting = isPhone && newValue.length in 4..10,
        )

        mutableState.value = newState
    }

    /**
     * Only the error text is replaced; the value and the callbacks stay as they are.
     */
    fun setErrorResource(@StringRes resId: Int) {
        val errorText = this.stringResolver.getString(resId)
        val newState = this.stateFlow.value.copy(error = errorText)
        this.mutableState.value = newState
    }
}
