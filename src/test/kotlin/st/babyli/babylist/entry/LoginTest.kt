package st.babyli.babylist.entry

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.model.AppConfigImpl
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.LoginApi
import unnamed.LoginRequester
import unnamed.LoginResult
import unnamed.OneTimePasswordFragment
import unnamed.ResetPasswordFragment
import unnamed.UserSessionApi

/**
 * Log in with a password through the app's LoginRequester (LoginApi on the app's API client and
 * session store) against the API server stand-in; and the log-in's password step, reached by
 * taps from the program's start, drawn with its link and button; and the email step's default
 * password form, with its help link and its wrong-password message; and, under the one-time code
 * experiment, the code step's keyboard action, which refuses a short code and logs in with the
 * emailed one.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private lateinit var auth: AuthRepository
    private lateinit var authService: AuthService
    private lateinit var login: LoginRequester

    @Before
    fun setUp() {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        auth = component.authRepository.get()
        authService = component.apiClient.get().create(AuthService::class.java)
        login = LoginRequester(LoginApi(auth, authService), AppConfigImpl(RuntimeEnvironment.getApplication()))
    }

    private suspend fun signUp(email: String) {
        UserSessionApi.createAccount(
            authService,
            CreateAccountRequest(firstName = "Ada", lastName = "L", email = email, password = "secret12"),
        ).getOrThrow()
    }

    @Test
    fun logInWithPasswordSavesTheSessionAndGivesTheRegistry() = runBlocking {
        signUp("ada.login@example.com")

        val result = login("ada.login@example.com", "secret12", null)

        assertTrue("expected Success, got $result", result is LoginResult.Success)
        result as LoginResult.Success
        assertEquals("Ada's Baby Registry", result.registry.title)
        assertEquals("ada.login@example.com", result.userAuth.email)
        // The session from the answer's headers is the one kept.
        assertEquals(result.userAuth.authToken, auth.currentUserAuth?.authToken)
        assertTrue(result.userAuth.cookieSession != null)
    }

    @Test
    fun aWrongPasswordIsInvalidCredentialsAndKeepsNoSession() = runBlocking {
        signUp("ada.wrong@example.com")

        val result = login("ada.wrong@example.com", "not-the-password", null)

        assertTrue("expected InvalidCredentials, got $result", result is LoginResult.LoginFailure.InvalidCredentials)
        assertEquals(401, (result as LoginResult.LoginFailure.InvalidCredentials).error.response.code())
        assertNull(auth.currentUserAuth)
    }

    @Test
    fun aMissingPasswordIsAnUnknownFailureCarryingTheApiError() = runBlocking {
        val result = login("nobody@example.com", "", null)

        assertTrue("expected UnknownFailure, got $result", result is LoginResult.LoginFailure.UnknownFailure)
        val error = (result as LoginResult.LoginFailure.UnknownFailure).error
        assertTrue("expected ApiException, got $error", error is ApiException)
        assertEquals(422, (error as ApiException).code)
    }

    @Test
    fun thePasswordStepsLinkOpensTheResetFormAndItsButtonLogsIn() = runBlocking<Unit> {
        signUp("ada.taps@example.com")
        val app = RuntimeEnvironment.getApplication()
        val login = openLogIn()
        // The code step for the address, as the log-in opens it under its one-time code
        // experiment, then its way in with a password.
        login.get().showFragment(OneTimePasswordFragment().apply { arguments = bundleOf("screen" to OneTimePasswordScreen.Email("ada.taps@example.com")) })
        tap(login.get(), app.getString(R.string.otp_log_in_with_password))

        tap(login.get(), "Forgot password?")
        val reset = shadowOf(app).nextStartedActivity
        assertEquals("ada.taps@example.com", reset.getStringExtra(LoginActivity.EXTRA_RESET_PASSWORD))
        login.newIntent(reset)
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.get().supportFragmentManager.fragments.last()
        assertTrue("expected the reset form, got $form", form is ResetPasswordFragment)
        assertEquals("ada.taps@example.com", form.requireArguments().getString("email"))

        setText(login.get(), "secret12")
        tap(login.get(), "Log in")
        assertLoggedInAndHomeStarted("ada.taps@example.com")
    }

    @Test
    fun underTheCodeExperimentTheKeyboardSendsTheCodeARightOneLogsIn() = runBlocking<Unit> {
        signUp("ada.code@example.com")
        StandIn.bindRoomInvalidationService()
        // Where the debug menu sets it, after the server's flags (a later fetch would write over it).
        val flags = App.appComponent.featureFlagsRepo.get()
        StandIn.until { flags.featureFlagsStateFlow.value.booleanFlags.any { it.ldValue != null } }
        flags.updateFlagDevValue(Experiment.OtpEmailLogin.key, "treatment1")
        StandIn.until { flags.getExperimentVariation(Experiment.OtpEmailLogin) == Experiment.OtpEmailLogin.Treatment1 }
        val app = RuntimeEnvironment.getApplication()
        val login = openLogIn()
        setText(login.get(), "ada.code@example.com")
        tap(login.get(), app.getString(R.string.login_continue))
        StandIn.until { server.lastCodeSentTo("ada.code@example.com") != null }

        setText(login.get(), "123")
        keyboardAction(login.get())
        // The field's error (its helper text has the same words).
        shown(login.get(), "its error") { it.config.getOrNull(SemanticsProperties.Error) == app.getString(2132018784) }
        assertTrue(login.get().supportFragmentManager.fragments.last() is OneTimePasswordFragment)

        setText(login.get(), server.lastCodeSentTo("ada.code@example.com")!!)
        keyboardAction(login.get())
        assertLoggedInAndHomeStarted("ada.code@example.com")
    }

    @Test
    fun theEmailStepsPasswordFormShowsTheAddressOpensHelpAndLogsIn() = runBlocking<Unit> {
        signUp("ada.form@example.com")
        val app = RuntimeEnvironment.getApplication()
        val login = openLogIn()
        // The email step, then its default way on: the password form (LoginPasswordFragment).
        setText(login.get(), "ada.form@example.com")
        tap(login.get(), app.getString(R.string.login_continue))

        tap(login.get(), "Get help")
        val help = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("https://help.registry.example/hc/en-us/articles/1260806622470-How-can-I-contact-customer-service", help.dataString)

        setText(login.get(), "secret12")
        tap(login.get(), "Log in")
        assertLoggedInAndHomeStarted("ada.form@example.com")
    }

    @Test
    fun aWrongPasswordInTheEmailStepsFormShowsTheServersMessage() = runBlocking<Unit> {
        signUp("ada.typo@example.com")
        // The stand-in's answer to that password, as the app's client reads it.
        val answer = (login("ada.typo@example.com", "not-the-password", null) as LoginResult.LoginFailure.InvalidCredentials).error.response
        val message = JSONObject(answer.errorBody()!!.string()).getString("message")
        val screen = openLogIn()
        setText(screen.get(), "ada.typo@example.com")
        tap(screen.get(), RuntimeEnvironment.getApplication().getString(R.string.login_continue))

        setText(screen.get(), "not-the-password")
        tap(screen.get(), "Log in")
        // The dialog that shows a message (the loading indicator shows none).
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && !it.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty() }
        val end = System.currentTimeMillis() + 20_000
        while (shown() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val dialog = shown() ?: error("no message shown")
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // Over the log-in itself, not an earlier screen.
        assertTrue(screen.get() in generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext })
        assertNull(auth.currentUserAuth)
    }

    /** Online with the radio idle between transfers: the server's message still shows, not the offline toast. */
    @Test
    fun aWrongPasswordWhileTheRadioIsIdleShowsTheServersMessage() = runBlocking<Unit> {
        signUp("ada.idle@example.com")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val screen = openLogIn()
        setText(screen.get(), "ada.idle@example.com")
        tap(screen.get(), app.getString(R.string.login_continue))
        setText(screen.get(), "not-the-password")
        tap(screen.get(), "Log in")
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && !it.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty() }
        val end = System.currentTimeMillis() + 20_000
        while (shown() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue("no message shown", shown() != null)
    }

    @Test
    fun aRotatedLogInShowsItsEmailStepOnce() {
        val login = openLogIn()
        login.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, login.get().supportFragmentManager.fragments.count { it.id == R.id.login_content_container })
    }

    /** From the launcher to the landing, whose Log in button opens the log-in. */
    private fun openLogIn(): ActivityController<LoginActivity> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val landing = Robolectric.buildActivity(LandingActivity::class.java, started()).setup().get()
        landing.findViewById<Button>(R.id.button_secondary)!!.performClick()
        return Robolectric.buildActivity(LoginActivity::class.java, started()).setup()
    }

    /** Types [text] into the last text field shown. */
    private fun setText(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        nodes(activity.window.decorView).last { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertLoggedInAndHomeStarted(email: String) {
        val end = System.currentTimeMillis() + 20_000
        while (auth.currentUserAuth == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(email, auth.currentUserAuth?.email)
        var home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (home == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
    }

    /** The next activity the program starts (the launcher hands over after its checks). */
    private fun started(): Intent {
        repeat(50) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        error("no activity started")
    }

    /** Taps the node showing [text] on the screen on top, through its nearest clickable ancestor. */
    private fun tap(activity: Activity, text: String) {
        val shown = shown(activity, text) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the keyboard's action key of the last text field shown. */
    private fun keyboardAction(activity: Activity) {
        nodes(activity.window.decorView).last { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last node on the screen on top that [matches], once one shows. */
    private fun shown(activity: Activity, text: String, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            nodes(activity.window.decorView).lastOrNull(matches)?.let { return it }
            Thread.sleep(25)
        }
        error("never shown: $text in ${nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // A screen pushed in place is measured (its scaffold's content composed) as a frame would.
        is ViewRootForTest -> all(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
