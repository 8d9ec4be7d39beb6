package st.babyli.babylist.entry

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.model.AppConfigImpl
import unnamed.AuthRepository
import unnamed.AuthService
import unnamed.LoginApi
import unnamed.LoginRequester
import unnamed.LoginResult
import unnamed.UserSessionApi

/**
 * Log in with a password through the app's LoginRequester (LoginApi on the app's API client and
 * session store) against the API server stand-in.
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
}
