package st.babyli.babylist.feature.registry.details.registrytitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffoldContent
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen.State

@Composable
fun EditRegistryTitleUi(
    modifier: Modifier,
    state: State,
) = SaveToolbarScaffoldContent(
    modifier = modifier,
    state = state.saveToolbarState,
    title = stringResource(
        R.string.edit_registry_title,
        if (state.isWishlist) stringResource(R.string.wishlist)
        else stringResource(R.string.registry)
    ),
) {
}
