/*
 * Turns a DebugDatabasesScreen into UI state and handles its two events: back pops the navigator,
 * and copy hands the text to the clipboard helper. Name and database are read from the screen on
 * every composition, and nothing is remembered between compositions.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import androidx.compose.runtime.Composable
import unnamed.ClipboardHelper
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class DebugDatabasesPresenter(
    val screen: DebugDatabasesScreen,
    val runtimeContext: Navigator,
    val stateStore: ClipboardHelper,
) : Presenter<DebugDatabasesScreen.State> {

    /**
     * Takes only the screen and navigator, so the clipboard helper has to be supplied by whatever
     * implements this interface.
     */
    fun interface Factory {
        fun create(
            screen: DebugDatabasesScreen,
            runtimeContext: Navigator
        ): DebugDatabasesPresenter
    }

    @Composable
    override fun present(): DebugDatabasesScreen.State {
        fun handleEvent(event: DebugDatabasesScreen.Event) {
            when (event) {
                DebugDatabasesScreen.Event.OnBackPressed -> runtimeContext.pop()
                is DebugDatabasesScreen.Event.OnCopyToClipboard -> {
                    stateStore.copyToClipboard(event.text)
                }
            }
        }
        return DebugDatabasesScreen.State(
            name = screen.name,
            database = screen.database,
            eventSink = ::handleEvent
        )
    }
}
