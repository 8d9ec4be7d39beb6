/*
 * Runs the switch-registry presenter against a local API server. A signed-up user gets a second
 * registry, and the presenter is composed inside a real activity so it can launch the onboarding
 * flow for a result. PresenterRun polls the presenter's state, events go in through the state's
 * eventSink, and RecordingNavigator records what the screen pops with. The server lives for the
 * whole class. Each test binds Room invalidation before it runs and drops the app database after.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen.Event
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.LauncherFactory
import unnamed.RegistryRepository

/**
 * Switch registry: the switch sheet lists the user's registries from the API server
 * stand-in with the current one first, opens the registry creation flow, and pops with the
 * registry chosen once it is the active one.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchRegistryTest {
    /**
     * One server is shared by every test in the class: start runs before the first test and stop
     * runs after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot writes are flushed and the main looper is drained before the database
        // is dropped, so composition work the test queued does not run against a forgotten
        // database.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun listsTheRegistriesOpensCreationAndPopsWithTheOneChosen() = runBlocking {
        // signUp returns the app component wired to this server's base URL, with the new user
        // already signed in.
        val component = TestSession.signUp(server.baseUrl, "sid.switch@example.com")
        val registries = component.registryRepo.get()
        val first = registries.awaitRegistryLoad().getOrThrow()
        // The screen below names the second registry as current, so the expected order is second,
        // then first, even though first was created earlier.
        val second = registries.createRegistry("Sid's second list", null, "expecting", null, null, null).getOrThrow()
        val lists = component.registryListProvider.get()
        lists.refresh().getOrThrow()
        // replay = 1 keeps the last reported error, so the final check on replayCache sees any
        // error raised during the run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val reporter = TestSession.errorReporter(errors)
        val screen = SwitchRegistryScreen(second.id, AnalyticsEvents.EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val presenter = SwitchRegistryPresenter(
            screen, navigator, LauncherFactory(), lists, reporter, EventTracker.Provider2.getInstance(),
            RegistryRepository(registries, lists, reporter),
        )
        // setup() takes the activity to resumed. Its activity result registry is provided to the
        // composition so the presenter's launcher has somewhere to register.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var state: SwitchRegistryScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }

        // The current registry comes first.
        run.awaitState { state!!.recentRegistries.size == 2 && !state!!.isLoading }
        val shown = state!!
        assertEquals(listOf(second.id, first.id), shown.recentRegistries.map { it.id })
        assertEquals(2, shown.registryCount)

        shown.eventSink(Event.CreateRegistrySelected)
        // peek does not consume the recorded intent, so the next line can still take it and check
        // which activity was started.
        run.awaitState { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        shown.eventSink(Event.RegistrySelected(first.id))
        run.awaitState { navigator.results.isNotEmpty() }
        // single() fails if the presenter popped more than once.
        val changed = navigator.results.single() as SwitchRegistryScreen.Action.Changed
        assertEquals(first.id, changed.registryResult.id)
        // getRegistry2 checks that the chosen registry became the repository's active one, not
        // only the value in the result.
        assertEquals(first.id, registries.getRegistry2()?.id)
        assertTrue(errors.replayCache.isEmpty())
        // Teardown runs in this order: stop the presenter run, shut down the repository, clear the
        // static EventTracker instance so the next test gets a fresh one, then log out.
        run.close()
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
