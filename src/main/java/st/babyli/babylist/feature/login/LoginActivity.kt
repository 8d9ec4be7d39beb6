/*
 * Runs the login screen as one activity that stacks login-related fragments in a single container,
 * mirrors the fragment manager's back stack in its own Stack, and sends the system back button
 * through that stack. Each incoming intent picks the first step: a reset-password email opens the
 * reset form, an email plus Google token opens the SSO password-validation form, and a data URI
 * carrying code and state starts the code exchange through the view model. Form submissions arrive
 * through the two onFormSubmit callbacks and become view-model actions or repository calls. The
 * view model answers with one-shot events handled in handleLoginResult, which may run an invisible
 * reCAPTCHA in the WebView and retry. A successful login ends in resolvePostLogin, which starts
 * the next destination and finishes this activity.
 */
package st.babyli.babylist.feature.login

import unnamed.AnalyticsEvents

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.interfaces.OnLoginFormSubmitListener
import st.babyli.babylist.model.interfaces.OnResetPasswordFormSubmitListener
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.AuthMethod
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents.EventType as EventResult
import st.babyli.babylist.data.ErrorHandler
import unnamed.AuthRepository
import unnamed.DialogDismissClickListener as CloseDialogListener
import unnamed.DeeplinkNavigator
import unnamed.DialogDismissClickListener as DismissDialogListener
import unnamed.DialogDismissClickListener as ErrorDialogDismissListener
import unnamed.FinishActivityListener as ExitActivityListener
import unnamed.ExternalUrlIntentFactory
import unnamed.FinishActivityListener
import unnamed.ActivityInjector
import unnamed.HomeDestination
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import unnamed.LoginBinding
import unnamed.LoginDismissListener
import unnamed.LoginPasswordFragment as LoginFormFragment
import unnamed.LoginFragment
import unnamed.LoginResult
import unnamed.MoneyOnlyOnboarding
import unnamed.MenuLoader as NavigationHelper
import unnamed.NoAccountDialogFragment
import unnamed.LoginOutcomeHandler
import unnamed.ResetPasswordFragment

/**
 * Implements both form listeners; the two onFormSubmit overloads are told apart only by their
 * parameter lists.
 */
class LoginActivity : ActivityInjector(1), OnLoginFormSubmitListener, OnResetPasswordFormSubmitListener {

    @Inject lateinit var userAuthRepository: AuthRepository
    @Inject lateinit var activityNavigator: DeeplinkNavigator
    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var postLoginNavigationResolver: LoginOutcomeHandler
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: LoginBinding

