/*
 * Drives the registry title and registrant-name editor presenters against a signed-up session
 * whose registry was created on the test ApiServer. Each test builds its presenter by hand from a
 * RecordingNavigator, the registry repository, an error reporter fed into a shared flow and a
 * SaveToolbarFactory, then sends events and waits on the State that PresenterRun's composition
 * keeps writing. The title test walks the validation boundary from empty through 56 and 55
 * characters, then saves and reads the trimmed result back from both the server and the
 * repository. The overlay host is replaced by one that throws, so a dialog cannot quietly suspend
 * the run.
 */
package st.babyli.babylist.registry

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarResult
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen.Event.OnTitleChanged
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorData
import unnamed.SaveToolbarFactory

/**
 * Registry settings, registry details: the title editor refuses an empty title and one
 * past 55 characters, then saves the trimmed new title to the registry on the server and hands
 * Saved back through its save toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryDetailsEditTest {
    /**
     * One ApiServer serves every test in the class, started before the first and stopped after the
     * last, so each test signs up with a different email.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The editor shows no dialog on this path; any dialog fails the test. */
    private object NoDialogs : OverlayHost {
        // No overlay is ever showing, so anything reading the current overlay sees null.
        override val currentOverlayData: OverlayHostData<Any>? = null
        // Throws with the overlay in the message instead of suspending, so the presenter's dialog
        // call ends the test at once rather than waiting for a result that never comes.
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Test
    fun titleEditorRefusesEmptyAndOverlongTitlesThenSavesTheTrimmedTitle() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "tia.title@example.com")
        val registries = component.registryRepo.get()
        // Kept so the saved title can later be fetched from the server by this registry's id.
        val registry = registries.createRegistry("Tia's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // Refreshing first lets the repository hold the new registry, whose title is the editor's
        // starting value checked below.
        registries.refreshRegistry().getOrThrow()

        val navigator = RecordingNavigator(EditRegistryTitleScreen)
        // replay = 1 keeps the last reported error even though nothing collects the flow, so the
        // final replayCache check sees any error from the whole run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditRegistryTitlePresenter(navigator, registries, TestSession.errorReporter(errors),
            component.stringResolver(), EventTracker.Provider2.getInstance(), SaveToolbarFactory())
        var state: EditRegistryTitleScreen.State? = null
        // The composition stores each new State in state; awaitState waits until its condition on
        // that variable holds.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        run.awaitState { state != null }
        assertEquals("Tia's List", state!!.title)
        // Nothing changed yet: no save.
        assertFalse(state!!.saveToolbarState.saveEnabled)

        // An empty title sets titleError and keeps save off.
        state!!.eventSink(OnTitleChanged(""))
        run.awaitState { state!!.title.isEmpty() }
        assertNotNull(state!!.titleError)
        assertFalse(state!!.saveToolbarState.saveEnabled)

        // 55 characters pass, 56 do not.
        state!!.eventSink(OnTitleChanged("x".repeat(56)))
        // Waits until the 56-character value is in state before checking that it is refused.
        run.awaitState { state!!.title.length == 56 }
        assertNotNull(state!!.titleError)
        assertFalse(state!!.saveToolbarState.saveEnabled)
        state!!.eventSink(OnTitleChanged("x".repeat(55)))
        run.awaitState { state!!.title.length == 55 }
        assertNull(state!!.titleError)
        assertTrue(state!!.saveToolbarState.saveEnabled)

        // 21 characters as typed with the surrounding spaces, 18 once trimmed; both are within 55,
        // so save turns on.
        state!!.eventSink(OnTitleChanged("  Tia and Leo's List "))
        // Waits for saveEnabled as well, so the save event below is not sent to a toolbar that is
        // still off.
        run.awaitState { state!!.title.startsWith("  Tia") && state!!.saveToolbarState.saveEnabled }
        // SaveAndExit saves and hands a result back; the RecordingNavigator records that result
        // instead of leaving the screen.
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        // The wait is on the navigator, since the save ends by handing a result back rather than
        // by a new State.
        run.awaitState { navigator.results.isNotEmpty() }

        assertEquals(listOf(SaveToolbarResult.Saved), navigator.results)
        // Read through the registry API by id, so the saved title is checked on the server as well
        // as in the repository on the next line.
        assertEquals("Tia and Leo's List", registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!.title)
        assertEquals("Tia and Leo's List", registries.getRegistry2()!!.title)
        // No error was reported at any point in the run.
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** The name editor refuses a name of spaces alone, which its save would trim to nothing. */
    @Test
    fun nameEditorRefusesANameOfSpaces() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "nia.name@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Nia's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()

        val presenter = EditRegistrantNamePresenter(RecordingNavigator(EditRegistrantNameScreen), registries,
            TestSession.errorReporter(MutableSharedFlow()), component.stringResolver(), EventTracker.Provider2.getInstance(), SaveToolbarFactory())
        var state: EditRegistrantNameScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }
        run.awaitState { state != null }
        // Three spaces are not empty as typed, so this checks that the editor judges the value it
        // would save.
        state!!.eventSink(EditRegistrantNameScreen.Event.OnLastNameChanged("   "))
        // Waits until state holds the raw spaces before reading the error.
        run.awaitState { state!!.lastName == "   " }
        assertNotNull(state!!.lastNameError)
        assertFalse(state!!.saveToolbarState.saveEnabled)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
