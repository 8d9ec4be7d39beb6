/*
 * Drives the one-time-password login screen as a Circuit presenter. It keeps the screen's values
 * in Compose state, sends a code to the screen's email address or phone number, verifies the
 * entered code and routes to the next destination. present() reads these states to build each
 * State, and its effects send the first code and tick the resend countdown. Events other than
 * OpenMenu go to OneTimePasswordActionHandler, which receives this presenter and the composition
 * scope. verifyOtp, submitCode and handleLoginResult suspend and write to the shared states, so
 * their changes show up in the next State.
 */
package st.babyli.babylist.feature.login.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import st.babyli.babylist.model.user.UserV3
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.LoginApi
import unnamed.DeeplinkNavigator
import timber.log.Timber
import unnamed.ExternalUrlIntentFactory
import unnamed.HomeDestination
import unnamed.LaunchedOnceEffect
import unnamed.LoginOutcomeHandler
import unnamed.LoginResult
import unnamed.MenuLoader
import unnamed.MoneyOnlyOnboarding
import unnamed.OneTimePasswordActionHandler
import unnamed.OtpException
import unnamed.ResourceResolver
import unnamed.UserV3Repository
import unnamed.PhoneFormatter
import st.babyli.babylist.R

class OneTimePasswordPresenter(
    val screen: OneTimePasswordScreen,
    val provider: Navigator,
    val authRepository: LoginApi,
    val navigator: DeeplinkNavigator,
    val resourceResolver: ResourceResolver,
    val errorReporter: ErrorReporter,
    val analytics: EventTracker,
    val otpSender: MenuLoader,
    val userRepository: UserV3Repository,
    val loginHandler: LoginOutcomeHandler
) : Presenter<OneTimePasswordScreen.State> {

    /**
     * Starts at 0 and is passed as the last argument of each event logEvent tracks.
     */
    var trackingValue: Int = 0

    /**
     * Seconds left before a resend is allowed; 0 means no countdown is running.
     */
    private val cooldownSeconds = mutableStateOf(0)
    @JvmField val otpCode = mutableStateOf("")
    @JvmField val isLoading = mutableStateOf(false)
    /**
     * In this class it is set true only after a successful resend. The effect in present() then
     * restarts the 60-second countdown and clears it again.
     */
    internal val isVerified = mutableStateOf(false)
    /**
     * Set when the server reports too many attempts, and cleared when a later verification fails
     * for another reason.
     */
    private val isLocked = mutableStateOf(false)
    private val errorMessage = mutableStateOf<String?>(null)
    private val isAlternateLoginVisible = mutableStateOf(false)

    /**
     * Phone numbers are shown formatted by PhoneFormatter, and email addresses are shown as given.
     */
    private val contactInfo: String =
        when (screen) {
            is OneTimePasswordScreen.Email -> screen.address
            is OneTimePasswordScreen.Phone -> PhoneFormatter.format(screen.number)
        }

    private val contactType: OneTimePasswordScreen.ContactType =
        when (screen) {
            is OneTimePasswordScreen.Email -> OneTimePasswordScreen.ContactType.Email
            is OneTimePasswordScreen.Phone -> OneTimePasswordScreen.ContactType.Phone
        }

    /**
     * Sent as the auth method with every tracked event and registry view.
     */
    val screenType: AnalyticsEvents.AuthMethod =
        when (contactType) {
            OneTimePasswordScreen.ContactType.Email -> AnalyticsEvents.AuthMethod.EMAIL
            OneTimePasswordScreen.ContactType.Phone -> AnalyticsEvents.AuthMethod.PHONE
        }

    val screenName: AnalyticsEvents.EventLocation =
        AnalyticsEvents.EventLocation.LOG_IN_MINUS_OTP_SCREEN

    val alternateLoginText: String =
        when (contactType) {
            OneTimePasswordScreen.ContactType.Email -> "Log in with password instead"
            OneTimePasswordScreen.ContactType.Phone -> "Log in with email instead"
        }

    @Composable
    override fun present(): OneTimePasswordScreen.State {
        // This scope is tied to the composition, so coroutines started from the event sink are
        // cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // Sends the first code once and starts the resend countdown
        LaunchedOnceEffect {
            // Setting the countdown first means the timer already shows 60 while the first send is
            // in flight. A failed send drops it back to 0.
            setCooldownSeconds(60)
            verifyOtp(false)
        }
        // Counts the resend cooldown down one second at a time
        LaunchedEffect(getCooldownSeconds()) {
            // The effect is keyed on the value, so each decrement restarts it: 60 becomes 59 after
            // a second, and so on down to 0. At 0 the effect does nothing and the countdown stops.
            if (getCooldownSeconds() > 0) {
                delay(1000L)
                setCooldownSeconds(getCooldownSeconds() - 1)
            }
        }
        LaunchedEffect(isVerified.value) {
            // Clearing the flag after restarting the countdown lets a later successful resend set
            // it to true again and retrigger this effect.
            if (isVerified.value) {
                setCooldownSeconds(60)
                isVerified.value = false
            }
        }
        return OneTimePasswordScreen.State(
            contactType = contactType,
            contactInfo = contactInfo,
            otpCode = otpCode.value,
            cooldownSeconds = getCooldownSeconds(),
            isLoading = isLoading.value,
            isVerified = isVerified.value,
            isLocked = isLocked.value,
            errorMessage = errorMessage.value,
            isAlternateLoginVisible = isAlternateLoginVisible.value,
            eventSink = { event ->
                when (event) {
                    // OpenMenu calls logout in the composition scope. Every other event is passed
                    // to a new OneTimePasswordActionHandler that is built for that event.
                    OneTimePasswordScreen.Event.OpenMenu -> scope.launch { otpSender.logout() }
                    else -> OneTimePasswordActionHandler(this, scope).invoke(event)
                }
            }
        )
    }

    fun getCooldownSeconds(): Int {
        return cooldownSeconds.value
    }

    // Sends a code to the screen's email address or phone number
    public suspend fun verifyOtp(isResend: kotlin.Boolean) {
        // Email screens send to the address. Any other screen is cast to Phone, so this holds only
        // while the screen has just these two kinds.
        val result = if (screen is OneTimePasswordScreen.Email) {
            authRepository.sendEmailCode(screen.address)
        } else {
            authRepository.sendPhoneCode((screen as OneTimePasswordScreen.Phone).number)
        }
        if (result.isSuccess) {
            // Only a resend sets the flag, so the first send does not restart the countdown that
            // was set just before it.
            if (isResend) {
                isVerified.value = true
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            if (error is OtpException.TooManyAttempts) {
                // Both writes are applied in one snapshot, so the screen never shows the countdown
                // cleared without the lock, or the reverse.
                Snapshot.withMutableSnapshot {
                    setCooldownSeconds(0)
                    setLocked(true)
                }
            } else {
                // Any other failure clears the countdown so the user can ask for a new code at
                // once, and the error is shown through errorReporter.
                setCooldownSeconds(0)
                errorReporter.showThrowable(error)
            }
        }
    }

    suspend fun submitCode() {
        // Exactly one of the address or the number is non-null, matching the screen kind. The code
        // is read from state at call time.
        val result = authRepository.verifyCode(
            (screen as? OneTimePasswordScreen.Email)?.address,
            (screen as? OneTimePasswordScreen.Phone)?.number,
            otpCode.value,
            "login",
            "user"
        )
        // PersonalFinanceOnlyUnsupported is listed before the general LoginFailure branch because
        // when takes the first match. That case continues to handleLoginResult with fromFailure
        // set to true, while other failures are only logged.
        result.onSuccess { loginResult ->
            when (loginResult) {
                is LoginResult.VerificationRequired -> {
                    // Only the Okta variant is handled, by opening its URL outside the app. Any
                    // other VerificationRequired is logged and shown as a generic error.
                    if (loginResult is LoginResult.VerificationRequired.OktaVerificationRequired) {
                        navigator.startActivity(ExternalUrlIntentFactory(loginResult.oktaUrl), null)
                    } else {
                        Timber.e(
                            IllegalArgumentException("Received unexpected VerificationRequired result \u2013 $loginResult")
                        )
                        errorReporter.showGenericError()
                    }
                }
                is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported -> handleLoginResult(true)
                is LoginResult.LoginFailure ->
                    Timber.e(IllegalArgumentException("Received unexpected Failure result \u2013 $loginResult"))
                is LoginResult.Success -> {
                    logEvent(AnalyticsEvents.EventType.SUCCESSFUL_MINUS_OTP)
                    analytics.trackRegistryView(screenType, screenName, loginResult.registry, loginResult.userAuth)
                    handleLoginResult(false)
                }
            }
        }
        // At most one of the success and failure paths runs, because a result holds either a value
        // or an exception.
        val error = result.exceptionOrNull()
        if (error != null) {
            when (error) {
                is OtpException.TooManyAttempts -> {
                    // Too many attempts locks input and clears any message, so the locked state
                    // replaces the earlier error text.
                    setLocked(true)
                    setErrorMessage(null)
                    logEvent(AnalyticsEvents.EventType.ERROR_MINUS_TOO_MANY_ATTEMPTS)
                }
                is OtpException.InvalidCode -> {
                    // Invalid and expired codes both unlock input and show a message. Both are
                    // logged under the same invalid-code event.
                    setLocked(false)
                    setErrorMessage(resourceResolver.getString(R.string.one_time_password_presenter_04aa))
                    logEvent(AnalyticsEvents.EventType.ERROR_MINUS_INVALID_OTP_CODE)
                }
                is OtpException.Expired -> {
                    setLocked(false)
                    setErrorMessage(resourceResolver.getString(R.string.one_time_password_presenter))
                    logEvent(AnalyticsEvents.EventType.ERROR_MINUS_INVALID_OTP_CODE)
                }
                else -> {
                    setLocked(false)
                    setErrorMessage(null)
                    errorReporter.showThrowable(error)
                    logEvent(AnalyticsEvents.EventType.ERROR_MINUS_GENERIC)
                }
            }
        }
        // Reached after both the success and failure paths, so the loading flag is cleared
        // whichever way verification ends.
        isLoading.value = false
    }

    public suspend fun handleLoginResult(fromFailure: kotlin.Boolean) {
        // A failed user fetch becomes null. loginHandler decides the outcome from that value and
        // from whether the login came from a failure result.
        val user: UserV3? = userRepository.fetchUser().getOrNull()
        when (loginHandler.resolve(user, fromFailure)) {
            LoginOutcomeHandler.Outcome.Home -> navigator.launchDestination(HomeDestination(true), null)
            LoginOutcomeHandler.Outcome.Onboarding -> navigator.launchDestination(MoneyOnlyOnboarding, null)
            // This outcome (a personal-finance-only account the app can't onboard) keeps the user
            // on this screen and shows the unsupported-account dialog instead of navigating.
            LoginOutcomeHandler.Outcome.Error -> isAlternateLoginVisible.value = true
        }
    }

    fun setErrorMessage(s: String?) {
        errorMessage.value = s
    }

    fun setCooldownSeconds(i: Int) {
        cooldownSeconds.value = i
    }

    fun setLocked(z: Boolean) {
        isLocked.value = z
    }

    fun logEvent(event: AnalyticsEvents.EventType) {
        // Every event carries this screen's auth method, the OTP screen location and
        // trackingValue.
        EventTracker.trackAction(analytics, event, screenType, screenName, trackingValue)
    }

    fun interface PresenterFactory {
        /**
         * Builds a presenter for a given screen and navigator. The other constructor dependencies
         * come from the implementation.
         */
        fun create(screen: OneTimePasswordScreen, provider: Navigator): OneTimePasswordPresenter
    }
}
