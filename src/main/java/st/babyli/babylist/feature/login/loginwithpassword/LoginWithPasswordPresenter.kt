/*
 * Runs the email-and-password login screen: it keeps the form values and flags as Compose snapshot
 * state, builds a fresh State on each composition, and handles UI events through the eventSink
 * lambda. On submit it checks the email and password locally, then calls the login requester in a
 * coroutine. Depending on the result, it sets a field error, shows an error, asks the UI to load
 * reCAPTCHA, opens an external verification URL or works out where to go after sign-in. A token
 * arriving from reCAPTCHA triggers a second submit that carries it, and the loading flag blocks
 * overlapping submits.
 */
package st.babyli.babylist.feature.login.loginwithpassword

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.login.ResetPasswordDestination
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.DeeplinkNavigator
import unnamed.EmailValidation
import unnamed.ExternalUrlIntentFactory
import unnamed.HomeDestination
import timber.log.Timber
import unnamed.LoginOutcomeHandler
import unnamed.LoginRequester
import unnamed.LoginResult
import unnamed.MenuLoader
import unnamed.MoneyOnlyOnboarding
import unnamed.StringResolver
import unnamed.CurrentUserRepository

/**
 * The screen supplies only the starting email, and the navigator is used only for back. Both are
 * passed in per instance, and the other dependencies are injected.
 */
