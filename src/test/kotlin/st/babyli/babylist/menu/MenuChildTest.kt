package st.babyli.babylist.menu

import com.slack.circuit.runtime.CircuitContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenterFactory
import st.babyli.babylist.feature.menu.child.editaccount.EditAccountScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.BackPressAction
import unnamed.EditAccountFactoryImpl
import unnamed.MenuChildEvent
import unnamed.MenuChildPresenter
import unnamed.MenuState
import unnamed.NudgeEvent
import unnamed.ResultChannel

/**
 * Menu settings screens: the account screen's presenter, made as the activity component
 * makes it, hands the toolbar's save and back to the screen's form as effects, in order; a screen
 * the settings screen opened that answers "enable save" turns its save on, and one that answers
 * "close" leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MenuChildTest {

    @Test
    fun accountScreenHandsSaveAndBackToItsForm() = runBlocking {
        val navigator = RecordingNavigator(EditAccountScreen)
        val presenter = EditAccountPresenterFactory(EditAccountFactoryImpl())
            .create(EditAccountScreen, navigator, CircuitContext.EMPTY)!!
        val run = PresenterRun(this) { presenter.present() as EditAccountScreen.State }
        val menu = run.awaitState { true }.state
        assertFalse(menu.isLoading)

        val effects = Channel<BackPressAction>(Channel.UNLIMITED)
        val form = launch { menu.events.collect { effects.send(it) } }
        menu.eventSink(MenuChildEvent.OnSave)
        menu.eventSink(MenuChildEvent.OnBackPressed)
        withTimeout(5_000) {
            assertEquals(BackPressAction.DoSave, effects.receive())
            assertEquals(BackPressAction.ValidateOnBackPressed, effects.receive())
        }
        // Back is the form's to decide (it may warn about unsaved changes): nothing left the screen.
        assertEquals(listOf(EditAccountScreen), navigator.stack.toList())
        form.cancel()
        run.close()
    }

    @Test
    fun answersOfAnOpenedScreenEnableSaveOrClose() = runBlocking {
        val navigator = RecordingNavigator(EditAccountScreen)
        val child = MenuChildPresenter(navigator, ResultChannel())
        val run = PresenterRun<MenuState>(this) { child.present() }
        assertFalse(run.awaitState { true }.isSaveEnabled)

        child.onResult(NudgeEvent.EnableSave)
        run.awaitState { it.isSaveEnabled }

        child.onResult(NudgeEvent.Close)
        assertTrue(navigator.stack.isEmpty())
        run.close()
    }
}
