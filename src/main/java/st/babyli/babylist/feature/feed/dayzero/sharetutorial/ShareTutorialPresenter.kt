/*
 * Drives the share tutorial's paging. present exposes a flow of page effects plus an event sink.
 * Next and Previous each launch an action that calls advanceStep with the neighbouring index.
 * advanceStep then either sends a GoToPage effect through the shared channel or pops the screen
 * once the index leaves the step range.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

class ShareTutorialPresenter(
    private val navigator: Navigator
) : Presenter<ShareTutorialScreen.State> {

    @Composable
    override fun present(): ShareTutorialScreen.State {
        // Remembered so every recomposition reuses one channel, which keeps the state's flow and
        // the launched actions on the same pipe.
        val events = remember { Events() }
        val coroutineScope = rememberCoroutineScope()
        val state = events.flow
        return ShareTutorialScreen.State(
            state,
            remember(this, coroutineScope, events) {
                { event: ShareTutorialScreen.Event ->
                    when (event) {
                        is ShareTutorialScreen.Event.Next ->
                            coroutineScope.launch { IncrementAction(event, this@ShareTutorialPresenter, events)() }
                        is ShareTutorialScreen.Event.Previous ->
                            coroutineScope.launch { DecrementAction(event, this@ShareTutorialPresenter, events)() }
                        else -> Unit
                    }
                }
            }
        )
    }

    // Shows the given step, or closes the tutorial once the index leaves the step range.
    suspend fun advanceStep(index: Int, events: Events) {
        val maxIndex = ShareTutorialScreen.Tutorial.entries.lastIndex
        // Example: with three tutorial entries maxIndex is 2, so Next from step 2 gives 3 and
        // Previous from step 0 gives -1, and both of these pop the screen.
        if (index in 0..maxIndex) {
            events.channel.send(ShareTutorialScreen.Effect.GoToPage(index))
        } else {
            navigator.pop(null)
        }
    }

    interface PresenterFactory {
        fun create(navigator: Navigator): ShareTutorialPresenter
    }

    class Events {
        /**
         * This is a rendezvous channel, so send suspends until the flow's collector takes the
         * effect, and each launched action waits for delivery.
         */
        val channel: Channel<ShareTutorialScreen.Effect> = Channel()
        val flow: Flow<ShareTutorialScreen.Effect> = channel.receiveAsFlow()
    }
}
