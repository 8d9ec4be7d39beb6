/*
 * Draws the location picker inside the save toolbar scaffold, with a fixed title and the toolbar
 * state taken from the screen state.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold

@Composable
fun LocationPickerUi(
    modifier: Modifier,
    state: LocationPickerScreen.State,
) {
    // Only the title, modifier and toolbar state are passed here, and the trailing content block
    // is empty.
    SaveToolbarScaffold(
        titleText = stringResource(R.string.hosted_events_location_title),
        modifier = modifier,
        state = state.saveToolbarState,
    ) {
    }
}
