/*
 * Drives the sign-up screen. reduce turns each SignUpAction into a new SignUpState at once, and
 * starts any slow work in viewModelScope. That work reports back either as another action through
 * dispatch or as a one-off SignUpEffect through dispatchAsync. A form sign-up runs SignUp, then
 * userRepository.createAccount, then SignUpResultReceived, which reports analytics and emits the
 * outcome effect. A Google login runs LoginWithGoogle, then ssoAuthenticator.login, then a
 * navigation or error effect and finally OnSsoLoginCompleted; isLoading is set by the two starting
 * actions and cleared only by these two closing ones.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import st.babyli.babylist.model.CreateAccountFormData
import st.babyli.babylist.utility.EventTracker
import unnamed.UpdateLayoutTask as AccountCreationFormTask
import unnamed.AnalyticsEvents
import unnamed.AnalyticsLogger
import unnamed.GoogleCredentialHelper.CredentialData
import unnamed.HomeDestination
import timber.log.Timber
import unnamed.LoginResult
import unnamed.NavigationDestination
import unnamed.ReducerViewModel
import unnamed.RegistrySyncTask as RegistryUpdateTask
import unnamed.SignUpResult
import unnamed.SsoLogin as SsoAuthenticator
import unnamed.SsoEligibilityChecker
import unnamed.SsoNextDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.UserRepository

/**
 * The Firebase Analytics, AppsFlyer and Crashlytics clients are used only on the Success branch of
 * SignUpResultReceived, while the repository and SSO services start the work.
 */
