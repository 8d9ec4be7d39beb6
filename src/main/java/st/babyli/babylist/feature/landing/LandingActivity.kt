/*
 * Runs the logged-out landing screen: it inflates the layout by hand, wires the sign-up, log-in,
 * find-registry and debug buttons, and reads auth deeplinks. An auth deeplink from onCreate or
 * onNewIntent is parsed here and written straight into the view model's state flow, and the view
 * model's login is then launched. The view model's state drives the loading indicator, and its
 * one-shot effects channel reports errors or a login success. Both a login success and onResume
 * with an existing session open home and finish this activity.
 */
package st.babyli.babylist.feature.landing

import st.babyli.babylist.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import listeners.LandingClickListener
import listeners.LandingClickListenerFourth
import listeners.LandingClickListenerSecond
import listeners.LandingClickListenerThird
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.data.ErrorHandler
import androidx.lifecycle.Observer as FunctionObserver
import databinding.ActivityLandingBinding
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.menu.child.debug.DebugScreen
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator as ActivityNavigator
import timber.log.Timber
import unnamed.HomeDestination
import unnamed.InjectableActivity
import unnamed.LoginOutcomeHandler
import unnamed.MenuLoader
import unnamed.UrlDestination

@AndroidEntryPoint
class LandingActivity : InjectableActivity(2) {
    // region Initialize
    private lateinit var binding: ActivityLandingBinding

    /**
     * Created lazily on first access and scoped to the activity, so its state and running
     * coroutines survive configuration changes; handleDeeplink reads its _state and
     * sessionRepository directly.
     */
    private val viewModel: LandingViewModel by viewModels()

