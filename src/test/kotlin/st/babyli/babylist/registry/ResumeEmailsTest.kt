/*
 * Builds the resume-emails presenter for a registry that the test first pauses through
 * updateRegistry, then turns the email subscription off and sends the resume event. The
 * RecordingNavigator starts on the journey screen with the emails screen pushed on top; after
 * resuming, the test expects an empty stack and two recorded results. The paused flag is then read
 * back from the server through registryApi, not from the repository's cached registry. The server,
 * Room binding and database teardown follow the same pattern as the other registry tests.
 */
package st.babyli.babylist.registry

import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen
import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.FamilyBuildingType
import unnamed.RegistryResumedResult
import unnamed.ResumeRegistryData
import unnamed.SimpleDate

/**
 * Resume the registry: the resume journey's last step unpauses a paused registry on the
 * API server stand-in and ends the journey with the resumed result its activity hands back.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeEmailsTest {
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
    fun resumingUnpausesTheRegistryAndEndsTheJourney() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rue.resume@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Rue's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        // Pausing first gives the resume step something to change; the final check expects paused
        // to read false.
        registries.updateRegistry(UpdateRegistryData(paused = true), null).getOrThrow()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val navigator = RecordingNavigator(ResumeJourneyScreen(EventLocation.NONE))
        // The screen carries the data gathered by the earlier journey steps: a journey type, a
        // date and a multiples flag of false.
        val screen = ResumeEmailsScreen(
            ResumeRegistryData(FamilyBuildingType.TIMING_THE_ARRIVAL, SimpleDate.parse("2027-04-01"), false),
            EventLocation.NONE,
        )
        navigator.goTo(screen)
        // Built as the app's circuit builds it.
        val presenter = ResumeEmailsPresenter(
            screen, navigator, registries, TestSession.errorReporter(errors),
            DeeplinkNavigator(RuntimeEnvironment.getApplication()),
        )
        val run = PresenterRun(this) { presenter.present() }

        // awaitState { true } takes the first state. The toggle turns subscribeToEmails off, and
        // the next wait holds until that shows before the resume event is sent.
        run.awaitState { true }.eventSink(ResumeEmailsScreen.Event.ToggleEmailSubscription)
        run.awaitState { !it.subscribeToEmails }.eventSink(ResumeEmailsScreen.Event.ResumeRegistry)
        run.awaitState { RegistryResumedResult in navigator.results }
        // Two results for two popped screens, null and then RegistryResumedResult, which is why
        // the stack ends empty.
        assertEquals(listOf(null, RegistryResumedResult), navigator.results)
        assertTrue(navigator.stack.isEmpty())
        // Fetches the registry from the server by the local registry's id, so the check sees what
        // was saved remotely.
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals(false, held.paused)
        // Because errors replays one value, an empty cache means nothing was reported during the
        // flow.
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
