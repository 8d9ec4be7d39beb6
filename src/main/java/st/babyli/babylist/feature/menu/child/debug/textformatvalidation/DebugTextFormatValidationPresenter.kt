/*
 * Runs a debug screen that checks three inputs: a phone field, an email field and a combined
 * phone-or-email field. The phone and email text and their outcomes live in Compose mutable
 * states. present() reads those states, and the controller's state flow, into one State snapshot.
 * That snapshot's eventSink sends UI events back to eventSink here. Phone and email are checked
 * only on their Submitted events, and a change event clears the earlier outcome. The combined
 * field is run by the controller built from the factory, which calls submitPhoneOrEmail as its
 * onSubmit callback.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event.EmailChanged
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event.EmailSubmitted
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event.OnBackPressed
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event.PhoneChanged
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.Event.PhoneSubmitted
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen.State
import unnamed.ContactInputController
import unnamed.EmailValidation
import unnamed.FieldValidation
import com.slack.circuit.runtime.Navigator
import unnamed.PhoneFormatter
import unnamed.PhoneInput
import com.slack.circuit.runtime.presenter.Presenter

/**
 * Holds per-screen form state in plain fields, so each presenter instance keeps its own values for
 * as long as it lives.
 */
class DebugTextFormatValidationPresenter(
    private val navigator: Navigator,
    factory: ContactInputController.Factory,
) : Presenter<State> {

    /**
     * Takes only the navigator; the controller factory comes in through the constructor from
     * whoever implements this.
     */
    interface PresenterFactory {
        fun create(navigator: Navigator): DebugTextFormatValidationPresenter
    }

    private val phone = mutableStateOf("")
    private val phoneError = mutableStateOf<String?>(null)
    private val phoneSuccess = mutableStateOf<String?>(null)

    private val email = mutableStateOf("")
    private val emailError = mutableStateOf<String?>(null)
    private val emailSuccess = mutableStateOf(false)

    /**
     * Built during construction, so there is one controller per presenter. The onSubmit reference
     * reads phoneOrEmailSubmitter only when it is called, after this field is set.
     */
    private val phoneOrEmailSubmitter = factory.create(
        onSubmit = ::submitPhoneOrEmail,
        errorResources = ContactInputController.ErrorResources.DEFAULT,
    )
    private val phoneOrEmailResult = mutableStateOf<String?>(null)

    @Composable
    override fun present(): State {
        // collectAsState makes present() recompose whenever the controller emits a new state.
        val phoneOrEmailState = phoneOrEmailSubmitter.stateFlow.collectAsState().value
        return State(
            phone = phone.value,
            phoneError = phoneError.value,
            phoneSuccess = phoneSuccess.value,
            email = email.value,
            emailError = emailError.value,
            emailSuccess = emailSuccess.value,
            phoneOrEmailState = phoneOrEmailState,
            phoneOrEmailResult = phoneOrEmailResult.value,
            eventSink = ::eventSink,
        )
    }

    /**
     * A result that is not Valid sets the message to null, so a success line never stays on screen
     * after a failed submit.
     */
    private fun submitPhoneOrEmail() {
        val result = phoneOrEmailSubmitter.validate()
        phoneOrEmailResult.value = if (result is FieldValidation.Valid) {
            "Valid ${result.type} — saved as: ${result.sanitizedValue}"
        } else {
            null
        }
    }

    private fun eventSink(event: Event) {
        when (event) {
            // Phone
            is PhoneChanged -> {
                // Stores the raw input, so parse on submit sees the value as typed; the field
                // formats it for display. Old messages are cleared so they never show against new text.
                phone.value = event.value
                phoneError.value = null
                phoneSuccess.value = null
            }
            // Parses the stored raw text. Each failing branch also clears phoneSuccess, so at most
            // one of the error and the success message is set.
            PhoneSubmitted -> when (val r = PhoneFormatter.parse(phone.value)) {
                PhoneInput.Blank -> {
                    phoneError.value = "Phone number is blank"
                    phoneSuccess.value = null
                }
                PhoneInput.TooShort -> {
                    phoneError.value = "Too few digits"
                    phoneSuccess.value = null
                }
                PhoneInput.TooLong -> {
                    phoneError.value = "Too many digits"
                    phoneSuccess.value = null
                }
                PhoneInput.Invalid -> {
                    phoneError.value = "Invalid phone number"
                    phoneSuccess.value = null
                }
                is PhoneInput.Valid -> {
                    phoneError.value = null
                    // Shows the sanitized value returned by the parser, not the text as typed.
                    phoneSuccess.value = "Valid — saved as: ${r.sanitizedValue}"
                }
            }

            // Email
            is EmailChanged -> {
                // Same reset pattern as the phone field: new text drops both the error and the
                // success flag.
                email.value = event.value
                emailError.value = null
                emailSuccess.value = false
            }
            EmailSubmitted -> {
                val value = email.value
                val trimmed = value.trim()
                val r = if (value.isBlank()) {
                    EmailValidation.EmailError.Blank
                } else if (Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()) {
                    EmailValidation.Valid(trimmed)
                } else {
                    EmailValidation.EmailError.Generic
                }
                // Blank and Generic both show the same message. On Valid only the flag is stored,
                // not the trimmed address.
                when (r) {
                    is EmailValidation.EmailError -> {
                        emailError.value = "Enter a valid email address"
                    }
                    is EmailValidation.Valid -> {
                        emailSuccess.value = true
                    }
                }
            }

            // Navigation
            OnBackPressed -> navigator.pop(null)
        }
    }
}
