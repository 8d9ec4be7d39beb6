/*
 * Builds the registry set-up presenter through the app component's Circuit for a Robolectric
 * activity. It runs the presenter with PresenterRun under an overlay host that fails on any
 * dialog, then checks where goal and back events send RecordingNavigator. The API server is shared
 * by the class. Around each test the Room binding is set up, and afterwards Compose snapshots are
 * flushed and the main looper idled before the app database is forgotten.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen.RegistrySetupEvent
import unnamed.AnalyticsEvents.EventLocation

/**
 * The registry set-up, as the app's Circuit builds it: a goal opens its screen (an unknown goal
 * nothing), back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrySetupTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Any show call throws, so a dialog during set-up fails the test.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot changes and main-thread work run before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aGoalOpensItsScreen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.setup@example.com")
        component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(controller.get())
        val screen = RegistrySetupScreen(EventLocation.REGISTRY)
        val navigator = RecordingNavigator(screen)
        val presenter = circuit.presenter(screen, navigator) as Presenter<RegistrySetupScreen.State>
        var latest: RegistrySetupScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { latest = presenter.present() } }
        // The first state is kept, and its eventSink carries every event below.
        run.awaitState { latest != null }
        val state = latest!!

        // An unknown goal leaves the set-up screen on top, which shows nothing was pushed.
        state.eventSink(RegistrySetupEvent.SetupGoalClicked("notAGoal"))
        assertEquals(screen, navigator.peek())
        state.eventSink(RegistrySetupEvent.SetupGoalClicked("arrivalDate"))
        assertEquals(ArrivalDateScreen(EventLocation.REGISTRY), navigator.peek())
        // The goal's screen is popped before back, so after GoBack the stack is empty and peek
        // returns null.
        navigator.pop(null)
        state.eventSink(RegistrySetupEvent.GoBack)
        assertEquals(null, navigator.peek())
        run.close()
        // The activity is destroyed only after the presenter run is closed.
        controller.destroy()
        component.authRepository.get().logOut()
    }
}
