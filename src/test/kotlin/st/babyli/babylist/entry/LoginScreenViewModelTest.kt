package st.babyli.babylist.entry

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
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
import st.babyli.babylist.utility.EventTracker
import unnamed.AuthService
import unnamed.LoginResult
import unnamed.UserSessionApi
import unnamed.UserSessionRequest
import unnamed.ViewModelComponentBuilderImpl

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

    private val component get() = App.appComponent
    private val auth get() = component.authRepository.get()

    /** Signs up through the API (no session kept) and gives the session token it answered with. */
    private fun account(email: String): String = runBlocking {
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        UserSessionApi.createAccount(
            authService(),
            CreateAccountRequest(firstName = "Ada", lastName = "L", email = email, password = "secret12"),
        ).getOrThrow().first.token!!
    }

    private fun authService() = component.apiClient.get().create(AuthService::class.java)

    /** The log-in screen's view model, made by the app's view-model component as Hilt asks it. */
    private fun viewModel(): LoginViewModel =
        ViewModelComponentBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build().hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel

    /** The view model works on the main thread: run its queue until the screen's event comes. */
    private fun nextEvent(viewModel: LoginViewModel): Any? {
        var event: Any? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (event == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            event = viewModel.effects.tryReceive().getOrNull()
            if (event == null) Thread.sleep(10)
        }
        return event
    }

    private fun assertLoggedInAs(email: String, event: Any?) {
        assertTrue("expected a login result, got $event", event is LoginEvent.LoginResultReceived)
        val result = (event as LoginEvent.LoginResultReceived).result
        assertTrue("expected Success, got $result", result is LoginResult.Success)
        assertEquals(email, auth.currentUserAuth?.email)
    }

    @Test
    fun aPasswordLogInSendsTheResultToTheScreenAndEndsLoading() {
        account("ada.screen@example.com")
        val viewModel = viewModel()

        viewModel.dispatch(LoginAction.LoginWithPassword("ada.screen@example.com", "secret12", null))
        assertTrue(viewModel.state.value.isLoading)

        assertLoggedInAs("ada.screen@example.com", nextEvent(viewModel))
        assertFalse(viewModel.state.value.isLoading)
        assertEquals("ada.screen@example.com", viewModel.state.value.email)
    }

    /** The sign-in page's redirect hands the screen a code and a state, which it exchanges. */
    @Test
    fun theSignInRedirectsCodeIsExchangedForTheSession() {
        val code = account("ada.redirect@example.com")
        val viewModel = viewModel()

        viewModel.dispatch(LoginAction.LoginWithOkta(code, "state-1"))

        assertLoggedInAs("ada.redirect@example.com", nextEvent(viewModel))
        assertFalse(viewModel.state.value.isLoading)
    }

    /** A money-only account gets its own answer from the exchange, with its session kept. */
    @Test
    fun aMoneyOnlyAccountsRedirectCodeKeepsItsSession() {
        val code = runBlocking {
            component.baseUrlStore.get().setBaseUrl(server.baseUrl)
            UserSessionApi.signIn(authService(), UserSessionRequest("mona.money@example.com", "secret12"))
                .getOrThrow().first.token!!
        }
        val viewModel = viewModel()

        viewModel.dispatch(LoginAction.LoginWithOkta(code, "state-1"))

        val event = nextEvent(viewModel) as LoginEvent.LoginResultReceived
        assertTrue("got ${event.result}", event.result is LoginResult.LoginFailure.PersonalFinanceOnlyUnsupported)
        assertEquals("mona.money@example.com", auth.currentUserAuth?.email)
    }
}
