/*
 * Exercises account creation through UserRepository, wired to the app component's API client and
 * auth repository. The base URL points at an ApiServer that is started once for the class and
 * stopped after it. users() sets the base URL and builds a fresh repository on each call, so both
 * tests talk to the same server. The second test relies on that server keeping accounts between
 * calls, since its repeated email must already exist when it is sent again.
 */
package st.babyli.babylist.entry

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.model.CreateAccountFormData
import unnamed.AuthService
import unnamed.UserRepository

/**
 * Sign-up through the app's UserRepository (the app's API client and session store) against the
 * API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun users(): UserRepository {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        return UserRepository(
            component.apiClient.get().create(AuthService::class.java),
            component.authRepository.get(),
            AppConfigImpl(RuntimeEnvironment.getApplication()),
        )
    }

    private fun form(email: String) = CreateAccountFormData(
        firstName = "Noor", lastName = "B", email = email, password = "secret12", arrivalDate = "2027-05-01",
    )

    @Test
    fun signingUpSignsInWithTheNewRegistry() = runBlocking {
        // createAccount returns a Result holding a pair, and getOrThrow rethrows a failure, so a
        // failed sign-up fails the test with its own error.
        val (userAuth, registry) = users().createAccount(form("noor.signup@example.com")).getOrThrow()

        assertEquals("Noor's Baby Registry", registry.title)
        assertEquals("noor.signup@example.com", userAuth.email)
        // Comparing against the session store shows that createAccount also signs the new account
        // in.
        assertEquals(userAuth.authToken, App.appComponent.authRepository.get().currentUserAuth?.authToken)
    }

    @Test
    fun aTakenEmailFailsWithTheApiErrorAndKeepsTheFirstSession() = runBlocking {
        val users = users()
        val first = users.createAccount(form("noor.twice@example.com")).getOrThrow().first

        // exceptionOrNull gives null on success, which then fails the check below with "got null".
        val error = users.createAccount(form("noor.twice@example.com")).exceptionOrNull()

        assertTrue("expected ApiException, got $error", error is ApiException)
        assertEquals(422, (error as ApiException).code)
        // The rejected second call leaves the stored token as the first sign-up set it.
        assertEquals(first.authToken, App.appComponent.authRepository.get().currentUserAuth?.authToken)
    }
}