class LoginWithPasswordPresenter @AssistedInject constructor(
    @Assisted screen: LoginWithPasswordScreen,
    @Assisted private val navigator: Navigator,
    private val loginRepository: LoginRequester,
    private val eventSink: DeeplinkNavigator,
    private val apiErrorHandler: ErrorReporter,
    private val resourceProvider: StringResolver,
    private val analytics: EventTracker,
    private val sessionHandler: MenuLoader,
    private val userRepository: CurrentUserRepository,
    private val loginOutcomeHandler: LoginOutcomeHandler,
) : Presenter<LoginWithPasswordScreen.State> {
    /**
     * Dagger generates this factory, which joins the per-instance screen and navigator with the
     * injected dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            screen: LoginWithPasswordScreen, navigator: Navigator
        ): LoginWithPasswordPresenter
    }

    /**
     * The form state lives in presenter fields rather than in composition, so it lasts as long as
     * this presenter instance.
     */
    private val password = mutableStateOf("")
    private val passwordVisible = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    /**
     * Starts from the screen's email, and later EmailChanged events overwrite it.
     */
    private val email = mutableStateOf(screen.email)
    /**
     * Set only when the server asks for reCAPTCHA while no token is held, and read by the UI to
     * show the reCAPTCHA WebView.
     */
    private val recaptchaRequired = mutableStateOf(false)
    private val passwordError = mutableStateOf(null as String?)
    private val emailError = mutableStateOf(null as String?)
    private val showDialog = mutableStateOf(false)

    private val screenLocation =
        AnalyticsEvents.EventLocation.LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD
    /**
     * A plain field that the UI never reads. When it is non-null, a token went with the latest
     * attempt, which lets a RecaptchaRequired response tell a rejected token apart from a first
     * request for one.
     */
    private var recaptchaToken: String? = null

    @Composable
    override fun present(): LoginWithPasswordScreen.State {
        // This scope belongs to the composition. If the screen leaves composition, a login in
        // flight is cancelled and the finally block still clears loading.
        val scope = rememberCoroutineScope()

        val onEvent: (LoginWithPasswordScreen.Event) -> Unit = { event ->
            when (event) {
                is LoginWithPasswordScreen.Event.GoTo -> eventSink.launchDestination(
                    event.dest,
                    null
                )

                LoginWithPasswordScreen.Event.BackClicked -> navigator.pop()
                LoginWithPasswordScreen.Event.TogglePasswordVisibility -> passwordVisible.value =
                    !passwordVisible.value

                // A manual submit never sends a token, even if an earlier one is still held in the
                // field.
                LoginWithPasswordScreen.Event.SubmitClicked -> submit(scope, null)
                is LoginWithPasswordScreen.Event.PasswordChanged -> {
                    password.value = event.password
                }

                is LoginWithPasswordScreen.Event.EmailChanged -> {
                    email.value = event.email
                }

                is LoginWithPasswordScreen.Event.RecaptchaTokenReceived -> {
                    // The token is stored before submitting and stays stored even if submit
                    // returns early because of loading or a field error.
                    recaptchaToken = event.token
                    submit(scope, event.token)
                }

                LoginWithPasswordScreen.Event.DismissPersonalFinanceOnlyDialog -> showDialog.value = false

                // The log-in's reset-password form, filled with the address typed here.
                LoginWithPasswordScreen.Event.ForgotPasswordClicked -> eventSink.launchDestination(
                    ResetPasswordDestination(email.value),
                    null
                )

                is LoginWithPasswordScreen.Event.RequestSsoSupport -> {
                    analytics.trackUrlView(
                        AnalyticsEvents.EventType.CLICK_MINUS_VIEW_MINUS_SSO_MINUS_FAQ,
                        ""
                    )
                    eventSink.launchDestination(
                        ExternalUrlIntentFactory(
                            event.faqUrl
                        ), null
                    )
                }
            }
        }

        // Reading each state value here makes the presenter recompose, and so emit a new State,
        // whenever any of them changes.
        return LoginWithPasswordScreen.State(
            email = email.value,
            password = password.value,
            showPassword = passwordVisible.value,
            isLoading = loading.value,
            shouldLoadRecaptcha = recaptchaRequired.value,
            passwordFieldError = passwordError.value,
            emailFieldError = emailError.value,
            showPersonalFinanceOnlyDialog = showDialog.value,
            eventSink = onEvent,
        )
    }

    private fun submit(scope: CoroutineScope, recaptchaToken: String?) {
        // Drops repeated taps or keyboard submits while a login request is still running.
        if (loading.value) {
            return
        }

        val trimmedEmail = email.value.trim()
        val emailValidation = when {
            email.value.isBlank() -> EmailValidation.EmailError.Blank
            Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches() -> EmailValidation.Valid(
                trimmedEmail
            )

            else -> EmailValidation.EmailError.Generic
        }

        // Both error fields are written in one snapshot, so a recomposition never sees one updated
        // and the other stale.
        Snapshot.withMutableSnapshot {
            passwordError.value = when {
                password.value.isEmpty() -> resourceProvider.getString(R.string.missing_password)
                // The password is not trimmed. A 7-character password gets the minimum-length
                // message, and an 8-character one passes.
                password.value.length < 8 -> resourceProvider.getString(R.string.password_minimum_characters)
                else -> null
            }

            emailError.value = when (emailValidation) {
                EmailValidation.EmailError.Blank -> resourceProvider.getString(R.string.missing_email)
                EmailValidation.EmailError.Generic -> resourceProvider.getString(R.string.verify_email_address)
                is EmailValidation.Valid -> null
            }
        }

        // Both errors are worked out before this check, so a single submit can flag both fields at
        // once.
        if (passwordError.value != null || emailError.value != null) {
            return
        }

        // The screen event is tracked only on a user-started submit, not on the retry that carries
        // a reCAPTCHA token.
        if (recaptchaToken == null) {
            EventTracker.trackScreen(analytics,
                screenLocation,
                AnalyticsEvents.AuthMethod.EMAIL,
                "Log in"
            )
        }

        // This cast holds because emailError is null only in the Valid case, and the method has
        // already returned on any error.
        val emailString = (emailValidation as EmailValidation.Valid).sanitizedValue
        // Loading is set before launching, so a second submit in the same frame is turned away by
        // the guard above.
        loading.value = true

        scope.launch {
            try {
            when (val result =
                loginRepository(
                    emailString,
                    password.value,
                    recaptchaToken
                )) {
                is LoginResult.LoginFailure -> when (result) {
                    is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported -> handleSignInOutcome(
                        true
                    )

                    is LoginResult.LoginFailure.InvalidCredentials -> {
                        // Clearing the token means a later RecaptchaRequired is treated as a new
                        // request for reCAPTCHA rather than a rejected token.
                        this@LoginWithPasswordPresenter.recaptchaToken = null
                        EventTracker.trackAction(analytics,
                            AnalyticsEvents.EventType.ERROR_MINUS_INVALID_CREDENTIALS,
                            AnalyticsEvents.AuthMethod.EMAIL,
                            screenLocation
                        )
                        // Shows the server's response message as the password field's error.
                        passwordError.value = result.error.response.message()
                    }

                    is LoginResult.LoginFailure.NoAccount -> {
                        this@LoginWithPasswordPresenter.recaptchaToken = null
                        EventTracker.trackAction(analytics,
                            AnalyticsEvents.EventType.ERROR_MINUS_GENERIC,
                            AnalyticsEvents.AuthMethod.EMAIL,
                            screenLocation
                        )
                        // The exception is only built to be logged and is never thrown, and the
                        // user sees the generic error.
                        val error = IllegalArgumentException("Received NoAccount error when logging in with password")
                        Timber.d(error)
                        apiErrorHandler.showGenericError()
                    }

                    is LoginResult.LoginFailure.UnknownFailure -> {
                        this@LoginWithPasswordPresenter.recaptchaToken = null
                        EventTracker.trackAction(analytics,
                            AnalyticsEvents.EventType.ERROR_MINUS_GENERIC,
                            AnalyticsEvents.AuthMethod.EMAIL,
                            screenLocation
                        )
                        apiErrorHandler.showThrowable(result.error)
                    }
                }

                is LoginResult.VerificationRequired -> {
                    when (result) {
                        is LoginResult.VerificationRequired.OktaVerificationRequired -> {
                            // Opens the verification URL outside the app. The finally block still
                            // turns off loading.
                            this@LoginWithPasswordPresenter.eventSink.launchDestination(
                                ExternalUrlIntentFactory(result.oktaUrl),
                                null
                            )
                        }

                        // This case is only logged, so the user sees nothing beyond the loading
                        // indicator ending.
                        LoginResult.VerificationRequired.PasswordVerificationRequired ->
                            Timber.d(IllegalArgumentException("Received PasswordVerificationRequired error when logging in with password"))

                        LoginResult.VerificationRequired.RecaptchaRequired -> {
                            // A held token means the server turned down the token just sent, so
                            // the app reports an error and clears it. With no token, it flags the
                            // UI to load reCAPTCHA, whose token comes back through
                            // RecaptchaTokenReceived.
                            if (this@LoginWithPasswordPresenter.recaptchaToken != null) {
                                apiErrorHandler.showGenericError()
                                this@LoginWithPasswordPresenter.recaptchaToken = null
                                EventTracker.trackAction(analytics,
                                    AnalyticsEvents.EventType.ERROR_MINUS_RECAPTCHA_VALIDATION_FAILED,
                                    AnalyticsEvents.AuthMethod.EMAIL,
                                    screenLocation
                                )
                            } else {
                                recaptchaRequired.value = true
                            }
                        }
                    }
                }

                is LoginResult.Success -> {
                    EventTracker.trackAction(analytics,
                        AnalyticsEvents.EventType.SUCCESSFUL,
                        AnalyticsEvents.AuthMethod.EMAIL,
                        screenLocation
                    )
                    
                    // Tracks the registry view using the registry and user auth returned in the
                    // success result.
                    analytics.trackRegistryView(
                        AnalyticsEvents.AuthMethod.EMAIL,
                        screenLocation,
                        result.registry,
                        result.userAuth
                    )

                    handleSignInOutcome(false)
                }
            }
            } finally {
            // Reached after every branch, including the outcome navigation, and also when the call
            // throws or the scope is cancelled, so the form is enabled again.
            loading.value = false
            }
        }
    }

    /**
     * Runs inside the login coroutine's try block, so loading stays on until the user fetch and
     * the navigation finish. A failed fetch becomes a null user, and the outcome handler still
     * decides between home, onboarding or the dialog.
     */
    private suspend fun handleSignInOutcome(personalFinanceOnly: Boolean) {
        // Fetch the user to decide where to go next
        val user = userRepository.fetchUser().getOrNull()
        when (loginOutcomeHandler.resolve(user, personalFinanceOnly)) {
            LoginOutcomeHandler.Outcome.Home -> eventSink.launchDestination(HomeDestination(true), null)
            LoginOutcomeHandler.Outcome.Onboarding -> eventSink.launchDestination(MoneyOnlyOnboarding, null)
            LoginOutcomeHandler.Outcome.Error -> showDialog.value = true
        }
    }
}
