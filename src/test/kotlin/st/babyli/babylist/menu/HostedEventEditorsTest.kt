/*
 * Drives the theme and RSVP-settings presenters of the hosted-event editor without a UI and checks
 * what they hand back to a recording navigator. Each test builds a presenter through its generated
 * factory and runs it in a PresenterRun, under an overlay host that refuses every dialog. It sends
 * edit events through the state's sink, waits for the recomposed state to reflect them, and then
 * presses save-and-exit on the save toolbar. The navigator's recorded results are checked only
 * after runOn returns, once the run has been closed.
 */
package st.babyli.babylist.menu

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.PresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen.SaveToolbarEvent
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.SaveToolbarFactory

/**
 * Hosted event editing: the theme and RSVP editors save only a change, and hand back
 * what was entered through their save toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class HostedEventEditorsTest {
    /**
     * Overlay host that throws on any dialog request, so an editor that tries to ask the user
     * something shows up as an error.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /**
     * Runs a presenter in a composition and gives the block both the run and a getter for the
     * latest state. Call the getter again after each wait, because every recomposition replaces
     * the state object.
     */
    private fun <T : com.slack.circuit.runtime.CircuitUiState> runOn(presenter: Presenter<T>, block: suspend (PresenterRun<Unit>, () -> T) -> Unit) = runBlocking {
        var state: T? = null
        // Every composition stores the newest state in the captured variable.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides NoDialogs) { state = presenter.present() } }
        // Waits for the first composition before the block runs, since the getter's !! would throw
        // while the state is still null.
        run.awaitState { state != null }
        block(run) { state!! }
        // Stops the composition once the block returns, so no further states are produced.
        run.close()
    }

    /**
     * Wraps the presenter's own factory in the generated Circuit factory, which takes the screen,
     * the navigator and a CircuitContext.
     */
    private fun themeEditor(initial: String?, navigator: Navigator): Presenter<EventThemeInputScreen.State> {
        // Built the way the activity component builds it (case 87).
        val factory = EventThemeInputPresenterFactory(object : EventThemeInputPresenter.PresenterFactory {
            override fun create(screen: EventThemeInputScreen, navigator: Navigator) =
                EventThemeInputPresenter(screen, navigator, SaveToolbarFactory())
        })
        // The generated factory returns a general presenter type, hence the unchecked cast to the
        // theme state's presenter.
        @Suppress("UNCHECKED_CAST")
        return factory.create(EventThemeInputScreen(initial), navigator, CircuitContext.EMPTY) as Presenter<EventThemeInputScreen.State>
    }

    @Test
    fun themeIsSavedTrimmedAndABlankThemeAsNone() {
        val navigator = RecordingNavigator(EventThemeInputScreen("Garden"))
        runOn(themeEditor("Garden", navigator)) { run, state ->
            assertFalse(state().saveToolbarState.saveEnabled)
            state().eventSink(EventThemeInputScreen.Event.ThemeChanged("  Tea party "))
            // Save is pressed only after the change has recomposed, so the event goes to the
            // newest toolbar state.
            run.awaitState { state().saveToolbarState.saveEnabled }
            state().saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        }
        // The saved theme is trimmed, so "  Tea party " is handed back as "Tea party".
        assertEquals(listOf(EventThemeInputScreen.EventThemeInputResult.Saved("Tea party")), navigator.results)

        val blank = RecordingNavigator(EventThemeInputScreen("Garden"))
        runOn(themeEditor("Garden", blank)) { run, state ->
            state().eventSink(EventThemeInputScreen.Event.ThemeChanged("   "))
            // An all-space theme still differs from "Garden", so save becomes enabled.
            run.awaitState { state().saveToolbarState.saveEnabled }
            state().saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        }
        // Trimming "   " leaves nothing, and that is handed back as Saved(null), meaning no theme.
        assertEquals(listOf(EventThemeInputScreen.EventThemeInputResult.Saved(null)), blank.results)
    }

    @Test
    fun rsvpSettingsSaveOnlyWhenAValueDiffersFromTheOpeningOnes() {
        // The opening values are includeMaybe false and two additional guests. The save button is
        // compared against these.
        val screen = RsvpSettingsScreen(includeMaybe = false, maxAdditionalGuests = 2)
        val navigator = RecordingNavigator(screen)
        val factory = PresenterFactory(object : RsvpSettingsPresenter.Factory {
            override fun create(screen: RsvpSettingsScreen, navigator: Navigator) =
                RsvpSettingsPresenter(screen, navigator, SaveToolbarFactory())
        })
        @Suppress("UNCHECKED_CAST")
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY) as Presenter<RsvpSettingsScreen.State>
        runOn(presenter) { run, state ->
            // Picking the opening count again changes nothing.
            state().eventSink(RsvpSettingsScreen.Event.MaxAdditionalGuestsChanged(2))
            // Waits for this event's recomposition, so the check below does not read an older
            // state.
            run.awaitState { state().maxAdditionalGuests == 2 }
            // Picking 2 again matches the opening value, so save stays disabled.
            assertFalse(state().saveToolbarState.saveEnabled)
            state().eventSink(RsvpSettingsScreen.Event.MaxAdditionalGuestsChanged(4))
            state().eventSink(RsvpSettingsScreen.Event.IncludeMaybeChanged(true))
            // Both events may land in one recomposition, so the wait checks both values together.
            run.awaitState { state().maxAdditionalGuests == 4 && state().includeMaybe }
            assertTrue(state().saveToolbarState.saveEnabled)
            state().saveToolbarState.eventSink(SaveToolbarEvent.SaveAndExit)
        }
        // Exactly one result is recorded, and it carries both changed values.
        assertEquals(listOf(RsvpSettingsScreen.SavedState.Saved(includeMaybe = true, maxAdditionalGuests = 4)), navigator.results)
    }
}
