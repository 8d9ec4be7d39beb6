/*
 * Builds the step's presenter from the app's Circuit with a host activity and drives it inside
 * runBlocking through PresenterRun, which runs present() and lets the test wait for a matching
 * state. Each event goes through the sink of the state just awaited. The order is: type the code,
 * wait for it to show, submit, wait for the error, then send the two navigation events.
 * RecordingNavigator keeps the navigation the presenter does, for reading afterwards.
 */
package st.babyli.babylist.start

import androidx.activity.ComponentActivity
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.SimpleState

/**
 * The log-in's one-time code step, as the app's Circuit builds it for an emailed code: a code of
 * the wrong length is refused with its message, the other way in opens the password step for the
 * same address, and back pops the step.
 */
@RunWith(RobolectricTestRunner::class)
class OneTimePasswordStepTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Test
    fun aShortCodeIsRefusedAndThePasswordWayAndBackLeaveTheStep() = runBlocking<Unit> {
        val component = App.appComponent
        // Pointed at the server before the presenter is built, so any call it makes goes there.
        component.baseUrlStore.get().setBaseUrl(server.baseUrl)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val screen = OneTimePasswordScreen.Email("otto@example.com")
        val navigator = RecordingNavigator(screen)
        // The Circuit hands back a presenter of unknown state type; the cast is unchecked and
        // would only fail when a state is used as OneTimePasswordScreen.State.
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(host.get(), MutableSharedFlow(), SimpleState()).presenter(screen, navigator) as Presenter<OneTimePasswordScreen.State>
        val run = PresenterRun(this) { presenter.present() }

        // The first state of any kind serves only to reach the sink. Waiting next for otpCode
        // "123" ensures Submit is sent after the typed code reached the state.
        run.awaitState { true }.eventSink(OneTimePasswordScreen.Event.CodeChanged("123"))
        run.awaitState { it.otpCode == "123" }.eventSink(OneTimePasswordScreen.Event.Submit)
        val refused = run.awaitState { it.errorMessage != null }
        // The expected message is looked up on the host by its numeric string id; the refused
        // state must also not show loading.
        assertEquals(host.get().getString(2132018784), refused.errorMessage)
        assertEquals(false, refused.isLoading)

        // Both navigation events use the refused state's sink; AlternativeLogin must push the
        // password screen for the same address.
        refused.eventSink(OneTimePasswordScreen.Event.AlternativeLogin)
        assertEquals(LoginWithPasswordScreen("otto@example.com"), navigator.peek())
        refused.eventSink(OneTimePasswordScreen.Event.Back)
        // After Back, the navigator holds exactly one recorded result.
        assertEquals(1, navigator.results.size)
        // The run is closed before the host is destroyed, so the composition stops while its
        // activity is still alive.
        run.close()
        host.destroy()
    }
}
