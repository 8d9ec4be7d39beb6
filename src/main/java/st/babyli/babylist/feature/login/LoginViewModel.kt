/*
 * Turns log-in actions into new state through reduce and starts the matching log-in call in
 * viewModelScope. The Google and email log-ins both end in handleLoginResult, which records
 * analytics and dispatches LoginCallCompleted back through reduce. That action clears the loading
 * flag and passes the result on as a LoginEvent. State keeps the email, password, Google token and
 * reCAPTCHA token of the current attempt, so a reCAPTCHA token that arrives later can resend that
 * attempt along the same path. Errors from the Google credential step leave state alone and go
 * straight out as an event.
 */
package st.babyli.babylist.feature.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.AuthMethod
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import unnamed.AppDependencies
import unnamed.LoginRequester
import timber.log.Timber
import unnamed.LoginResult
import unnamed.ReducerViewModel
import unnamed.SsoLogin
import unnamed.UserAuthFetcher

class LoginViewModel(
    private val authRepository: SsoLogin,
    internal val sessionStore: LoginRequester,
    private val emailLoginRepository: UserAuthFetcher,
    internal val preferences: AppDependencies,
    private val analytics: EventTracker,
) : ReducerViewModel<LoginViewModel.State, LoginViewModel.LoginAction>(State()) {

    private val logTag = "LoginViewModel"

    /**
     * Records the screen visit with the Google method before exchanging the Google token through
     * authRepository, then hands the result to handleLoginResult tagged as a Google log-in on the
     * log-in screen.
     */
    private suspend fun loginWithGoogle(googleToken: String) {
        EventTracker.trackScreen(
            analytics,
            location = EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN,
            loadState = AuthMethod.GOOGLE,
        )

        val loginResult = authRepository.login(googleToken)
        handleLoginResult(
            loginResult = loginResult,
            authMethod = AuthMethod.GOOGLE,
            location = EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN,
        )
    }

    /**
     * Serves both plain email log-in and a Google account's password step. A non-null googleToken,
     * as passed for VerifyPassword, records the result as GOOGLE on the log-in screen, while null
     * records EMAIL on the submit-email-password screen. The token only picks these tags and is
     * not sent with the credentials.
     */
    internal suspend fun loginWithEmail(
        email: String,
        password: String,
        googleToken: String?,
    ) {
        val loginResult = emailLoginRepository.login(email, password)
        handleLoginResult(
            loginResult = loginResult,
            authMethod = googleToken?.let { AuthMethod.GOOGLE } ?: AuthMethod.EMAIL,
            location = googleToken?.let { EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN } ?: EventLocation.LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD,
        )
    }

    override fun getTag(): String = logTag

    /**
     * Returns the next state at once and starts each log-in call in viewModelScope. The call
     * reports back later through dispatch, so an isLoading set to true here stays true until
     * LoginCallCompleted arrives.
     */
    override fun reduce(
        state: State,
        action: LoginAction,
    ): State {
        return when (action) {
            is LoginAction.LoginWithGoogle -> {
                viewModelScope.launch { loginWithGoogle(action.googleToken) }
                state.copy(isLoading = true, email = action.email, googleToken = action.googleToken)
            }
            is LoginAction.LoginWithPassword -> {
                viewModelScope.launch { EmailLoginSubmit(action) }
                state.copy(
                    isLoading = true,
                    email = action.email,
                    password = action.password,
                    recaptchaToken = action.recaptchaToken,
                )
            }
            is LoginAction.LoginWithOkta -> {
                viewModelScope.launch { EmailLoginStateUpdate(action, state) }
                state.copy(isLoading = true)
            }
            is LoginAction.VerifyPassword -> {
                viewModelScope.launch { GoogleLoginSubmit(action) }
                // Builds a fresh State instead of copying, so values left from an earlier attempt
                // are cleared and only this password step's fields remain for a later
                // LoginAfterRecaptcha.
                State(
                    isLoading = true,
                    email = action.email,
                    password = action.password,
                    recaptchaToken = action.recaptchaToken,
                    googleToken = action.googleToken,
                )
            }
            is LoginAction.LoginAfterRecaptcha -> {
                // The log-in that asked for reCAPTCHA goes again with the token, by the path it
                // first took: a Google token in state means the Google account's password step.
                val email = state.email.orEmpty()
                val password = state.password.orEmpty()
                val googleToken = state.googleToken
                viewModelScope.launch {
                    if (googleToken != null) {
                        GoogleLoginSubmit(LoginAction.VerifyPassword(email, password, googleToken, action.recaptchaToken))
                    } else {
                        EmailLoginSubmit(LoginAction.LoginWithPassword(email, password, action.recaptchaToken))
                    }
                }
                state.copy(isLoading = true, recaptchaToken = action.recaptchaToken)
            }
            is LoginAction.LoginCallCompleted -> {
                viewModelScope.launch { dispatchAsync(LoginEvent.LoginResultReceived(action.result)) }
                // Only this branch turns isLoading off; the result is not kept in state but sent
                // on as an event.
                state.copy(isLoading = false)
            }
            is LoginViewModel.LoginAction.LoginWithGoogleErrorOccurred -> {
                viewModelScope.launch { dispatchAsync(LoginEvent.ErrorOccurred(action.error)) }
                // State is returned unchanged because no log-in call was started.
                state
            }
        }
    }

    /**
     * Every result kind ends in LoginCallCompleted. Success records a successful action plus a
     * registry view with the returned registry and user auth, LoginFailure records an
     * invalid-credentials error, and any other result records no analytics here.
     */
    internal fun handleLoginResult(
        loginResult: LoginResult,
        authMethod: AuthMethod,
        location: EventLocation,
    ) {
        if (loginResult is LoginResult.Success) {
            Timber.tag(logTag)
            Timber.d("login success")
            EventTracker.trackAction(
                analytics,
                eventType = EventType.SUCCESSFUL,
                loadState = authMethod,
                location = location,
            )
            analytics.trackRegistryView(
                loadState = authMethod,
                location = location,
                registry = loginResult.registry,
                auth = loginResult.userAuth,
            )
        }
        if (loginResult is LoginResult.LoginFailure) {
            EventTracker.trackAction(
                analytics,
                eventType = EventType.ERROR_MINUS_INVALID_CREDENTIALS,
                loadState = authMethod,
                location = location,
            )
        }
        dispatch(LoginAction.LoginCallCompleted(loginResult))
    }

    /**
     * One-off notices sent through dispatchAsync rather than kept in State.
     */
    sealed interface LoginEvent {
        data class LoginResultReceived(val result: LoginResult) : LoginEvent

        data class ErrorOccurred(val error: Throwable) : LoginEvent
    }

    sealed interface LoginAction {
        data class LoginWithGoogle(val googleToken: String, val email: String) : LoginAction

        data class LoginWithPassword(
            val email: String,
            val password: String,
            val recaptchaToken: String?,
        ) : LoginAction

        data class LoginWithOkta(val code: String, val state: String) : LoginAction

        /**
         * @param email the user's email.
         * @param password the user's password.
         * @param googleToken the google token
         * @param recaptchaToken the recaptcha token
         */
        data class VerifyPassword(
            val email: String,
            val password: String,
            val googleToken: String,
            val recaptchaToken: String?,
        ) : LoginAction

        data class LoginCallCompleted(val result: LoginResult) : LoginAction

        /** The reCAPTCHA token that the web view's script got for the log-in that asked for it. */
        data class LoginAfterRecaptcha(val recaptchaToken: String) : LoginAction

        data class LoginWithGoogleErrorOccurred(val error: Throwable) : LoginAction
    }

    /**
     * Fields of the attempt in progress; a set googleToken marks a Google account's password step
     * when LoginAfterRecaptcha resends it.
     */
    data class State(
        val isLoading: Boolean = false,
        val email: String? = null,
        val password: String? = null,
        val recaptchaToken: String? = null,
        val googleToken: String? = null,
    )
}
