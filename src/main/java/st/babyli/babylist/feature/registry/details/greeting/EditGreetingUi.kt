/*
 * Lays out the greeting editor inside the save toolbar scaffold titled edit_greeting. The scaffold
 * gets the toolbar state, while GreetingContentComposable gets the whole screen state, including
 * the event sink.
 */
package st.babyli.babylist.feature.registry.details.greeting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold

@Composable
fun EditGreetingUi(
    modifier: Modifier,
    state: EditGreetingScreen.State
) {
    SaveToolbarScaffold(
        titleRes = R.string.edit_greeting,
        modifier = modifier,
        state = state.saveToolbarState,
        content = {
            GreetingContentComposable(state = state)
        }
    )
}
