/*
 * Renders the title editor inside the save toolbar scaffold. The heading says wishlist or registry
 * depending on the state.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen.State
import unnamed.BLTextField

@Composable
fun EditRegistryTitleUi(
    modifier: Modifier,
    state: State,
) = SaveToolbarScaffold(
    modifier = modifier,
    state = state.saveToolbarState,
    titleText = stringResource(
        R.string.edit_registry_title,
        if (state.isWishlist) stringResource(R.string.wishlist)
        else stringResource(R.string.registry)
    ),
) {
    // Each keystroke goes to the presenter as the whole new value. The field shows an error
    // whenever titleError is non-null, with an empty string when there is none.
    BLTextField(
        value = state.title,
        onValueChange = { state.eventSink(EditRegistryTitleScreen.Event.OnTitleChanged(it)) },
        modifier = Modifier.padding(16.dp),
        isError = state.titleError != null,
        errorText = state.titleError.orEmpty(),
        singleLine = true,
    )
}
