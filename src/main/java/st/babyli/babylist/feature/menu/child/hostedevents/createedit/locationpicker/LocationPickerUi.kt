package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffoldContent

@Composable
fun LocationPickerUi(
    modifier: Modifier,
    state: LocationPickerScreen.State,
) {
    // The title comes from resources, and the back arrow and save action come from
    // saveToolbarState.
    SaveToolbarScaffoldContent(
        title = stringResource(R.string.hosted_events_location_title),
        modifier = modifier,
        saveToolbarState = state.saveToolbarState,
    ) {
    }
}
