/*
 * Checks the cover-image picker against a live ApiServer started once for the class. A signed-up
 * user creates a registry, and the presenter loads two theme options. Picking an option other than
 * the one shown must post the single CoverImageSavedResult and leave that theme's header image on
 * the server. The presenter's state is copied out of PresenterRun's composition into a local var,
 * so reads of the screen go through state!!. Teardown order matters: snapshot changes are applied
 * and the main looper drained before the Room database is forgotten.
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen.RegistryCoverImageEvent
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorData

/**
 * Registry details, cover image: the cover choices come from the API server stand-in;
 * picking the cover already shown changes nothing, picking another saves it on the server and
 * closes the screen with the saved result.
 */
@RunWith(RobolectricTestRunner::class)
class CoverImageTest {
    /**
     * One server is shared by every test in the class: it is created before the first test and
     * stopped after the last.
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
        // Pushes pending Compose snapshot writes out and then runs the main-looper tasks they
        // queue, so that work finishes before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun anotherCoverIsSavedOnTheServerAndClosesTheScreen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.cover@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Cleo's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val themes = component.registryThemeLoader.get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val navigator = RecordingNavigator(RegistryCoverImageScreen())
        val presenter = RegistryCoverImagePresenter(
            navigator, registries, TestSession.errorReporter(errors), themes, EventTracker.Provider2.getInstance(),
        )
        var state: RegistryCoverImageScreen.State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        // Waits for both options and for loading to end; the destructuring below takes the first
        // two options as classic and meadow.
        run.awaitState { state!!.themeOptions.size == 2 && !state!!.isLoading }
        val (classic, meadow) = state!!.themeOptions
        assertEquals(listOf("classic", "meadow"), listOf(classic.label, meadow.label))

        // The registry shows no cover yet; picking the one it shows is the only no-op.
        val current = state!!.themeOptions.firstOrNull { it.headerImageUrl == state!!.selectedHeaderUrl }
        // A registry with no cover matches no option, and then this no-op check is skipped.
        if (current != null) {
            state!!.eventSink(RegistryCoverImageEvent.OptionSelected(current))
            assertTrue(navigator.results.isEmpty())
        }

        // Takes whichever of the two is not current; with no current cover, that is meadow.
        val other = if (current == meadow) classic else meadow
        state!!.eventSink(RegistryCoverImageEvent.OptionSelected(other))
        run.awaitState { navigator.results.isNotEmpty() }
        assertEquals(listOf(RegistryCoverImageScreen.CoverImageSavedResult), navigator.results)
        // Reads the registry back from the API rather than from local state, so the check shows
        // that the save reached the server.
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals(other.headerImageUrl, held.theme?.headerImageUrl)
        // With replay = 1 the flow keeps the last reported error, so an empty cache means nothing
        // was reported during the run.
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        themes.shutdown()
        registries.shutdown()
        // Resets the static EventTracker instance so the next test starts without one.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
