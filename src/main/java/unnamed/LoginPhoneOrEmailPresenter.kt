/*
 * Presents the login phone-or-email screen. A ContactInputController, built once from the injected
 * factory, holds the input state, and present() exposes that state together with an event sink. A
 * Submit event runs validation, and only a Valid result goes further: it first records a
 * screen-tracking analytics event tagged as phone or email, then asks the navigator to open the
 * matching one-time-password screen with the sanitized value. The same submit handler is also
 * handed to the controller factory.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

class LoginPhoneOrEmailPresenter @AssistedInject constructor(
    @Assisted private val navigator: LoginNavigator,
    private val analytics: EventTracker,
    controllerFactory: ContactInputController.Factory,
) : Presenter<PhoneOrEmailUiState> {
    /**
     * The navigator is supplied when the presenter is created; the other constructor arguments
     * come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(navigator: LoginNavigator): LoginPhoneOrEmailPresenter
    }

    /**
     * Created once per presenter instance, so every composition reads the same controller and its
     * state flow.
     */
    private val presenter =
        controllerFactory.create(
            ::onSubmitClicked,
            ContactInputController.ErrorResources(
                R.string.login_phone_or_email_presenter,
                R.string.login_phone_or_email_presenter_0362,
                R.string.login_phone_or_email_presenter_0366,
                R.string.login_phone_or_email_presenter_0364,
            ),
        )

    @Composable
    override fun present(): PhoneOrEmailUiState {
        // Collecting as Compose state makes the returned UI state recompose whenever the
        // controller's flow emits.
        val state = presenter.stateFlow.collectAsState().value

        return PhoneOrEmailUiState(
            phoneOrEmailState = state,
            eventSink = ::eventSink,
        )
    }

    private fun eventSink(event: LoginPhoneOrEmailScreen.Event) =
        when (event) {
            is LoginPhoneOrEmailScreen.Event.Submit -> onSubmitClicked()
        }

    private fun onSubmitClicked() {
        val validResult = presenter.validate()

        // Any non-Valid result ends the handler here, with no analytics event and no navigation.
        if (validResult is FieldValidation.Valid) {
            // Analytics
            EventTracker.trackScreen(
                analytics,
                location = AnalyticsEvents.EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN,
                loadState =
                    when (validResult.type) {
                        FieldValidation.Type.Phone -> AnalyticsEvents.AuthMethod.PHONE
                        FieldValidation.Type.Email -> AnalyticsEvents.AuthMethod.EMAIL
                    },
                label = "Continue",
            )

            // Navigate
            val screen =
                when (validResult.type) {
                    FieldValidation.Type.Phone -> {
                        OneTimePasswordScreen.Phone(
                            validResult.sanitizedValue,
                        )
                    }
                    FieldValidation.Type.Email -> {
                        OneTimePasswordScreen.Email(
                            validResult.sanitizedValue,
                        )
                    }
                }

            // The navigator is called as a function with the screen that matches the validated
            // input type.
            navigator(screen)
        }
    }
}
