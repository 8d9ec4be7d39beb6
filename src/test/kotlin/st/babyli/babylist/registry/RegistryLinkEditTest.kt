/*
 * Drives the registry link editor's presenter for a fresh account on a local API server. Each test
 * creates a registry, reads its slug back from the server, builds EditRegistryLinkPresenter with
 * real app helpers, and runs present() under PresenterRun with an overlay host supplied through
 * LocalOverlayHost. The test waits on state predicates with awaitState and sends events through
 * the state's eventSink. It checks results in four places: the state, the system clipboard,
 * RecordingNavigator's results and the server's copy of the registry. The server is shared by the
 * whole class, while the Room binding and app database are set up and forgotten around every test.
 */
package st.babyli.babylist.registry

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextRange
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
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen
import st.babyli.babylist.utility.EventTracker
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.BLSaveAlertDialogOverlay
import unnamed.DialogHost
import unnamed.ErrorData

/**
 * Registry settings, registry link: the link editor starts from the registry's slug on
 * the server, shows it highlighted at the end of the link, copies it to the clipboard, and a new
 * edit clears the "copied" label.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryLinkEditTest {
    companion object {
        /**
         * One server serves every test in the class. It is lateinit because the static class hook,
         * not construction, assigns it, so nothing may read it before start runs.
         */
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * This pairs with bindRoom: each test gets the binding before it and the app database
     * forgotten after it.
     */
    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * This host is for tests that expect no dialog. It never reports a current overlay, and any
     * show call throws through error(), which fails the test.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /** Answers each save alert with the next choice and records what it was shown. */
    private class Answers(vararg choices: BLSaveAlertDialogOverlay.SaveAlertAction) : OverlayHost {
        /**
         * The queued answers are used in order. Each show call takes the first one, so a dialog
         * beyond the queued choices makes removeAt(0) throw on the empty list.
         */
        val left = choices.toMutableList()
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        /**
         * The cast is unchecked under erasure, so a choice is handed back as whatever Result the
         * overlay declares.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            return left.removeAt(0) as Result
        }
    }

    @Test
    fun linkEditorCopiesTheRegistrySlugAndAnEditClearsTheCopiedLabel() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "lia.link@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow turns a failed server call into a test failure instead of letting the test go
        // on with no registry.
        registries.createRegistry("Lia's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // The refresh makes getRegistry2 return the server's copy, whose urlSlug is the value the
        // editor must start from.
        registries.refreshRegistry().getOrThrow()
        val slug = registries.getRegistry2()!!.urlSlug

        val app = RuntimeEnvironment.getApplication()
        val screen = EditRegistryLinkScreen(isRegistry = true)
        val navigator = RecordingNavigator(screen)
        val presenter = EditRegistryLinkPresenter(screen, navigator, registries, DialogHost(), DeeplinkNavigator(app),
            ClipboardHelper(app), EventTracker.Provider2.getInstance(), TestSession.errorReporter(MutableSharedFlow<ErrorData>()))
        var state: EditRegistryLinkScreen.State? = null
        // Only one answer is queued, because only the back press below should raise the save
        // alert. A second dialog would throw.
        val dialogs = Answers(BLSaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected)
        // Every recomposition of present() writes the newest state into the local var, and
        // awaitState polls that var.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides dialogs) { state = presenter.present() } }

        // Early states may come before the slug has loaded, which is why the wait is null-safe and
        // waits for the field to hold the server's slug.
        run.awaitState { state?.slugFieldValue?.text == slug }
        // The slug is the highlighted end of the shown link.
        val shown = state!!.displayUrl
        assertTrue(shown.text.endsWith("/$slug"))
        // The highlight is carried in spanStyles: at least one span must cover exactly the slug's
        // characters.
        assertTrue(shown.spanStyles.any { shown.text.substring(it.start, it.end) == slug })
        assertFalse(state!!.wasLinkRecentlyCopied)

        state!!.eventSink(EditRegistryLinkScreen.Event.CopyClicked)
        // From the test's view the copy completes later, so the test waits for the flag before it
        // reads the clipboard.
        run.awaitState { state!!.wasLinkRecentlyCopied }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds only the slug, not the whole link that is shown.
        assertEquals(slug, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // copy keeps the field's current selection and replaces only the text, as typing would.
        state!!.eventSink(EditRegistryLinkScreen.Event.SlugUpdated(state!!.slugFieldValue.copy(text = "lia-and-leo")))
        run.awaitState { state!!.slugFieldValue.text == "lia-and-leo" }
        assertFalse(state!!.wasLinkRecentlyCopied)
        assertTrue(state!!.displayUrl.text.endsWith("/lia-and-leo"))

        // The changed slug is not saved: back asks first, and "don't save" leaves.
        state!!.eventSink(EditRegistryLinkScreen.Event.BackPressed)
        // Back with an unsaved slug shows the alert. The queued DoNotSaveSelected answer lets the
        // editor close, and the close is recorded in results.
        run.awaitState { navigator.results.isNotEmpty() }
        // Exactly one overlay was shown, and it is the save alert object.
        assertEquals(listOf<Overlay<*>>(BLSaveAlertDialogOverlay), dialogs.shown)
        // Leaving without saving closes with a null result.
        assertEquals(listOf(null), navigator.results)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** Save sends the new slug to the registry on the server and closes with Saved. */
    @Test
    fun linkEditorSavesTheNewSlug() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "leo.link@example.com")
        val registries = component.registryRepo.get()
        // The id is kept so that the server's copy can be read back after the save.
        val registry = registries.createRegistry("Leo's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val slug = registries.getRegistry2()!!.urlSlug

        val app = RuntimeEnvironment.getApplication()
        val screen = EditRegistryLinkScreen(isRegistry = true)
        val navigator = RecordingNavigator(screen)
        val presenter = EditRegistryLinkPresenter(screen, navigator, registries, DialogHost(), DeeplinkNavigator(app),
            ClipboardHelper(app), EventTracker.Provider2.getInstance(), TestSession.errorReporter(MutableSharedFlow<ErrorData>()))
        var state: EditRegistryLinkScreen.State? = null
        // A save that succeeds needs no alert, so any dialog here fails the test.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }
        run.awaitState { state?.slugFieldValue?.text == slug }

        state!!.eventSink(EditRegistryLinkScreen.Event.SlugUpdated(state!!.slugFieldValue.copy(text = "leo-and-lia")))
        run.awaitState { state!!.slugFieldValue.text == "leo-and-lia" }
        state!!.eventSink(EditRegistryLinkScreen.Event.SaveClicked)
        // The test waits for the close result and for loading to end, so the check below does not
        // run while the state still shows the save in progress.
        run.awaitState { navigator.results.isNotEmpty() && !state!!.isLoading }
        assertEquals(listOf(SaveToolbarScreen.SaveToolbarResult.Saved), navigator.results)
        // The registry is read straight through the registry API, so the assertion checks what the
        // server stored rather than a local copy.
        assertEquals("leo-and-lia", registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!.urlSlug)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    /** The slug field opens with the cursor after the slug's last character. */
    @Test
    fun linkEditorOpensWithTheCursorAtTheSlugsEnd() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "lou.link@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Lou's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val slug = registries.getRegistry2()!!.urlSlug

        val app = RuntimeEnvironment.getApplication()
        val screen = EditRegistryLinkScreen(isRegistry = true)
        val presenter = EditRegistryLinkPresenter(screen, RecordingNavigator(screen), registries, DialogHost(), DeeplinkNavigator(app),
            ClipboardHelper(app), EventTracker.Provider2.getInstance(), TestSession.errorReporter(MutableSharedFlow<ErrorData>()))
        var state: EditRegistryLinkScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }
        run.awaitState { state?.slugFieldValue?.text == slug }
        // TextRange(n) is a collapsed selection at offset n. For an 8-character slug, the cursor
        // sits at offset 8, just after the slug's last character.
        assertEquals(TextRange(slug.length), state!!.slugFieldValue.selection)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
