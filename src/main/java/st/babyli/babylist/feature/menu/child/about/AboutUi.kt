/*
 * Draws the about page inside the shared menu scaffold, titled from a string resource, with the
 * menu child content as its body. The scaffold and the body are both given the same menu state
 * taken from the screen state.
 */
package st.babyli.babylist.feature.menu.child.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.MenuChildScreenContent
import unnamed.MenuScaffold

object AboutUi {
    @Composable
    fun render(modifier: Modifier, state: AboutScreen.State) {
        val title = stringResource(
            R.string.menu_menu_options_about
        )
        val menuState = state.state
        // The scope is remembered across recompositions and tied to this composable's lifetime,
        // then passed to the body for launching coroutines.
        val coroutineScope = rememberCoroutineScope()
        MenuScaffold(
            modifier = modifier,
            title = title,
            state = menuState,
            content = {
                MenuChildScreenContent(
                    state = menuState,
                    scope = coroutineScope
                )
            }
        )
    }
}
