/*
 * Checks one-time-code sign-in through LoginApi against an ApiServer that is started once for the
 * class and stopped after it. One test makes an account, signs it out, has the server send a code,
 * reads that code back from the server's record and verifies it, expecting Success and the same
 * auth token in the app's AuthRepository. The other test sends a code to an address for which no
 * account is made here, then verifies a code that cannot match the sent one. It expects
 * OtpException.InvalidCode and no stored session.
 */
package st.babyli.babylist.entry

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.model.AppConfigImpl
import st.babyli.babylist.model.CreateAccountFormData
import unnamed.AuthService
import unnamed.LoginApi
import unnamed.LoginResult
import unnamed.OtpException
import unnamed.UserRepository

/**
 * Log in with a one-time code through the app's LoginApi against the API server stand-in, which
 * "sends" the code to its log.
 */
@RunWith(RobolectricTestRunner::class)
class OneTimeCodeTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * A getter, so each use reads App.appComponent at the moment of the call.
     */
    private val component get() = App.appComponent

    /** An account made and then signed out, and the app's sign-in calls. */
    private fun signedOutAccount(email: String): LoginApi = runBlocking {
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val authService = component.apiClient.get().create(AuthService::class.java)
        val auth = component.authRepository.get()
        UserRepository(authService, auth, AppConfigImpl(RuntimeEnvironment.getApplication()))
            .createAccount(CreateAccountFormData(firstName = "Ola", email = email, password = "secret12")).getOrThrow()
        // Signing out after sign-up leaves no session, so a token found later can only come from
        // verifying the code.
        auth.logOut()
        LoginApi(auth, authService)
    }

    @Test
    fun theCodeSentByEmailSignsIn() = runBlocking {
        val login = signedOutAccount("ola.code@example.com")

        // getOrThrow turns a failed send into a test failure; the !! below fails the test if the
        // server recorded no code for the address.
        login.sendEmailCode("ola.code@example.com").getOrThrow()
        val code = server.lastCodeSentTo("ola.code@example.com")!!
        val result = login.verifyCode("ola.code@example.com", null, code, "login", "user").getOrThrow()

        assertTrue("expected Success, got $result", result is LoginResult.Success)
        assertEquals((result as LoginResult.Success).userAuth.authToken, component.authRepository.get().currentUserAuth?.authToken)
    }

    @Test
    fun aWrongCodeIsInvalidAndSignsNobodyIn() = runBlocking {
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val login = LoginApi(component.authRepository.get(), component.apiClient.get().create(AuthService::class.java))
        login.sendEmailCode("ola.wrong@example.com").getOrThrow()
        // Picks a code that differs from the one sent: if the server sent "000000" it uses
        // "111111", otherwise "000000".
        val wrong = if (server.lastCodeSentTo("ola.wrong@example.com") == "000000") "111111" else "000000"

        // exceptionOrNull gives the failure without throwing; a successful verify yields null and
        // fails the type check below.
        val error = login.verifyCode("ola.wrong@example.com", null, wrong, "login", "user").exceptionOrNull()

        assertTrue("expected InvalidCode, got $error", error is OtpException.InvalidCode)
        assertNull(component.authRepository.get().currentUserAuth)
    }
}
