/*
 * Tests the edit-category presenter for a new category (categoryId null) against a live ApiServer.
 * The presenter runs inside a CompositionLocalProvider that installs NoDialogs as the overlay
 * host, so any dialog it opens throws and fails the run. Save starts disabled, and SaveAndExit
 * with an empty title only sets titleHasError and posts no result. Once a title and the privacy
 * flag are entered, saving posts one EditCategoryScreen.Result with a private category, and the
 * server's category count rises by one from a baseline taken before the screen opens.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen.EditCategoryEvent
import unnamed.ErrorData
import unnamed.SaveToolbarFactory

/**
 * Registry categories: the edit-category screen, opened for a new category, refuses to
 * save a blank title, then creates the typed private category on the server and hands it back
 * through its save toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class EditCategoryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The screen shows no dialog on this path; any dialog fails the test. */
    private object NoDialogs : OverlayHost {
        // No overlay is ever showing here, so this is null.
        override val currentOverlayData: OverlayHostData<Any>? = null
        // Any show call throws, and the message names the overlay that was opened.
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    @Test
    fun blankTitleIsRefusedThenANewPrivateCategoryIsCreated() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "eda.category@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Eda's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // Refreshed before the presenter reads the registry from the repository.
        registries.refreshRegistry().getOrThrow()
        // Baseline count; orEmpty counts a missing category list as zero, so the later before + 1
        // check holds either way.
        val before = registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!.categories.orEmpty().size

        val screen = EditCategoryScreen(categoryId = null)
        val navigator = RecordingNavigator(screen)
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = EditCategoryPresenter(screen, navigator, registries, TestSession.errorReporter(errors), SaveToolbarFactory())
        var state: EditCategoryScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }

        run.awaitState { state != null }
        assertTrue(state!!.isNew)
        assertFalse(state!!.saveToolbarState.saveEnabled)
        // Saving a blank title only raises the title error.
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { state!!.titleHasError }
        assertTrue(navigator.results.isEmpty())

        state!!.eventSink(EditCategoryEvent.TitleUpdated("Bath time"))
        state!!.eventSink(EditCategoryEvent.PrivacyCheckChanged(true))
        // Waits for both edits to land: Save is enabled and the blank-title error is cleared.
        run.awaitState { state!!.saveToolbarState.saveEnabled && !state!!.titleHasError }
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        run.awaitState { navigator.results.isNotEmpty() }

        // single() fails if more than one result was posted.
        val created = (navigator.results.single() as EditCategoryScreen.Result).category
        assertEquals("Bath time", created.title)
        assertTrue(created.isPrivate)
        val onServer = registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!.categories.orEmpty()
        assertEquals(before + 1, onServer.size)
        // The server's record for the new id must carry the private flag as well.
        assertEquals(true, onServer.single { it.id == created.id }.isPrivate)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
