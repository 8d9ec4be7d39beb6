/*
 * Exercises LandingViewModel's log-in from an auth deep link against a loopback ApiServer. setUp
 * points the app component at the server and builds the view model over a LoginApi and the app's
 * AuthRepository. Each test then seeds the loading state with a parsed deep link, launches
 * loginWithAuthToken and takes the one effect the view model sends. The cases are a valid token
 * whose deferred link is decoded twice, a deferred link holding a percent sign, and an unknown
 * token, which must leave no stored session.
 */
package st.babyli.babylist.entry

import android.net.Uri
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.UnauthedException
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.feature.landing.LandingViewModel
import st.babyli.babylist.feature.landing.LandingViewModel.LandingEffect
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.utility.EventTracker
import unnamed.AppDependencies
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.DebugHelper
import unnamed.LoginApi
import unnamed.UserSessionApi

/**
 * The landing screen's log-in from an auth deep link (its view model, as the activity drives it)
 * against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LandingDeeplinkLoginTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private lateinit var auth: AuthRepository
    private lateinit var authService: AuthService
    private lateinit var viewModel: LandingViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val component = App.appComponent
        // The base URL is set before authService is created from the API client and before any
        // request is made.
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        auth = component.authRepository.get()
        authService = component.apiClient.get().create(AuthService::class.java)
        viewModel = LandingViewModel(
            AppDependencies(LoginApi(auth, authService), AppConfigImpl(app)),
            auth,
            DebugHelper(app),
        )
    }

    // The view model tracks through the program's tracker, which is kept once made; each test's
    // application gets its own.
    @After
    fun forgetTracker() {
        EventTracker.instance = null
    }

    /** Logs in with the deep link's credentials and gives the effect the screen receives. */
    private fun loginFromDeeplink(link: String, authToken: String, email: String): LandingEffect = runBlocking {
        // Seeds the state the activity sets on arrival: loading, with the link parsed into a Uri
        // that the view model reads its deferredDeeplink from.
        viewModel._state.value = LandingViewModel.State(isLoading = true, deeplink = Uri.parse(link))
        // The call is launched as a child so this coroutine can suspend on receive; runBlocking
        // waits for the launched login to finish before it returns the effect.
        launch { viewModel.loginWithAuthToken(authToken, email, "Google") }
        viewModel.effects.receive()
    }

    @Test
    fun aSessionTokenLogsInAndOpensTheDeferredLinkDecodedTwice() {
        val token = runBlocking {
            UserSessionApi.createAccount(
                authService,
                CreateAccountRequest(firstName = "Ada", lastName = "L", email = "ada.link@example.com", password = "secret12"),
            ).getOrThrow().first.token!!
        }

        // The value %2Fregistry%252Fada decodes once to /registry%2Fada and a second time to
        // /registry/ada, the form expected below.
        val effect = loginFromDeeplink(
            "app://login?auth_token=$token&deferredDeeplink=%2Fregistry%252Fada",
            token,
            "ada.link@example.com",
        )

        assertEquals(LandingEffect.LoginSuccess(deferredDeeplink = "/registry/ada"), effect)
        assertEquals("ada.link@example.com", auth.currentUserAuth?.email)
        // isLoading, seeded true, is cleared once the log-in completes.
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun aDeferredLinkWithAPercentSignKeepsItsOnceDecodedForm() {
        val token = runBlocking {
            UserSessionApi.createAccount(
                authService,
                CreateAccountRequest(firstName = "Ada", lastName = "L", email = "ada.percent@example.com", password = "secret12"),
            ).getOrThrow().first.token!!
        }

        // Decoded once this gives /search?q=100% cotton; a second decode would meet "% c", which
        // is not a valid escape, so the once-decoded form is expected.
        val effect = loginFromDeeplink("app://login?auth_token=$token&deferredDeeplink=%2Fsearch%3Fq%3D100%25%20cotton", token, "ada.percent@example.com")

        assertEquals(LandingEffect.LoginSuccess(deferredDeeplink = "/search?q=100% cotton"), effect)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun anUnknownTokenIsAnErrorAndKeepsNoSession() {
        // The server never issued "stale", so the token exchange is refused.
        val effect = loginFromDeeplink("app://login?auth_token=stale", "stale", "nobody@example.com")

        assertTrue("expected ErrorOccurred, got $effect", effect is LandingEffect.ErrorOccurred)
        assertTrue((effect as LandingEffect.ErrorOccurred).error is UnauthedException)
        assertNull(auth.currentUserAuth)
        assertFalse(viewModel.state.value.isLoading)
    }
}