    /**
     * Injected fields are only filled during super.onCreate, so none of them may be read before
     * that call.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var postLoginNavigationResolver: LoginOutcomeHandler

    @Inject
    lateinit var logoutUseCase: MenuLoader

    // endregion Initialize

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it performs Hilt injection, and the effect collector and onResume use
        // the injected navigator.
        super.onCreate(savedInstanceState)
        // bind the layout, failing on the first required view that is missing
        val view = layoutInflater.inflate(R.layout.activity_landing, null, false)
        // The message names the view by its full resource name, for example
        // "<package>:id/button_debug", through getResourceName.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonSecondary = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_secondary)
            ?: throw missingView(R.id.button_secondary)
        val buttonDebug = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_debug)
            ?: throw missingView(R.id.button_debug)
        val buttonTertiary = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_tertiary)
            ?: throw missingView(R.id.button_tertiary)
        val buttonPrimary = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_primary)
            ?: throw missingView(R.id.button_primary)
        // The image and title are only checked for presence and not kept in the binding, but a
        // layout without them still fails here.
        ViewBindings.findChildViewById<ImageView>(view, R.id.landing_activity) ?: throw missingView(R.id.landing_activity)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.landing_activity_title) ?: throw missingView(R.id.landing_activity_title)
        // The root view is cast to ConstraintLayout, so changing the root type of activity_landing
        // throws a ClassCastException here.
        binding = ActivityLandingBinding(
            view as ConstraintLayout,
            buttonSecondary,
            buttonDebug,
            buttonTertiary,
            buttonPrimary
        )
        // handleDeeplink touches only the intent and the view model, never the views, so it can
        // run before setContentView.
        handleDeeplink(intent)
        setContentView(binding.root)

        // on click listeners
        binding.buttonPrimary.setOnClickListener(LandingClickListener(this))
        binding.buttonSecondary.setOnClickListener(LandingClickListenerSecond(this))
        binding.buttonTertiary.setOnClickListener(LandingClickListenerThird(this))
        // When the flag is off the button becomes GONE, not just invisible.
        binding.buttonDebug.isVisible = viewModel.appConfig.isDebugMenuEnabled()
        binding.buttonDebug.setOnClickListener(LandingClickListenerFourth(this))

        // Observed with the activity as owner, so updates arrive only while it is started, and the
        // latest state is delivered again when it returns to the foreground.
        viewModel.state.asLiveData().observe(this, FunctionObserver { state: LandingViewModel.State ->
            if (state.isLoading) {
                showLoading(false)
            } else {
                hideLoading()
            }
        })

        // repeatOnLifecycle cancels collection on stop and restarts it on start, so effects are
        // handled only while the UI is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A channel hands each element to one receiver once, so an effect is not replayed
                // after a rotation the way a state value would be.
                viewModel.effects.receiveAsFlow().collect { event: LandingViewModel.LandingEffect ->
                    when (event) {
                        is LandingViewModel.LandingEffect.ErrorOccurred -> {
                            // API and unauthenticated failures show the server response; any other
                            // throwable shows a generic error with this activity as context.
                            when (val error = event.error) {
                                is UnauthedException -> ErrorHandler.showError(error.response, false)
                                is ApiException -> ErrorHandler.showError(error.response, false)
                                else -> ErrorHandler.showError(this@LandingActivity, null)
                            }
                        }
                        is LandingViewModel.LandingEffect.LoginSuccess -> {
                            activityNavigator.startActivity(HomeDestination(true), null)
                            // Finishing removes the landing screen from the back stack, so back
                            // from home does not return here.
                            finish()
                        }
                    }
                }
            }
        }
    }
    // endregion onCreate

    // region onNewIntent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Timber.tag applies only to the next log call on this thread, so it must directly precede
        // the Timber.i call.
        Timber.tag("LandingActivity")
        Timber.i("onNewIntent")

        // setIntent is not called, so getIntent still returns the launch intent; the new intent is
        // passed to handleDeeplink directly.
        handleDeeplink(intent)
    }
    // endregion onNewIntent

    // region onResume
    override fun onResume() {
        super.onResume()

        // Covers returning from LoginActivity or onboarding after a successful login, as well as a
        // session that already exists when the screen is reopened.
        if (viewModel.sessionRepository.currentUserAuth != null) {
            activityNavigator.startActivity(HomeDestination(true), null)
            finish()
        }
    }
    // endregion onResume

    // region onStop
    override fun onStop() {
        super.onStop()
        // Clears the indicator while hidden; if the state is still loading on return, the observer
        // shows it again.
        hideLoading()
    }
    // endregion onStop

    // region deeplink

    /**
     * Handles a deeplink carried by the intent.
     * Called from onCreate and onNewIntent, so the activity may already be running
     * and the user may already be logged in.
     */
    private fun handleDeeplink(intent: Intent?) {
        // The deeplinkUrl extra takes precedence over the intent's data URI; with neither present
        // there is nothing to handle.
        val deeplinkUrl = intent?.getStringExtra("deeplinkUrl") ?: intent?.dataString ?: return
        Timber.tag("LandingActivity")
        Timber.d("intent contains deeplink")
        // This is a substring match, so the host text anywhere in the URL, including in a query
        // value, causes the link to be ignored.
        if (deeplinkUrl.contains("babylist.page.link")) {
            // links on this host are not handled here
            return
        }
        // Only links containing "auth_token" somewhere are treated as login links; all other links
        // fall through without any effect.
        if (deeplinkUrl.contains("auth_token")) {
            // desired auth deeplink information in the intent
            Timber.tag("LandingActivity")
            Timber.d("sending to viewmodel")
            val uiState = viewModel._state
            // The deeplink is stored only after validation succeeds, so a rejected link leaves it
            // null and a later link can still be tried.
            if (uiState.value.deeplink != null) {
                LandingViewModel.logger.i("deeplink already received. exiting")
            } else {
                // The compare-and-set retry loop applies the copy against the latest value, so no
                // concurrent state change is overwritten; it sets the loading flag that the
                // observer shows.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(isLoading = true))) break
                }
                LandingViewModel.logger.i("received deeplink")
                val uri = Uri.parse(deeplinkUrl)
                LandingViewModel.logger.d("deeplink uri received")
                val authToken = uri?.getQueryParameter("auth_token")
                val email = uri?.getQueryParameter("email")
                val sessionLoginMethod = uri?.getQueryParameter("session_login_method")
                // the auth token is a secret, so only whether it is present gets logged
                val loggedAuthToken = if (authToken != null) "<hidden>" else null
                LandingViewModel.logger.d(
                    "login credentials: authToken: $loggedAuthToken, email: $email, sessionLoginMethod: $sessionLoginMethod"
                )
                // Only null is rejected for the token and email, but the method must also be
                // non-blank; for example session_login_method= with no value yields the
                // "Credential missing" error.
                val error = if (authToken != null && email != null && sessionLoginMethod != null &&
                    !sessionLoginMethod.isBlank()
                ) {
                    // A valid link is still rejected while a session exists, so it cannot replace
                    // the logged-in user.
                    if (viewModel.sessionRepository.currentUserAuth != null) {
                        IllegalStateException("received auth deeplink while user is already logged in")
                    } else {
                        null
                    }
                } else {
                    IllegalStateException(
                        "Credential missing: authToken: $loggedAuthToken, email: $email, sessionLoginMethod: $sessionLoginMethod"
                    )
                }
                // On rejection, loading is cleared and the error is only logged; no effect is
                // sent, so no error dialog appears.
                if (error != null) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, current.copy(isLoading = false))) break
                    }
                    LandingViewModel.logger.e(error)
                } else {
                    // Storing the URI before launching the login makes any repeated deeplink hit
                    // the "already received" branch while the login runs.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, current.copy(deeplink = uri))) break
                    }
                    // Launched in viewModelScope so the login continues across activity
                    // recreation; the non-null checks above ensure the !! operators succeed.
                    viewModel.viewModelScope.launch {
                        viewModel.loginWithAuthToken(authToken!!, email!!, sessionLoginMethod!!)
                    }
                }
            }
        }
    }

// endregion deeplink

    // region clicks

    /** Sign up: the onboarding questionnaire, opened from the landing screen. */
    fun signUp() {
        // The location extra tags the onboarding flow as started from onboarding.
        startActivity(
            Intent(this, OnboardingActivity::class.java)
                .putExtra(OnboardingActivity.EXTRA_LOCATION, EventLocation.ONBOARDING)
        )
    }

    /** Log in to an existing account. */
    fun logIn() {
        // The landing screen stays underneath; if a session exists when it resumes, onResume
        // forwards to home.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /** Find someone's registry: the registry finder web page (as the landing actions open it). */
    fun findRegistry() {
        // The finder page is opened through the injected navigator as a URL destination, not as an
        // activity of this app.
        activityNavigator.startActivity(UrlDestination("https://www.registry-site.example/find"), null)
    }

    /** The debug menu (its button shows only in a debuggable build). */
    fun openDebugMenu() {
        // The debug screen is hosted by the generic Circuit activity from an intent built for that
        // screen.
        startActivity(BasicCircuitActivity.createIntent(this, DebugScreen))
    }

    // endregion clicks
}
