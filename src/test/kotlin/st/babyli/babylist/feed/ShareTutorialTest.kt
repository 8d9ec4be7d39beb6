/*
 * Drives ShareTutorialPresenter with no UI at all. The presenter comes from
 * PresenterFactoryBinding over a factory that passes the navigator straight through. It runs
 * inside PresenterRun on the test's coroutine scope and receives events through the first state's
 * eventSink. A page move is read as the first Effect emitted after an event. Closing is read from
 * RecordingNavigator's stack dropping back to its root screen.
 */
package st.babyli.babylist.feed

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.slack.circuit.runtime.CircuitContext
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.PresenterFactoryBinding
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialPresenter
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen.Effect
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen.Event
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator

/**
 * The day-zero feed's share tutorial: Next and Previous page through the tutorial's pages,
 * and stepping past either end closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTutorialTest {
    @Test
    fun tutorialPagesThroughAndClosesPastEitherEnd() = runBlocking {
        val home = ShareTutorialScreen()
        // A second instance, so that the identity check at the end can tell the root apart from
        // the pushed tutorial.
        val screen = ShareTutorialScreen()
        val navigator = RecordingNavigator(home).apply { goTo(screen) }
        val factory = PresenterFactoryBinding(object : ShareTutorialPresenter.PresenterFactory {
            override fun create(navigator: com.slack.circuit.runtime.Navigator) = ShareTutorialPresenter(navigator)
        })
        // create returns a general presenter, so the cast is needed to call present() on this one.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY) as ShareTutorialPresenter
        val run = PresenterRun(this) { presenter.present() }
        // Only the first state is kept; its eventSink and effects serve every later event.
        val state = run.awaitState { true }

        // The collector is started before the event is sent, so first() is already waiting when
        // the effect comes.
        val next = async { state.effects.first() }
        // From page 0, Next asks for page 1.
        state.eventSink(Event.Next(0))
        run.awaitState { next.isCompleted }
        assertEquals(Effect.GoToPage(1), next.await())

        val back = async { state.effects.first() }
        // From page 2, Previous asks for page 1, one page back.
        state.eventSink(Event.Previous(2))
        run.awaitState { back.isCompleted }
        assertEquals(Effect.GoToPage(1), back.await())

        // Next on the last page closes the tutorial.
        state.eventSink(Event.Next(ShareTutorialScreen.Tutorial.entries.last().page))
        // A stack of one means the tutorial was popped, leaving only home.
        run.awaitState { navigator.stack.size == 1 }
        assertTrue(navigator.stack.single() === home)

        // So does Previous on the first.
        navigator.goTo(screen)
        state.eventSink(Event.Previous(0))
        run.awaitState { navigator.stack.size == 1 }
        // Ends the presenter's run so that runBlocking can return.
        run.close()
    }
}
