/*
 * Builds CommunicationPresenter through CommunicationPresenterProvider, using a factory over the
 * signed-up component's services, and drives it with PresenterRun. Each composition writes the
 * state variable and awaitState polls it, so every event is followed by a wait for the state it
 * should produce. The flow runs toggle, then back, then the unsaved-changes dialog with the stack
 * unchanged. The dialog's action then saves and navigates back. The server's user record and an
 * empty error cache confirm the outcome.
 */
package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Dialog
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Event
import st.babyli.babylist.feature.communicationprefs.CommunicationPresenter
import st.babyli.babylist.feature.communicationprefs.CommunicationPresenterProvider
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import com.slack.circuit.runtime.Navigator
import unnamed.UserApi

/**
 * Communication preferences: switching the push welcome series on offers save; back
 * first asks about the unsaved change; save sends the choice to the server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationPreferencesTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Work the preferences' last writes posted to the main thread runs before the looper resets.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun welcomeSeriesChoiceIsSavedAfterTheUnsavedChangesPrompt() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "prefs@example.com")
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built the way the activity component builds it (case 45).
        val provider = CommunicationPresenterProvider(object : CommunicationPresenter.CommunicationPresenterFactory {
            override fun create(navigator: Navigator) = CommunicationPresenter(navigator, component.userV3Repository.get(),
                component.messageCenterInbox.get(), null, DeeplinkNavigator(RuntimeEnvironment.getApplication()),
                component.eventTracker.get(), TestSession.errorReporter(errors))
        })
        val screen = CommunicationPreferencesScreen()
        val navigator = RecordingNavigator(screen)
        // The provider returns a nullable Presenter. The !! and the cast fail the test unless it
        // hands back a CommunicationPresenter.
        val presenter = provider.create(screen, navigator, CircuitContext.EMPTY)!! as CommunicationPresenter
        var state: CommunicationPreferencesScreen.State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        run.awaitState { state != null }
        // A newly signed-up user starts with the welcome series off.
        assertEquals(false, state!!.isChecked)
        state!!.eventSink(Event.ToggleChanged)
        // Both flags must flip before back is sent, so the back press sees the pending change.
        run.awaitState { state!!.isChecked && state!!.hasChanges }
        state!!.eventSink(Event.BackClicked)
        run.awaitState { state!!.dialog == Dialog.UNSAVED_CHANGES }
        // The screen is still on the recorded stack, so back did not pop it.
        assertEquals(listOf(screen), navigator.stack.toList())

        state!!.eventSink(Event.ActionClicked)
        // The screen is popped and saving has ended before the server is read below.
        run.awaitState { navigator.stack.isEmpty() && !state!!.isSaving }
        run.close()
        // The screen records NavEvent.Back as its result when it closes.
        assertEquals(listOf(CommunicationPreferencesScreen.NavEvent.Back), navigator.results)
        // A fresh UserApi call through the component's client reads the saved preference back from
        // the server.
        val saved = component.apiClient.get().create(UserApi::class.java).getUser().getOrThrow()
        assertTrue(saved.user.pushNotificationPreferences?.welcomeSeries == true)
        assertEquals(listOf<ErrorData>(), errors.replayCache)
    }
}
