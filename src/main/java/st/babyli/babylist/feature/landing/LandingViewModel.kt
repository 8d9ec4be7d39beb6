/*
 * Drives deep-link login for the landing screen. An auth token and email go out as a session
 * request, and the LoginResult that comes back becomes a one-shot effect on a channel plus
 * analytics events. State holds a loading flag and the incoming deep link. onLoginSuccess reads
 * that link to pull out a deferred link, so the link must be stored before a login finishes.
 * handleLoginResult clears isLoading once the effect for any result has been sent.
 */
package st.babyli.babylist.feature.landing

import timber.log.Timber

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.appsflyer.AppsFlyerLib
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.AuthMethod
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType
import unnamed.AppDependencies
import unnamed.AuthRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.DebugHelper
import unnamed.LoginResult
import unnamed.UserSessionRequest

internal class LandingViewModel(
    internal val authRepository: AppDependencies,
    internal val sessionRepository: AuthRepository,
    internal val appConfig: DebugHelper,
) : ViewModel() {

    /**
     * Exposed read-only through state. Only isLoading is written in the shown code, so deeplink
     * must be filled in elsewhere for a deferred link to be found.
     */
    internal val _state = MutableStateFlow(State())
    internal val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until a
     * collector receives the effect, which holds back every step after it.
     */
    private val _effects = Channel<LandingEffect>()
    /**
     * Exposes the channel itself rather than a flow, so each effect goes to exactly one receiver
     * and is not replayed.
     */
    internal val effects: Channel<LandingEffect>
        get() = _effects

    /**
     * Logs in with the credentials of an auth deep link: the [authToken] and [email] go in a
     * session request with the advertiser id, and the result is handled as any login's. A
     * [sessionLoginMethod] of Google (in any case) is tracked as a Google login, every other as
     * email.
     */
    suspend fun loginWithAuthToken(
        authToken: String,
        email: String,
        sessionLoginMethod: String,
    ) {
        EventTracker.Provider2.getInstance().trackScreenView(EventLocation.LOG_IN_MINUS_DEEP_LINK)
        logger.d("logging in")
        // advertiserId is read from authRepository.appConfig on each call, not from this class's
        // appConfig parameter.
        val request = UserSessionRequest(
            email = email,
            advertiserId = authRepository.appConfig.advertiserId,
            authToken = authToken,
        )
        val loginResult = authRepository.session.login(request)
        val authMethod =
            if (sessionLoginMethod.lowercase(Locale.ROOT) == "google") AuthMethod.GOOGLE else AuthMethod.EMAIL
        handleLoginResult(loginResult, authMethod)
    }

    suspend fun handleLoginResult(
        loginResult: LoginResult,
        authMethod: AuthMethod,
    ) {
        // The first branch groups results this screen cannot act on and reports them as an
        // IllegalStateException named after the result class, e.g. "Got unhandled result -
        // NoAccount".
        when (loginResult) {
            is LoginResult.VerificationRequired.OktaVerificationRequired,
            LoginResult.VerificationRequired.PasswordVerificationRequired,
            LoginResult.VerificationRequired.RecaptchaRequired,
            LoginResult.LoginFailure.NoAccount,
                -> {
                val t = IllegalStateException(
                    "Got unhandled result - ${loginResult.javaClass.simpleName}"
                )
                logger.d(t)
                _effects.send(LandingEffect.ErrorOccurred(t))
            }

            is LoginResult.LoginFailure.InvalidCredentials -> {
                logger.d(loginResult.error)
                _effects.send(LandingEffect.ErrorOccurred(loginResult.error))
            }

            is LoginResult.LoginFailure.UnknownFailure -> {
                logger.d(loginResult.error)
                _effects.send(LandingEffect.ErrorOccurred(loginResult.error))
            }

            is LoginResult.Success -> {
                onLoginSuccess(loginResult, authMethod)
            }
            is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported -> {
                // A personal-finance-only account is sent as a LoginSuccess with knownMoneyOnly
                // set but bypasses onLoginSuccess, so no success event, registry view or user id
                // is recorded.
                _effects.send(LandingEffect.LoginSuccess(knownMoneyOnly = true))
            }
        }

        // Every other result, including UnknownFailure and the unhandled group, is tracked as an
        // invalid-credentials error, after its ErrorOccurred effect has been received.
        if (
            loginResult is LoginResult.Success ||
            loginResult is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported
        ){
            // these are handled separately and shouldn't trigger a failure event
        } else {
            logger.i("login failed")
            EventTracker.trackAction(
                EventTracker.Provider2.getInstance(),
                EventType.ERROR_MINUS_INVALID_CREDENTIALS,
                authMethod,
                EventLocation.LOG_IN_MINUS_DEEP_LINK
            )
        }
        // Runs only after the effect send has resumed, so the loading flag clears once the
        // collector has taken the effect.
        _state.update { state -> state.copy(isLoading = false) }
    }

    /**
     * Tracks the success and registry view first, then sends LoginSuccess, and sets user ids only
     * after that effect is received. An exception from either SDK call is logged at debug and
     * dropped, and one from AppsFlyer skips the Crashlytics call.
     */
    suspend fun onLoginSuccess(
        loginResult: LoginResult.Success,
        authMethod: AuthMethod,
    ) {
        logger.i("login success")
        EventTracker.trackAction(
            EventTracker.Provider2.getInstance(),
            EventType.SUCCESSFUL,
            authMethod,
            EventLocation.LOG_IN_MINUS_DEEP_LINK
        )
        EventTracker.Provider2.getInstance().trackRegistryView(
            authMethod,
            EventLocation.LOG_IN_MINUS_DEEP_LINK,
            loginResult.registry,
            loginResult.userAuth
        )

        // Null when no deep link was stored, which leaves deferredDeeplink null as well.
        val deeplinkUri = state.value.deeplink

        // The deep link may carry a URL-encoded deferred deep link to open after login
        val deferredDeeplink =
            deeplinkUri?.getQueryParameter("deferredDeeplink")?.let {
                // getQueryParameter already decodes once, so this is a second decode: "a%252Fb"
                // becomes "a%2Fb", then "a/b". '+' becomes a space, and a malformed '%' escape
                // keeps the once-decoded value.
                try {
                    URLDecoder.decode(it, "utf-8")
                } catch (e: IllegalArgumentException) {
                    it
                }
            }

        _effects.send(LandingEffect.LoginSuccess(deferredDeeplink))

        try {
            AppsFlyerLib.getInstance().setCustomerUserId(loginResult.userAuth.userId.toString())
            FirebaseCrashlytics.getInstance().setUserId(loginResult.userAuth.userId.toString())
        } catch (e: Exception) {
            logger.d(e)
        }
    }

    /**
     * LoginSuccess carries either a deferred link to open or the knownMoneyOnly flag.
     * ErrorOccurred carries the result's own error, or a wrapper exception for unhandled results.
     */
    internal sealed interface LandingEffect {
        data class LoginSuccess(val deferredDeeplink: String? = null, val knownMoneyOnly: Boolean = false) : LandingEffect
        data class ErrorOccurred(val error: Throwable) : LandingEffect
    }

    internal data class State(
        val isLoading: Boolean = false,
        val deeplink: Uri? = null,
    )

    companion object {
        // Shared logger, tagged with this class's name on every access
        internal val logger: timber.log.Timber.Forest
            get() = Timber.also { it.tag(LandingViewModel::class.java.simpleName) }
    }
}
