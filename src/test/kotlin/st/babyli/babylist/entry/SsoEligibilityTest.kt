/*
 * Checks SsoEligibilityChecker against a local ApiServer started and stopped around the class. For
 * an email with no account, checkEligibility yields false. After UserRepository.createAccount
 * makes an account with that email, it yields true. authService points the app component's base
 * URL at the server and builds the AuthService that the checker and the repository share.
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
import unnamed.AuthService
import unnamed.SsoEligibilityChecker
import unnamed.UserRepository

/**
 * The sign-up form's Google check (does this sign-in already have an account?) against the API
 * server stand-in, which reads the sign-in token as the account's email.
 */
@RunWith(RobolectricTestRunner::class)
class SsoEligibilityTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun authService(): AuthService {
        val component = App.appComponent
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        return component.apiClient.get().create(AuthService::class.java)
    }

    @Test
    fun aSignInHasAnAccountOnlyOnceOneIsMadeForIt() = runBlocking {
        val config = AppConfigImpl(RuntimeEnvironment.getApplication())
        val service = authService()
        val form = CreateAccountFormData(
            firstName = "Ada", lastName = "G", email = "ada.sso@example.com", password = "secret12", arrivalDate = "2027-05-01",
        )
        val checker = SsoEligibilityChecker(service, config)
        // The same string is checked before and after, so the only change between the two checks
        // is the account created in between.
        assertEquals(false, checker.checkEligibility("ada.sso@example.com").getOrThrow())

        // getOrThrow makes a failed sign-up fail here, before the second check could mislead.
        UserRepository(service, App.appComponent.authRepository.get(), config).createAccount(form).getOrThrow()

        assertEquals(true, checker.checkEligibility("ada.sso@example.com").getOrThrow())
    }
}
