/*
 * Runs the theme-input presenter taken from the app's Circuit with an overlay host that answers
 * the save alert from a scripted list. It then presses the toolbar's back and checks what result
 * the recording navigator got. A second test draws the save toolbar scaffold with its save button
 * hidden, fires every click action on screen, and expects only the back event.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.BLSaveAlertDialogOverlay

/**
 * The save toolbar's back (a hosted event's theme, as the app's Circuit serves it): with
 * nothing changed it leaves; with a change it asks first, leaving unsaved on "don't save" and
 * saving on "save". A toolbar told to hide its save button offers back alone.
 */
@RunWith(RobolectricTestRunner::class)
class SaveToolbarBackTest {

    /** Answers each save alert with the next choice and records what it was shown. */
    private class Answers(vararg choices: BLSaveAlertDialogOverlay.SaveAlertAction) : OverlayHost {
        /**
         * Answers are used front to back, one per show call. A show with no answer left throws, so
         * an alert the test did not expect fails it.
         */
        val left = choices.toMutableList()
        /**
         * Every overlay shown, in order, so a test can check that no alert, or exactly the save
         * alert, appeared.
         */
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            return left.removeAt(0) as Result
        }
    }

    /**
     * Each call builds a new activity, navigator and presenter for the same starting theme,
     * optionally changes the theme, presses back, and returns the navigator once it has a result.
     */
    private fun leave(theme: String?, host: Answers): RecordingNavigator = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = RecordingNavigator(EventThemeInputScreen("Garden"))
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(EventThemeInputScreen("Garden"), navigator)
            as Presenter<EventThemeInputScreen.State>
        var state: EventThemeInputScreen.State? = null
        // The host is provided as LocalOverlayHost, so the presenter's save alert is answered by
        // the scripted choices.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }
        run.awaitState { state != null }
        // A null theme leaves the loaded state unchanged, which is the case where back should
        // leave without asking.
        if (theme != null) {
            state!!.eventSink(EventThemeInputScreen.Event.ThemeChanged(theme))
            run.awaitState { state!!.theme == theme }
        }
        // Back is sent through the toolbar state's own sink, not the screen's.
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.OnBackPressed)
        // The presenter has finished once the navigator records a result.
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()
        navigator
    }

    @Test
    fun backAsksBeforeLeavingAnUnsavedChange() {
        val unchanged = Answers()
        // With nothing changed, back pops with a null result and the host is never asked.
        assertEquals(listOf(null), leave(null, unchanged).results)
        assertEquals(0, unchanged.shown.size)

        val dropped = Answers(BLSaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected)
        // With a change and the don't-save answer, the pop still carries null, after exactly the
        // save alert was shown.
        assertEquals(listOf(null), leave("Beach", dropped).results)
        assertEquals(listOf<Overlay<*>>(BLSaveAlertDialogOverlay), dropped.shown)

        val kept = Answers(BLSaveAlertDialogOverlay.SaveAlertAction.SaveSelected)
        // With a change and the save answer, the pop carries the changed theme as a saved result.
        assertEquals(listOf(EventThemeInputScreen.EventThemeInputResult.Saved("Beach")), leave("Beach", kept).results)
    }

    @Test
    fun aToolbarWithTheSaveButtonHiddenOffersOnlyBack() {
        val events = mutableListOf<SaveToolbarEvent>()
        // saveEnabled is true, so a missing save action can only come from showSaveButton being
        // false, not from a disabled button.
        val state = SaveToolbarScreen.SaveToolbarState(saveEnabled = true, showSaveButton = false, eventSink = { events += it })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The content lambda is empty, so every click action in the tree belongs to the toolbar.
        activity.setContent { SaveToolbarScaffold(titleText = "Theme", modifier = Modifier, state = state) {} }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Walks the unmerged tree so each nested clickable is found, then invokes every click
        // action. The events list records which of them the toolbar sends to its sink.
        all(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.forEach { it.action!!() }
        // A single back event means back is the only click the toolbar offers.
        assertEquals(listOf<SaveToolbarEvent>(SaveToolbarEvent.OnBackPressed), events)
    }
}
