package st.babyli.babylist.feature.landing

import st.babyli.babylist.R
import Od.SessionStore
import Xe.ActivityNavigator
import Ze.LandingDestination
import ac.e_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import be.BaseLandingActivity
import be.DeeplinkLoginAction
import be.LandingClickListener
import be.LandingClickListenerFourth
import be.LandingClickListenerSecond
import be.LandingClickListenerThird
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import dc.i_2
import javax.inject.Inject
import st.babyli.babylist.data.ErrorHandler
import mf.FunctionObserver
import nd.ActivityLandingBinding
import qf.a_2
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.UnauthedException
import y4.ViewBindings

@AndroidEntryPoint
class LandingActivity : BaseLandingActivity() {
    // region Initialize
    private lateinit var binding: ActivityLandingBinding

    private val viewModel: LandingViewModel by viewModels()

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    // endregion Initialize

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind the layout, failing on the first required view that is missing
        val view = layoutInflater.inflate(R.layout.activity_landing, null, false)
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
        ViewBindings.findChildViewById<ImageView>(view, R.id.landing_activity) ?: throw missingView(R.id.landing_activity)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.landing_activity_title) ?: throw missingView(R.id.landing_activity_title)
        binding = ActivityLandingBinding(
            view as ConstraintLayout,
            buttonSecondary,
            buttonDebug,
            buttonTertiary,
            buttonPrimary
        )
        handleDeeplink(intent)
        setContentView(binding.root)

        // on click listeners
        binding.buttonPrimary.setOnClickListener(LandingClickListener(this, 0))
        binding.buttonSecondary.setOnClickListener(LandingClickListenerSecond(this, 0))
        binding.buttonTertiary.setOnClickListener(LandingClickListenerThird(this, 0))
        binding.buttonDebug.isVisible = viewModel.appConfig.isDebugBuild()
        binding.buttonDebug.setOnClickListener(LandingClickListenerFourth(this, 0))

        i_2.b(viewModel.mutableUiState).asLiveData().observe(this, FunctionObserver { state: LandingViewModel.UiState ->
            if (state.isLoading) {
                showLoading(false)
            } else {
                hideLoading()
            }
        })

        i_2.m(viewModel.events).asLiveData().observe(this, FunctionObserver { event: LandingViewModel.LandingEvent ->
            when (event) {
                is LandingViewModel.LandingEvent.ErrorEvent -> {
                    when (val error = event.error) {
                        is UnauthedException -> ErrorHandler.showError(error.response, false)
                        is ApiException -> ErrorHandler.showError(error.response, false)
                        else -> ErrorHandler.showError(this, null)
                    }
                }
                LandingViewModel.LandingEvent.NavigateHome -> {
                    activityNavigator.navigate(LandingDestination(true), null)
                    finish()
                }
            }
        })
    }
    // endregion onCreate

    // region onNewIntent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        a_2.a.l("LandingActivity")
        a_2.a.i("onNewIntent")

        handleDeeplink(intent)
    }
    // endregion onNewIntent

    // region onResume
    override fun onResume() {
        super.onResume()

        if (SessionStore.getSession() != null) {
            activityNavigator.navigate(LandingDestination(true), null)
            finish()
        }
    }
    // endregion onResume

    // region onStop
    override fun onStop() {
        super.onStop()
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
        val deeplinkUrl = intent?.getStringExtra("deeplinkUrl") ?: intent?.dataString ?: return
        a_2.a.l("LandingActivity")
        a_2.a.b("intent contains deeplink")
        if (deeplinkUrl.contains("babylist.page.link")) {
            // links on this host are not handled here
            return
        }
        if (deeplinkUrl.contains("auth_token")) {
            // desired auth deeplink information in the intent
            a_2.a.l("LandingActivity")
            a_2.a.b("sending to viewmodel")
            val uiState = viewModel.mutableUiState
            if (uiState.value.deeplinkUri != null) {
                LandingViewModel.log().f("deeplink already received. exiting")
            } else {
                while (true) {
                    val current = uiState.value
                    if (uiState.i(current, current.copy(isLoading = true))) break
                }
                LandingViewModel.log().f("received deeplink")
                val uri = Uri.parse(deeplinkUrl)
                LandingViewModel.log().b("deeplink uri received")
                val authToken = uri?.getQueryParameter("auth_token")
                val email = uri?.getQueryParameter("email")
                val sessionLoginMethod = uri?.getQueryParameter("session_login_method")
                // the auth token is a secret, so only whether it is present gets logged
                val loggedAuthToken = if (authToken != null) "<hidden>" else null
                LandingViewModel.log().b(
                    "login credentials: authToken: $loggedAuthToken, email: $email, sessionLoginMethod: $sessionLoginMethod"
                )
                val error = if (authToken != null && email != null && sessionLoginMethod != null &&
                    !sessionLoginMethod.isBlank()
                ) {
                    if (viewModel.sessionRepository.getCurrentSession() != null) {
                        IllegalStateException("received auth deeplink while user is already logged in")
                    } else {
                        null
                    }
                } else {
                    IllegalStateException(
                        "Credential missing: authToken: $loggedAuthToken, email: $email, sessionLoginMethod: $sessionLoginMethod"
                    )
                }
                if (error != null) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(isLoading = false))) break
                    }
                    LandingViewModel.log().e(error)
                } else {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(deeplinkUri = uri))) break
                    }
                    e_2.b(
                        viewModel.viewModelScope,
                        null,
                        null,
                        DeeplinkLoginAction(viewModel, authToken, email, sessionLoginMethod, null),
                        3
                    )
                }
            }
        }
    }

// endregion deeplink
}
