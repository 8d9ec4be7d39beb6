/*
 * Builds LoginPhoneOrEmailPresenter by hand with three inputs: a navigation lambda that records
 * each opened code screen, the static event tracker, and a factory for the contact input
 * controller. submit types a value, submits it and returns the field's error, or null if a screen
 * opened. JUnit makes a new instance per test, so opened starts empty in each.
 */
package st.babyli.babylist.start

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.utility.EventTracker
import unnamed.ContactInputController
import unnamed.LoginPhoneOrEmailPresenter
import unnamed.LoginPhoneOrEmailScreen
import unnamed.StringResolver

/**
 * The log-in screen's phone-or-email step: what the user types decides where the one-time code
 * goes, and a number that cannot be one stays on the step with its error.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneOrEmailStepTest {
    private val opened = mutableListOf<OneTimePasswordScreen>()
    private val strings = StringResolver(RuntimeEnvironment.getApplication())
    /**
     * The presenter gives the factory its submit callback and error texts; the factory wraps them
     * with a string resolver on the application.
     */
    private val presenter = LoginPhoneOrEmailPresenter(
        { screen -> opened += screen },
        EventTracker.Provider2.getInstance(),
        { onSubmit, errors -> ContactInputController(strings, onSubmit, errors) },
    )

    @After
    fun forgetTracker() {
        // Clears the static tracker the presenter got through EventTracker.Provider2, as
        // FreshProcess does when an application is set up.
        EventTracker.instance = null
    }

    /**
     * Waits in three steps: first any state, to reach the field; then the state showing the typed
     * value, so Submit sees it; then either an opened screen or an error. The run is closed even
     * when a wait throws.
     */
    private fun submit(input: String): String? = runBlocking {
        val run = PresenterRun(this) { presenter.present() }
        try {
            run.awaitState { true }.phoneOrEmailState.onValueChanged(input)
            run.awaitState { it.phoneOrEmailState.value == input }.eventSink(LoginPhoneOrEmailScreen.Event.Submit)
            run.awaitState { opened.isNotEmpty() || it.phoneOrEmailState.error != null }.phoneOrEmailState.error
        } finally {
            run.close()
        }
    }

    @Test
    fun anEmailOrATenDigitNumberGoesToTheCodeStepForIt() {
        // The email's surrounding spaces are dropped in its code screen, as the expected list
        // shows; the ten digits become a Phone screen.
        submit(" ada@example.com ")
        submit("5551234567")

        assertEquals(listOf(OneTimePasswordScreen.Email("ada@example.com"), OneTimePasswordScreen.Phone("5551234567")), opened)
    }

    @Test
    fun aNumberTooLongStaysWithItsError() {
        // Eleven digits: nothing is opened, so the wait ends on the error.
        val error = submit("55512345678")

        // The too-long message among the error texts the presenter gives its controller.
        assertEquals(strings.getString(2132018022), error)
        assertEquals(emptyList<OneTimePasswordScreen>(), opened)
    }
}
