/*
 * Draws the appearance page in the shared menu scaffold under the appearance title. The menu child
 * content gets the menu state, a remembered coroutine scope and a bundle made from the screen
 * state.
 */
package st.babyli.babylist.feature.menu.child.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.MenuChildScreenContent
import unnamed.MenuScaffold

object AppearanceUi {
    @Composable
    fun render(modifier: Modifier, state: AppearanceScreen.State) {
        val title = stringResource(R.string.menu_menu_options_appearance)
        val menuState = state.menuChildState
        // The bundle is rebuilt from the whole state on each recomposition and reaches the child
        // content as its data.
        val bundle = state.toBundle()
        val coroutineScope = rememberCoroutineScope()
        MenuScaffold(
            modifier = modifier,
            title = title,
            state = menuState,
            content = {
                MenuChildScreenContent(state = menuState, coroutineScope = coroutineScope, data = bundle)
            }
        )
    }
}