    /**
     * Mirrors the fragment manager's back stack for the content container: each push here pairs
     * with addToBackStack in showFragment, and each pop pairs with popBackStackImmediate. It is
     * not saved in the bundle, so onCreate rebuilds it after recreation; on first creation its
     * bottom entry is the LoginFragment added there.
     */
    private val fragmentBackStack: Stack<Fragment> = Stack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // The container is only checked for existence here; fragments are later added to it by id,
        // so a layout without it fails at startup rather than at the first transaction.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.login_content_container) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.login_content_container)
            )
        }
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.web_view)
            )
        // The binding only carries the WebView, which the reCAPTCHA branch of handleLoginResult
        // loads its page into.
        binding = LoginBinding().apply { this.webView = webView }
        setContentView(view as ConstraintLayout)
        // Tracking runs only on first creation, so a configuration change does not count a second
        // screen view; any exception from the tracker is logged and swallowed.
        if (savedInstanceState == null) {
            val eventTracker = EventTracker.Provider2.getInstance()
            runCatching { eventTracker.trackScreenView(EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN) }
                .onFailure { error ->
                    Timber.tag("EventTracker")
                    Timber.e(error)
                }
        }

        if (savedInstanceState == null) {
            showFragment(LoginFragment())
        } else {
            // After recreation the fragment manager has already restored the fragments, so only
            // the Stack is refilled, in the order the manager lists them; dialog fragments shown
            // with show() have no container id and stay out of it.
            supportFragmentManager.fragments
                .filter { it.id == R.id.login_content_container }
                .forEach { fragmentBackStack.push(it) }
        }

        // Always enabled, so every back press goes through showFragment(null), which either pops
        // one step or finishes the activity on the first screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showFragment(null)
            }
        })

        // handleIntent also runs on recreation; the reset extra is removed once read, so handling
        // the same Intent object again does not push the reset form twice.
        if (intent != null) {
            handleIntent(intent)
        }

        // receiveAsFlow consumes each event once, and repeatOnLifecycle collects only while the
        // activity is at least started, so events wait in the channel instead of being lost.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.receiveAsFlow().collect { event ->
                    when (event) {
                        is LoginViewModel.LoginEvent.LoginResultReceived -> this@LoginActivity.handleLoginResult(event.result)
                        is LoginViewModel.LoginEvent.ErrorOccurred -> {
                            // API failures carry a server response to show; any other throwable
                            // falls back to the generic error for this activity.
                            when (val throwable = event.error) {
                                is ApiException -> ErrorHandler.showError(throwable.response, false)
                                else -> ErrorHandler.showError(this@LoginActivity, null)
                            }
                        }
                    }
                }
            }
        }

        // Maps the view model's loading flag to the same pair of calls used around the
        // password-reset request: postOnUiThread(false) while loading, showAlertOnUiThread
        // otherwise.
        viewModel.state.asStateFlow().asLiveData().observe(this) { state ->
            when (state.isLoading) {
                true -> postOnUiThread(false)
                false -> showAlertOnUiThread()
            }
        }
    }

    /**
     * A new intent delivered to this live instance takes the same path through handleIntent as the
     * one from onCreate.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleIntent(newIntent)
    }

    // The API errors below are shown over this activity while it is visible (AppActivity's
    // onPause is final, so the pair is onStart and onStop).
    override fun onStart() {
        super.onStart()
        ErrorHandler.registerForError(this)
    }

    override fun onStop() {
        super.onStop()
        ErrorHandler.unregisterForError(this)
        // The same call the state observer makes when loading ends is made whenever the activity
        // stops.
        showAlertOnUiThread()
    }

    /**
     * Unlike login, the reset request goes straight to the repository rather than through the view
     * model, so its result is handled in this method and never reaches handleLoginResult.
     */
    override fun onFormSubmit(email: String) {
        hideKeyboard(null)
        postOnUiThread(false)

        // The coroutine is bound to the activity's lifecycle, so a request still running when the
        // activity is destroyed is cancelled and no dialog appears.
        lifecycleScope.launch {
            val result = userAuthRepository.requestPasswordReset(email)

            // Each outcome is tracked with the email auth method and the login-screen location,
            // then shown in a non-cancelable dialog so the user must pick a button.
            if (result.isSuccess) {
                showAlertOnUiThread()
                val eventTracker = EventTracker.Provider2.getInstance()
                runCatching { EventTracker.trackAction(eventTracker, EventResult.SUCCESSFUL, AuthMethod.EMAIL, EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN) }
                    .onFailure { error ->
                        Timber.tag("EventTracker")
                        Timber.e(error)
                    }
                MaterialAlertDialogBuilder(this@LoginActivity).apply {
                    setTitle(R.string.reset_password_success_heading)
                    setMessage(getString(R.string.reset_password_success_body))
                    setCancelable(false)
                    setPositiveButton(getString(R.string.ok), DismissDialogListener())
                    setNegativeButton(getString(R.string.review), FinishActivityListener(this@LoginActivity))
                }.create().show()
            }
            if (result.isFailure) {
                showAlertOnUiThread()
                val eventTracker = EventTracker.Provider2.getInstance()
                runCatching { EventTracker.trackAction(eventTracker, EventResult.ERROR_MINUS_GENERIC, AuthMethod.EMAIL, EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN) }
                    .onFailure { error ->
                        Timber.tag("EventTracker")
                        Timber.e(error)
                    }
                MaterialAlertDialogBuilder(this@LoginActivity).apply {
                    setTitle(getString(R.string.reset_password_error_heading))
                    setMessage(getString(R.string.reset_password_error_message))
                    setCancelable(false)
                    setPositiveButton(getString(R.string.cancel), ErrorDialogDismissListener())
                    setNegativeButton(getString(R.string.review), LoginDismissListener(this@LoginActivity))
                }.create().show()
            }
        }
    }

    /**
     * A non-null fragment is pushed; null means go back one step. New fragments are added on top
     * rather than replacing, so earlier screens stay in the container underneath, and the tag and
     * back-stack name are the fragment's simple class name. The keyboard is hidden first unless
     * the caller passes false.
     */
    internal fun showFragment(fragment: Fragment?, hideKeyboard: Boolean = true) {
        if (hideKeyboard) hideKeyboard(null)
        // Enter and exit use the zoom animations; the pop animations are 0, so going back runs no
        // custom animation.
        val createBackStackTransaction = { fragmentManager: FragmentManager ->
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit, 0, 0)
        }
        when {
            // Back on the bottom LoginFragment finishes the activity instead of emptying the
            // stack; this branch requires a non-empty Stack, since peek throws on an empty one.
            fragment == null && fragmentBackStack.peek() is LoginFragment -> {
                finish()
            }
            // Pops the Stack and the fragment manager together so both keep the same top;
            // popBackStackImmediate runs synchronously, so the previous fragment is on top before
            // this returns.
            fragment == null -> {
                fragmentBackStack.pop()
                supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                // The Stack push happens before commit, and commit is asynchronous, so the Stack
                // can briefly lead the fragment manager.
                val fragmentTransaction = createBackStackTransaction(supportFragmentManager)
                fragmentBackStack.push(fragment)
                fragmentTransaction.add(
                    R.id.login_content_container, fragment, fragment::class.simpleName
                )
                fragmentTransaction.addToBackStack(fragment::class.simpleName)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Opens the password form with the email and Google ID token as arguments plus a flag set to
     * true for SSO validation; these keys must match what the fragment reads.
     */
    private fun showSsoValidationFragment(email: String, token: String) {
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("google_id_token", token)
        bundle.putBoolean("validation_for_sso_required", true)

        val fragment = LoginFormFragment().apply { arguments = bundle }
        showFragment(fragment)
    }

    /**
     * Suspends while the resolver picks the destination; personalFinance is false after a normal
     * success and true after a PersonalFinanceOnlyUnsupported failure. Home and Onboarding start
     * their destination and finish this activity, so back from there does not return to login.
     */
    internal suspend fun resolvePostLogin(personalFinance: Boolean) {
        when (postLoginNavigationResolver.resolve(personalFinance = personalFinance)) {
            LoginOutcomeHandler.Outcome.Home -> {
                activityNavigator.startActivity(HomeDestination(true), null)
                finish()
            }
            LoginOutcomeHandler.Outcome.Onboarding -> {
                activityNavigator.launchDestination(MoneyOnlyOnboarding, null)
                finish()
            }
            // On Error the activity stays open behind a non-cancelable dialog whose only button
            // gets ExitActivityListener with this activity.
            LoginOutcomeHandler.Outcome.Error -> {
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(getString(R.string.app_prematurely_onboarding_heading))
                    setMessage(getString(R.string.app_prematurely_onboarding_message))
                    setCancelable(false)
                    setPositiveButton(getString(R.string.ok), ExitActivityListener(this@LoginActivity))
                }.create().show()
            }
        }
    }

    fun showNoticeDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.notice_dialog_heading))
            setMessage(getString(R.string.notice_dialog_message))
            setCancelable(false)
            setPositiveButton(getString(R.string.ok), CloseDialogListener())
        }.create().show()
    }

    /**
     * Takes one entry path per intent, in priority order: reset-password email, then Google token
     * plus email, then the intent's data URI. An intent with none of these leaves the fragment
     * stack unchanged.
     */
    private fun handleIntent(activityIntent: Intent) {
        activityIntent.getStringExtra(EXTRA_RESET_PASSWORD)?.let { resetPasswordEmail ->
            activityIntent.removeExtra(EXTRA_RESET_PASSWORD)
            val arguments = Bundle()
            arguments.putString("email", resetPasswordEmail)

            ResetPasswordFragment().apply {
                this.arguments = arguments
                showFragment(this, hideKeyboard = true)
            }
        } ?: run {
            val googleToken = activityIntent.getStringExtra(EXTRA_GOOGLE_TOKEN)
            val email = activityIntent.getStringExtra("email")
            // Both the Google token and the email must be present for the SSO path; if either is
            // missing the intent is treated as a possible redirect instead.
            if (googleToken == null || email == null) {
                val oktaLoginUri = activityIntent.data
                val code = oktaLoginUri?.getQueryParameter("code")
                val state = oktaLoginUri?.getQueryParameter("state")
                oktaLoginUri?.apply {
                    // The query carries the authorization code, so it is left out of the log
                    Timber.tag("LoginActivity")
                    Timber.d("Uri from intent: ${buildUpon().clearQuery().build()}")

                    // A user already signed in skips the code exchange; because apply is inline,
                    // return leaves handleIntent itself.
                    if (userAuthRepository.currentUserAuth != null) {
                        activityNavigator.startActivity(HomeDestination(true), null)
                        finish()
                        return
                    }

                    // The exchange only starts when both code and state are non-empty; a URI
                    // missing either is logged and otherwise ignored.
                    val codeQueryParam = getQueryParameter("code")
                    if (codeQueryParam.isNullOrEmpty()) return@apply

                    val stateQueryParam = getQueryParameter("state")
                    if (stateQueryParam.isNullOrEmpty()) return@apply

                    hideKeyboard(null)
                    postOnUiThread(false)

                    // code and state were read earlier from the same URI, so after the two checks
                    // above they are non-null here too.
                    if (code != null && state != null) {
                        viewModel.dispatch(LoginViewModel.LoginAction.LoginWithOkta(code, state))
                    }
                }
            } else {
                EventTracker.trackScreen(
                    EventTracker.Provider2.getInstance(),
                    location = EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN,
                    loadState = AuthMethod.GOOGLE
                )
                showSsoValidationFragment(email, googleToken)
            }
        }
    }

    /**
     * The state is read once at entry, so the verification and no-account branches reuse the
     * email, password and Google token of the attempt that produced this result.
     */
    private fun handleLoginResult(loginResult: LoginResult) {
        val currentState = viewModel.state.asStateFlow().value
        when (loginResult) {
            is LoginResult.VerificationRequired.OktaVerificationRequired -> {
                activityNavigator.startActivity(ExternalUrlIntentFactory(loginResult.oktaUrl), null)
            }
            // Reuses the SSO validation form; a null email or token in state becomes an empty
            // string.
            LoginResult.VerificationRequired.PasswordVerificationRequired -> {
                showSsoValidationFragment(
                    currentState.email.orEmpty(),
                    currentState.googleToken.orEmpty()
                )
            }
            is LoginResult.Success -> {
                Timber.tag("LoginActivity")
                Timber.i("routing post login")
                lifecycleScope.launch { resolvePostLogin(false) }
            }
            is LoginResult.LoginFailure.InvalidCredentials -> ErrorHandler.showError(loginResult.error.response, false)
            // The dialog is shown outside the content container, so it never enters
            // fragmentBackStack.
            LoginResult.LoginFailure.NoAccount -> {
                val bundle = Bundle()
                bundle.putString("email", currentState.email.orEmpty())
                val dialogFragment = NoAccountDialogFragment().apply { arguments = bundle }
                dialogFragment.show(supportFragmentManager, NoAccountDialogFragment::class.simpleName)
            }
            // The credentials are captured now so the callback below can check that state still
            // belongs to the same attempt when the token arrives.
            LoginResult.VerificationRequired.RecaptchaRequired -> {
                val email = currentState.email.orEmpty()
                val password = currentState.password.orEmpty()
                val googleToken = currentState.googleToken

                // When state already holds a reCAPTCHA token, a further RecaptchaRequired shows
                // the generic error and returns, so the challenge is not run again.
                if (viewModel.state.asStateFlow().value.recaptchaToken != null) {
                    ErrorHandler.showError(this, null)
                    return
                }

                Timber.tag("LoginActivity")
                Timber.d("executing recaptcha")

                postOnUiThread(false)
                val recaptchaLoginHandler: (String) -> Unit = { recaptchaToken ->
                    val recaptchaState = viewModel.state.asStateFlow().value
                    val didReceiveCorrectToken = email == recaptchaState.email &&
                        password == recaptchaState.password &&
                        googleToken == recaptchaState.googleToken
                    if (didReceiveCorrectToken) {
                        viewModel.dispatch(
                            LoginViewModel.LoginAction.LoginAfterRecaptcha(recaptchaToken)
                        )
                    }
                }

                // JavaScript must be on for the inline script to run, and the interface is
                // registered under the exact name that script calls.
                binding.webView.settings.javaScriptEnabled = true
                RecaptchaJsInterface(recaptchaLoginHandler).apply {
                    binding.webView.addJavascriptInterface(this, "RecaptchaJsInterface")
                }

                // The site key from resources is inserted into both the script URL and the execute
                // call.
                val recaptchaKey = getString(R.string.recaptcha_key)
                // The page is loaded with a fixed base URL, which becomes its origin for the
                // reCAPTCHA script; it has an empty body and only runs an invisible challenge for
                // the login action, passing the token to onTokenReceived.
                binding.webView.loadDataWithBaseURL(
                    "https://www.registry.example/", """
                    <html><head>
                    <script src="https://www.google.com/recaptcha/api.js?render=$recaptchaKey"></script>
                    <script>
                    grecaptcha.ready(function() {
                        grecaptcha.execute('$recaptchaKey', {action: 'login'}).then(function(token) {
                            RecaptchaJsInterface.onTokenReceived(token);
                        });
                    });
                    </script></head><body></body></html>
                """.trimIndent(), "text/html", "UTF-8", "https://www.registry.example/"
                )
            }
            is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported -> lifecycleScope.launch {
                // Launched in a coroutine because resolvePostLogin suspends; true tells the
                // resolver this account is personal-finance only.
                resolvePostLogin(true)
            }
            is LoginResult.LoginFailure.UnknownFailure -> {
                // Same split as for the ErrorOccurred event: a server response when there is one,
                // otherwise the generic error.
                when (val throwable = loginResult.error) {
                    is ApiException -> ErrorHandler.showError(throwable.response, false)
                    else -> ErrorHandler.showError(this, null)
                }
            }
        }
    }

    /**
     * A non-null googleToken means the password confirms an SSO sign-in and becomes
     * VerifyPassword; otherwise it is a plain LoginWithPassword. recaptchaToken is passed as given
     * and may be null.
     */
    override fun onFormSubmit(
        email: String,
        password: String,
        recaptchaToken: String?,
        googleToken: String?
    ) {
        hideKeyboard(null)
        postOnUiThread(false)
        if (googleToken != null) {
            viewModel.dispatch(
                LoginViewModel.LoginAction.VerifyPassword(
                    email = email,
                    password = password,
                    googleToken = googleToken,
                    recaptchaToken = recaptchaToken
                )
            )
        } else {
            viewModel.dispatch(
                LoginViewModel.LoginAction.LoginWithPassword(
                    email = email,
                    password = password,
                    recaptchaToken = recaptchaToken
                )
            )
        }
    }

    class RecaptchaJsInterface(val callback: (String) -> Unit) {
        /**
         * The WebView calls this on a background thread, not the main thread, so the callback and
         * the dispatch it makes run there as well.
         */
        @JavascriptInterface
        fun onTokenReceived(token: String) = callback.invoke(token)
    }

    companion object {
        internal const val FLAG_NONE = 0

        /**
         * Intent extra keys read by handleIntent; the plain email key used alongside the Google
         * token there is a literal, not one of these constants.
         */
        const val EXTRA_RESET_PASSWORD = "reset_password_email"
        const val EXTRA_GOOGLE_TOKEN = "google_token"
    }
}
