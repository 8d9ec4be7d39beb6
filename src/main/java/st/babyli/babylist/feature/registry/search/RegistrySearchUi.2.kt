package st.babyli.babylist.feature.registry.search

import androidx.compose.runtime.Composable
import unnamed.LoadingDialog
import unnamed.Modifier2
import unnamed.RegistrySearchSlots
import unnamed.baseScaffold

@Composable
fun RegistrySearchUi(modifier: Modifier2, state: RegistrySearchScreen.State) {
    // The dialog is drawn alongside the scaffold rather than in place of it, so the screen content
    // stays composed while loading.
    if (state.isLoading) {
        LoadingDialog()
    }

    baseScaffold(
        modifier = modifier,
        toolbarConfig = RegistrySearchSlots.toolbar,
        bottomToolbarConfig = RegistrySearchSlots.bottomToolbar,
        content = { innerPadding ->
            ScreenContent(state = state, listPadding = innerPadding)
        }
    )
}
