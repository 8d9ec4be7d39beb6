/*
 * Lays out the registry search screen as a scaffold, with the search toolbar on top and the
 * results content inset by the scaffold's inner padding.
 */
package st.babyli.babylist.feature.registry.search

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import unnamed.LoadingDialog
import androidx.compose.ui.Modifier
import unnamed.baseScaffold

@Composable
fun RegistrySearchUi(modifier: Modifier, state: RegistrySearchState) {
    // While loading, the dialog is drawn on top of the scaffold rather than replacing it.
    if (state.isLoading) {
        LoadingDialog()
    }

    baseScaffold(
        modifier = modifier,
        topBar = { RegistrySearchToolbar(state) },
        content = { innerPadding ->
            ScreenContent(state = state, listPadding = innerPadding)
        }
    )
}
