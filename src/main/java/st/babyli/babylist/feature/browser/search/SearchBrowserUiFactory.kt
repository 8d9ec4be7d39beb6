/*
 * Chooses the UI for a Circuit screen. A SearchBrowserScreen gets a SearchBrowserContent, which
 * passes its state and modifier straight to SearchBrowserUi; every other screen gets null.
 */
package st.babyli.babylist.feature.browser.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/** The search browser's UI, for search browser screens only. */
class SearchBrowserUiFactory : Ui.Factory {
    /**
     * Returning null tells Circuit that this factory does not draw the screen.
     */
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is SearchBrowserScreen -> SearchBrowserContent()
        else -> null
    }

    /**
     * Each create call makes a new instance, and it keeps no state of its own.
     */
    private class SearchBrowserContent : Ui<SearchBrowserScreen.State> {
        @Composable
        override fun Content(state: SearchBrowserScreen.State, modifier: Modifier) = SearchBrowserUi(state, modifier)
    }
}
