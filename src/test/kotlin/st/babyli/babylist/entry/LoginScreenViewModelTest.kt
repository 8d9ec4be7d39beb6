package st.babyli.babylist.entry

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.feature.login.LoginViewModel
import st.babyli.babylist.feature.login.LoginViewModel.LoginAction
import st.babyli.babylist.feature.login.LoginViewModel.LoginEvent
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.utility.EventTracker
import unnamed.AppDependencies
import unnamed.AuthService
import unnamed.LoginApi
import unnamed.LoginRequester
import unnamed.LoginResult
import unnamed.SsoLogin
import unnamed.UserAuthFetcher
import unnamed.UserSessionApi

/**
 * The log-in screen's view model, built as the app's view model factory builds it, logging in with
 * a password against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenViewModelTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @After
    fun forgetTracker() {
        EventTracker.instance = null
    }

    @Test
    fun aPasswordLogInSendsTheResultToTheScreenAndEndsLoading() {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val auth = component.authRepository.get()
        val authService = component.apiClient.get().create(AuthService::class.java)
        val config = AppConfigImpl(RuntimeEnvironment.getApplication())
        runBlocking {
            UserSessionApi.createAccount(
                authService,
                CreateAccountRequest(firstName = "Ada", lastName = "L", email = "ada.screen@example.com", password = "secret12"),
            ).getOrThrow()
        }
        val viewModel = LoginViewModel(
            SsoLogin(auth, authService, config),
            LoginRequester(LoginApi(auth, authService), config),
            UserAuthFetcher(auth, authService),
            AppDependencies(LoginApi(auth, authService), config),
            EventTracker.Provider2.getInstance(),
        )

        viewModel.dispatch(LoginAction.LoginWithPassword("ada.screen@example.com", "secret12", null))
        assertTrue(viewModel.state.value.isLoading)

        // The view model works on the main thread: run its queue until the screen's event comes.
        var event: Any? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (event == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            event = viewModel.effects.tryReceive().getOrNull()
            if (event == null) Thread.sleep(10)
        }

        assertTrue("expected a login result, got $event", event is LoginEvent.LoginResultReceived)
        val result = (event as LoginEvent.LoginResultReceived).result
        assertTrue("expected Success, got $result", result is LoginResult.Success)
        assertEquals("ada.screen@example.com", auth.currentUserAuth?.email)
        assertFalse(viewModel.state.value.isLoading)
        assertEquals("ada.screen@example.com", viewModel.state.value.email)
    }
}
