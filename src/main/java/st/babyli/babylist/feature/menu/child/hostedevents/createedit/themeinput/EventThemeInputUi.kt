/*
 * Draws the theme input screen inside a save toolbar scaffold titled by a string resource. It
 * hands the toolbar state to the scaffold and the full state to themeInputScaffoldContent.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import androidx.compose.ui.Modifier
import st.babyli.babylist.R

@Composable
fun EventThemeInputUi(
    modifier: Modifier,
    state: EventThemeInputScreen.State,
) {
    SaveToolbarScaffold(
        R.string.event_theme_input_ui, // resource id
        modifier = modifier,
        state = state.saveToolbarState,
        content = { themeInputScaffoldContent(state = state) },
    )
}
