/*
 * Suspend lambda that logs a user in from the landing screen. It records an analytics event, sends
 * a login request built from the token, username and advertiser id, then hands the result and an
 * auth method to the view model's result handler. The label field records which suspension point
 * execution resumes at, and pendingLanding carries the view model across the login suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import st.babyli.babylist.feature.landing.LandingViewModel
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber

class LoginFlowLambda(
    @JvmField val landing: LandingViewModel,
    @JvmField val username: String,
    @JvmField val token: String,
    @JvmField val provider: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var pendingLanding: LandingViewModel? = null

    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance holding the same captured values, so every invocation starts at
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoginFlowLambda(landing, username, token, provider, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as LoginFlowLambda).invokeSuspend(Result.success(Unit))
    }

    // States: 0 start, 1 after the login request, 2 after the result was handled.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel: LandingViewModel?
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val tracker = EventTracker.Provider2.getInstance()
                val location = AnalyticsEvents.EventLocation.LOG_IN_MINUS_DEEP_LINK
                // A tracking failure is caught and logged under the EventTracker tag, so it never
                // stops the login.
                val error = runCatching { tracker.analytics.track(location) }.exceptionOrNull()
                if (error != null) {
                    val logger = Timber
                    logger.tag("EventTracker")
                    logger.e(error)
                }
                LandingViewModel.logger().d("logging in")
                viewModel = landing
                val authRepository = landing.authRepository
                // The view model is saved in a field and label set to 1 before the request,
                // because local variables are lost if the call suspends and the resume must land
                // in branch 1.
                pendingLanding = landing
                label = 1
                val advertiserId: String = (authRepository.appConfig as AppConfigImpl).getAdvertiserId()
                val userRequest = UserSessionRequest(token, null, advertiserId, null, username, null, null, 106)
                outcome = (authRepository.service as LoginApi).login(userRequest, this)
                // On suspension control returns now; when the request finishes, invokeSuspend runs
                // again with its value in result.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                // After a resume the view model is read back from the field and the login value
                // from result, which throws if the request failed.
                viewModel = pendingLanding
                outcome = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // Any other label means the coroutine was resumed without being started.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val loginResult = outcome as LoginResult
        val locale = Locale.ROOT
        val normalizedProvider = provider.lowercase(locale)
        val google = AnalyticsEvents.AuthMethod.GOOGLE
        val googleName = "Google".lowercase(locale)
        // The provider is compared in lowercase with Locale.ROOT, so "GOOGLE" or "Google" gives
        // GOOGLE, while "Facebook" gives EMAIL.
        val authMethod = if (normalizedProvider != googleName) AnalyticsEvents.AuthMethod.EMAIL else google
        // The field is cleared and label set to 2 before the last suspension; a resume then only
        // rethrows a failure and returns Unit.
        pendingLanding = null
        label = 2
        if (LandingViewModel.handleLoginResult(viewModel, loginResult, authMethod, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
