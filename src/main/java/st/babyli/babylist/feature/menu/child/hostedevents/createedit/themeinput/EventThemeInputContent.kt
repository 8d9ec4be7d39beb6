package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.BLTextField

/**
 * The theme field under the save toolbar: each edit goes out as ThemeChanged, and the field shows
 * only the theme the presenter reports back.
 */
@Composable
fun themeInputScaffoldContent(state: EventThemeInputScreen.State) {
    BLTextField(
        value = state.theme,
        onValueChange = { state.eventSink(EventThemeInputScreen.Event.ThemeChanged(it)) },
        modifier = Modifier.padding(16.dp),
        singleLine = true,
    )
}
