/*
 * Checks what LoginOutcomeHandler.resolve decides for the stored session, using the app component
 * pointed at a loopback ApiServer. One test creates an account through UserRepository, which
 * leaves that user signed in, and expects Home; the other saves a session whose token the server
 * never issued and expects Error.
 */
package st.babyli.babylist.entry

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.model.CreateAccountFormData
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthService
import unnamed.LoginOutcomeHandler
import unnamed.UserRepository

/**
 * Where the splash and the log-in screens send a signed-in user: the component's
 * LoginOutcomeHandler reads the user from the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginOutcomeTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * A getter, so every use reads the current App.appComponent rather than one captured when the
     * test object was made.
     */
    private val component get() = App.appComponent

    @Test
    fun aNewRegistryOwnerGoesHome() = runBlocking {
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        UserRepository(
            component.apiClient.get().create(AuthService::class.java),
            component.authRepository.get(),
            AppConfigImpl(RuntimeEnvironment.getApplication()),
        ).createAccount(CreateAccountFormData(firstName = "Ike", email = "ike.home@example.com", password = "secret12"))
            .getOrThrow()

        // The handler is fetched after sign-up, so it resolves against the session the sign-up
        // saved.
        assertEquals(LoginOutcomeHandler.Outcome.Home, component.loginOutcomeHandlerProvider.get().resolve())
    }

    @Test
    fun aSessionTheServerRefusesIsAnError() = runBlocking {
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // The server never issued this token, so its request for the user is refused and the
        // outcome is Error.
        component.authRepository.get().saveAuth(UserAuth(userId = 1, email = "gone@example.com", authToken = "forged"))

        assertEquals(LoginOutcomeHandler.Outcome.Error, component.loginOutcomeHandlerProvider.get().resolve())
    }
}
