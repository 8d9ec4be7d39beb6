/*
 * Drives the pause registry presenter against a live local API server. It is built by hand from
 * the app's repository, a pause use case, a resume launcher and the event tracker. PresenterRun
 * composes it inside a ComponentActivity that supplies the activity result registry, so launching
 * the resume journey becomes a started activity Robolectric records. The test waits for the pause
 * label and clicks pause, then waits for the resume label with loading cleared and checks the
 * server's paused flag. It clicks resume to check the started activity, then goes back to check
 * the navigator's popped result.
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenter
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen.ButtonLabel
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen.PauseRegistryEvent
import st.babyli.babylist.feature.registry.pauseresume.resume.ResumeOnboardingActivity
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorData
import unnamed.LauncherFactory
import unnamed.PauseRegistryUseCase
import unnamed.ResumeOnboardingLauncher
import unnamed.SimpleState
import unnamed.StringResolver

/**
 * Pause and resume the registry: the pause screen of a private registry offers pausing;
 * pausing is saved on the API server stand-in and the screen turns to resuming, which opens the
 * resume journey.
 */
@RunWith(RobolectricTestRunner::class)
class PauseRegistryTest {
    /**
     * One server process is shared by the class, started before all tests and stopped after them.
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
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun pausingIsSavedAndTheScreenThenOffersTheResumeJourney() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "pia.pause@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Pia's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val app = RuntimeEnvironment.getApplication()
        // replay = 1 keeps the latest reported error for the final replayCache check.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val reporter = TestSession.errorReporter(errors)
        val strings = StringResolver(app)
        val navigator = RecordingNavigator(PauseRegistryScreen)
        // One reporter serves both the presenter and the use case, so errors from either land in
        // errors.
        val presenter = PauseRegistryPresenter(
            navigator, registries, reporter, PauseRegistryUseCase(registries, reporter),
            ResumeOnboardingLauncher(LauncherFactory(), SimpleState(), strings), SimpleState(), strings,
            EventTracker.Provider2.getInstance(),
        )
        // The activity is set up before composition so its result registry exists when the
        // launcher uses it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var state: PauseRegistryScreen.State? = null
        val run = PresenterRun(this) {
            // The launcher reaches the activity's result registry through this composition local.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides activity) { state = presenter.present() }
        }

        // A new registry is not paused, so the first state offers Pause; the null-safe check also
        // covers the initial null state.
        run.awaitState { state?.pauseResumeState is ButtonLabel.Pause }
        val unpaused = state!!
        // The pause label's first string id must be the private-registry one.
        assertEquals(R.string.start_resume_button_private_registry_label, (unpaused.pauseResumeState as ButtonLabel.Pause).item1ResId)
        unpaused.eventSink(PauseRegistryEvent.PauseRegistryClicked)

        // Waiting for loading to clear as well means the pause request returned before the server
        // is read.
        run.awaitState { state!!.pauseResumeState == ButtonLabel.Resume && !state!!.isLoading }
        val paused = state!!
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        // assertEquals(true, ...) also fails when paused is null.
        assertEquals(true, held.paused)

        paused.eventSink(PauseRegistryEvent.ResumeRegistryClicked)
        // The resume click starts an activity for result, which Robolectric records on the shadow
        // activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ResumeOnboardingActivity::class.java.name, started.intent.component!!.className)
        assertTrue(errors.replayCache.isEmpty())

        paused.eventSink(PauseRegistryEvent.GoBack)
        // GoBack pops exactly once, with a null result.
        assertEquals(listOf(null), navigator.results)
        run.close()
        registries.shutdown()
        // Resets the EventTracker singleton so the next test starts without it.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
