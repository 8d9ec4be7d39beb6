package st.babyli.babylist.menu

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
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
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.BLSaveAlertDialogOverlay

/**
 * The save toolbar's back (a hosted event's theme, as the app's Circuit serves it): with
 * nothing changed it leaves; with a change it asks first, leaving unsaved on "don't save" and
 * saving on "save".
 */
@RunWith(RobolectricTestRunner::class)
class SaveToolbarBackTest {

    /** Answers each save alert with the next choice and records what it was shown. */
    private class Answers(vararg choices: BLSaveAlertDialogOverlay.SaveAlertAction) : OverlayHost {
        val left = choices.toMutableList()
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            return left.removeAt(0) as Result
        }
    }

    private fun leave(theme: String?, host: Answers): RecordingNavigator = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navigator = RecordingNavigator(EventThemeInputScreen("Garden"))
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(EventThemeInputScreen("Garden"), navigator)
            as Presenter<EventThemeInputScreen.State>
        var state: EventThemeInputScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }
        run.awaitState { state != null }
        if (theme != null) {
            state!!.eventSink(EventThemeInputScreen.Event.ThemeChanged(theme))
            run.awaitState { state!!.theme == theme }
        }
        state!!.saveToolbarState.eventSink(SaveToolbarEvent.OnBackPressed)
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()
        navigator
    }

    @Test
    fun backAsksBeforeLeavingAnUnsavedChange() {
        val unchanged = Answers()
        assertEquals(listOf(null), leave(null, unchanged).results)
        assertEquals(0, unchanged.shown.size)

        val dropped = Answers(BLSaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected)
        assertEquals(listOf(null), leave("Beach", dropped).results)
        assertEquals(listOf<Overlay<*>>(BLSaveAlertDialogOverlay), dropped.shown)

        val kept = Answers(BLSaveAlertDialogOverlay.SaveAlertAction.SaveSelected)
        assertEquals(listOf(EventThemeInputScreen.EventThemeInputResult.Saved("Beach")), leave("Beach", kept).results)
    }
}
