/*
 * Draws the registry screen for the Circuit UI layer: a base scaffold with the app bar on top and
 * the registry list below. A snackbar host is laid over the bottom center of the list. The list
 * state and the snackbar host state are set up here and passed down, so the list and the overlaid
 * host use the app bar's host state.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.AnalyticsEvents
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import unnamed.NavBar
import com.slack.circuit.runtime.ui.Ui
import unnamed.baseScaffold

class RegistryContentRenderer(
    private val appBar: AppBar,
    private val bottomNavBar: NavBar,
) : Ui<RegistryScreen.RegistryState> {

    @Composable
    override fun Content(
        state: RegistryScreen.RegistryState,
        modifier: Modifier,
    ) {
        // Remembered so the scroll position lasts across recompositions of this content.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // This one host state goes to both RegistryList and the SnackbarHost below, so snackbars
        // shown through it appear at the bottom of this box.
        val hostState = appBar.effects.snackbarHostState

        baseScaffold(
            modifier = modifier,
            topBar = {
                // The app bar has no title click (no onTitleClick in its Content): the scroll to
                // the top is left out.
                appBar.Content(style = AnalyticsEvents.EventLocation.REGISTRY)
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                RegistryList(
                    state = state,
                    hostState = hostState,
                    listState = listState,
                    navBar = bottomNavBar,
                )
                SnackbarHost(hostState = hostState, modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}
