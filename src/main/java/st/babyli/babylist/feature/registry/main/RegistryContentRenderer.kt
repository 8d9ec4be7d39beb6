package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.LocalSnackbarHostState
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
        // One list state is shared by the title click and RegistryList, so the title scroll moves
        // the list that is shown.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // The scaffold's SnackbarHost and the list use the same host state, so snackbars the list
        // shows appear in this scaffold.
        val hostState = LocalSnackbarHostState.current.hostState

        // The bottom bar slot stays empty; the nav bar is passed to RegistryList instead.
        baseScaffold(
            modifier = modifier,
            bottomNavLambda = {},
            appBarLambda = {
                appBar.Content(
                    onTitleClick = {
                        // Scrolls the registry list back to the top.
                        coroutineScope.launch {
                            // Jumps with no animation; item 0 at offset 0 is the very top.
                            listState.scrollToItem(0, 0)
                        }
                    },
                )
            },
            snackbarLambda = {
                SnackbarHost(hostState = hostState)
            },
        ) {
            RegistryList(
                state = state,
                hostState = hostState,
                listState = listState,
                navBar = bottomNavBar,
            )
        }
    }
}