class SignUpViewModel(
    val userRepository: UserRepository,
    private val ssoEligibilityChecker: SsoEligibilityChecker,
    private val ssoAuthenticator: SsoAuthenticator,
    private val analyticsLogger: AnalyticsLogger,
    private val eventTracker: EventTracker,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyer: AppsFlyerLib,
    private val userIdentity: FirebaseCrashlytics
) : ReducerViewModel<SignUpViewModel.SignUpState, SignUpViewModel.SignUpAction>(initialState = SignUpState()) {

    /**
     * Returned by getTag and used to tag errors caught while setting user ids after a successful
     * sign-up.
     */
    val logTag = "SignUpViewModel"

    override fun getTag(): String = logTag

    /**
     * isLoading stays true from SignUp or LoginWithGoogle until SignUpResultReceived or
     * OnSsoLoginCompleted. googleCredential is kept from CheckUserAlreadyRegistered until
     * ClearGoogleCredential.
     */
    data class SignUpState(
        val isLoading: Boolean = false,
        val googleCredential: CredentialData? = null,
    )

    sealed interface SignUpAction {
        /**
         * wasSsoAuth picks both the auth method (GOOGLE or EMAIL) and the form location reported
         * to analytics, for success and failure alike.
         */
        data class SignUpResultReceived(
            val result: SignUpResult,
            val wasSsoAuth: Boolean,
        ) : SignUpAction

        data class SignUp(val data: CreateAccountFormData) : SignUpAction

        data class CheckUserAlreadyRegistered(val credential: CredentialData) : SignUpAction

        data class LoginWithGoogle(val email: String, val idToken: String): SignUpAction

        /**
         * Only clears the stored credential and leaves isLoading unchanged.
         */
        data object ClearGoogleCredential : SignUpAction

        data object OnSsoLoginCompleted : SignUpAction

        data class GoogleCredentialErrorOccurred(val error: Throwable) : SignUpAction
    }

    /**
     * One-off outcomes emitted through dispatchAsync, kept apart from the persistent SignUpState.
     */
    sealed interface SignUpEffect {
        data object SignUpSuccess : SignUpEffect

        data object AccountAlreadyExists : SignUpEffect

        data class GoToDestination(val destination: NavigationDestination) : SignUpEffect

        /**
         * hasAccount carries the eligibility check's boolean unchanged, and a null first or last
         * name on the credential arrives here as an empty string.
         */
        data class SSOEligibilityDetermined(
            val hasAccount: Boolean,
            val firstName: String,
            val lastName: String,
            val email: String
        ) : SignUpEffect

        data class ErrorOccurred(val exception: Throwable) : SignUpEffect
    }

    /**
     * Each branch returns its new state at once. Any launched coroutine finishes later, so its
     * effects and follow-up actions arrive after this state has been applied.
     */
    override fun reduce(state: SignUpState, action: SignUpAction): SignUpState {
        return when (action) {
            is SignUpAction.LoginWithGoogle -> {
                viewModelScope.launch {
                    createAccountLambda(action.idToken, action.email)
                }

                state.copy(isLoading = true)
            }
            is SignUpAction.SignUp -> {
                // A form filled from a Google credential counts as SSO, for example a non-null
                // credential gives wasSsoAuth true, so it is later tracked as GOOGLE from
                // SIGN_UP_MINUS_NAME_CONFIRMATION.
                val isSsoAuth = action.data.credential != null

                viewModelScope.launch {
                    createAccountLambda(action.data, isSsoAuth)
                }

                state.copy(isLoading = true)
            }

            is SignUpAction.CheckUserAlreadyRegistered -> {
                viewModelScope.launch {
                    checkSsoEligibility(action.credential)
                }

                // The credential is stored right away, while the eligibility check runs in the
                // background.
                state.copy(googleCredential = action.credential)
            }

            is SignUpAction.OnSsoLoginCompleted -> state.copy(isLoading = false)

            is SignUpAction.SignUpResultReceived -> {
                // Loading is cleared by the returned state before this reporting runs, so the
                // screen does not wait for analytics.
                viewModelScope.launch {
                    when (action.result) {
                        is SignUpResult.AccountAlreadyExists -> dispatchAsync(SignUpEffect.AccountAlreadyExists)

                        is SignUpResult.Failure -> dispatchAsync(SignUpEffect.ErrorOccurred(action.result.exception))

                        is SignUpResult.Success -> {
                            val userAuth = action.result.userAuth
                            val registry = action.result.registry

                            val authMethod = if (action.wasSsoAuth) {
                                AnalyticsEvents.AuthMethod.GOOGLE
                            } else {
                                AnalyticsEvents.AuthMethod.EMAIL
                            }

                            val source = if (action.wasSsoAuth) {
                                AnalyticsEvents.EventLocation.SIGN_UP_MINUS_NAME_CONFIRMATION
                            } else {
                                AnalyticsEvents.EventLocation.SIGN_UP_MINUS_START
                            }
                            // runCatching keeps a tracker failure from skipping the registry
                            // tracking, the SDK events and the SignUpSuccess effect that follow.
                            runCatching {
                                EventTracker.trackAction(eventTracker, AnalyticsEvents.EventType.SUCCESSFUL, authMethod, source)
                            }.onFailure {
                                Timber.tag("EventTracker")
                                Timber.e(it)
                            }
                            EventTracker.runTracking(
                                RegistryUpdateTask(
                                    eventTracker,
                                    userAuth,
                                    registry,
                                    authMethod,
                                    source
                                )
                            )
                            val firstName = registry.firstName
                            val lastName = registry.lastName

                            EventTracker.runTracking(
                                AccountCreationFormTask(
                                    AnalyticsEvents.EventLocation.ACCOUNT_CREATION_FORM,
                                    firstName,
                                    lastName,
                                    eventTracker
                                )
                            )

                            // The new registry id is sent as the event value of a registry_created
                            // event.
                            analyticsLogger.eventLogger.logEvent(
                                analyticsLogger.context,
                                "registry_created",
                                mapOf("event_value" to registry.id)
                            )

                            // Add metadata bundle
                            val metadata =
                                Bundle().apply {
                                    putInt("registry_id", registry.id)
                                    putInt("user_id", userAuth.userId)
                                }

                            firebaseAnalytics.logEvent("sign_up", metadata)

                            // A failure while setting the AppsFlyer or Crashlytics user id is only
                            // logged, so SignUpSuccess is still emitted.
                            try {
                                // The numeric id is sent as text, for example userId 42 becomes
                                // "42".
                                appsFlyer.setCustomerUserId(userAuth.userId.toString())
                                userIdentity.setUserId(userAuth.userId.toString())
                            } catch (e: Exception) {
                                Timber.tag(logTag)
                                Timber.e(e)
                            }

                            dispatchAsync(SignUpEffect.SignUpSuccess)
                        }
                    }

                    // Runs after every result, but returns at once for Success. Failure and
                    // AccountAlreadyExists are therefore both tracked as
                    // ERROR_MINUS_INVALID_CREDENTIALS after their effect is emitted.
                    checkFailFlow(action.result, action.wasSsoAuth)
                }

                state.copy(isLoading = false)
            }

            SignUpAction.ClearGoogleCredential -> state.copy(googleCredential = null)

            is SignUpAction.GoogleCredentialErrorOccurred -> {
                // The error is forwarded as an effect and the state is left unchanged.
                viewModelScope.launch {
                    dispatchAsync(SignUpEffect.ErrorOccurred(action.error))
                }

                state
            }
        }
    }

    /**
     * checkEligibility yields a Result. Its boolean and the credential's names and email go out
     * together in one effect, and any failure becomes ErrorOccurred.
     */
    private suspend fun checkSsoEligibility(credential: CredentialData) {
        ssoEligibilityChecker.checkEligibility(credential.idToken)
            .onSuccess { eligible ->
                dispatchAsync(
                    SignUpEffect.SSOEligibilityDetermined(
                        hasAccount = eligible,
                        firstName = credential.firstName.orEmpty(),
                        lastName = credential.lastName.orEmpty(),
                        email = credential.email
                    )
                )
            }.onFailure { dispatchAsync(SignUpEffect.ErrorOccurred(it)) }
    }

    /**
     * Logs in with the Google id token and maps each LoginResult to an effect. Only Success,
     * InvalidCredentials and UnknownFailure are tracked as Google sign-up outcomes.
     */
    private suspend fun createAccountLambda(idToken: String, email: String) {
        val result = ssoAuthenticator.login(idToken)

        when (result) {
            is LoginResult.Success -> {
                logGoogleSignUpOutcome(success = true)

                eventTracker.trackRegistryView(
                    AnalyticsEvents.AuthMethod.GOOGLE,
                    AnalyticsEvents.EventLocation.SIGN_UP_MINUS_EXISTING_ACCOUNT,
                    result.registry,
                    result.userAuth
                )

                // setAsRoot is true, so home is opened as the root destination after a login to an
                // existing account.
                dispatchAsync(SignUpEffect.GoToDestination(HomeDestination(setAsRoot = true)))
            }
            is LoginResult.LoginFailure.InvalidCredentials -> {
                logGoogleSignUpOutcome(success = false)

                dispatchAsync(SignUpEffect.ErrorOccurred(result.error))
            }
            is LoginResult.LoginFailure.UnknownFailure -> {
                logGoogleSignUpOutcome(success = false)

                dispatchAsync(SignUpEffect.ErrorOccurred(result.error))
            }

            is LoginResult.VerificationRequired.PasswordVerificationRequired ->
                dispatchAsync(SignUpEffect.GoToDestination(SsoNextDestination(idToken, email)))

            is LoginResult.LoginFailure.NoAccount,
            is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported,
            is LoginResult.VerificationRequired.OktaVerificationRequired,
            is LoginResult.VerificationRequired.RecaptchaRequired -> {
                // These four results have no handling on this screen, so each is reported as an
                // error carrying the result's simple class name.
                val error = IllegalArgumentException("Received unsupported result when authenticating with sso: ${result::class.java.simpleName}")

                Timber.e(error)
                dispatchAsync(SignUpEffect.ErrorOccurred(error))
            }
        }

        // Reached after whichever branch ran, and this is the only step that clears the isLoading
        // set by LoginWithGoogle.
        dispatch(SignUpAction.OnSsoLoginCompleted)
    }

    /**
     * Turns the repository's Result into a SignUpResult: a success pair becomes Success and a
     * failure's throwable becomes Failure. The result is then fed back through reduce, so the
     * success and failure handling lives in one place.
     */
    private suspend fun createAccountLambda(data: CreateAccountFormData, wasSsoAuth: Boolean) {
        val result = userRepository.createAccount(data).map { (userAuth, registry) ->
            SignUpResult.Success(userAuth, registry)
        }.getOrElse { SignUpResult.Failure(it) }

        dispatch(SignUpAction.SignUpResultReceived(result, wasSsoAuth))
    }

    /**
     * Tracks failed sign-ups with the same method and location rules as the success path. A
     * tracker error is only logged.
     */
    private suspend fun checkFailFlow(result: SignUpResult, wasSsoAuth: Boolean) {
        if (result is SignUpResult.Success) return

        val authMethod = if (wasSsoAuth) {
            AnalyticsEvents.AuthMethod.GOOGLE
        } else {
            AnalyticsEvents.AuthMethod.EMAIL
        }
        // The form the failed sign-up came from, as for a successful one.
        val source = if (wasSsoAuth) {
            AnalyticsEvents.EventLocation.SIGN_UP_MINUS_NAME_CONFIRMATION
        } else {
            AnalyticsEvents.EventLocation.SIGN_UP_MINUS_START
        }

        runCatching {
            EventTracker.trackAction(eventTracker, AnalyticsEvents.EventType.ERROR_MINUS_INVALID_CREDENTIALS, authMethod, source)
        }.onFailure {
            Timber.tag("EventTracker")
            Timber.e(it)
        }
    }

    /**
     * Reports a Google login made from the existing-account location, as SUCCESSFUL or as
     * ERROR_MINUS_INVALID_CREDENTIALS depending on success.
     */
    private fun logGoogleSignUpOutcome(success: Boolean) = EventTracker.trackAction(
        eventTracker,
        if (success) AnalyticsEvents.EventType.SUCCESSFUL else AnalyticsEvents.EventType.ERROR_MINUS_INVALID_CREDENTIALS,
        AnalyticsEvents.AuthMethod.GOOGLE,
        AnalyticsEvents.EventLocation.SIGN_UP_MINUS_EXISTING_ACCOUNT
    )
}
