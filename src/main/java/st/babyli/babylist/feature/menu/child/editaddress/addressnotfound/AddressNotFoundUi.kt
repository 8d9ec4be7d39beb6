/*
 * Draws the address-not-found screen inside MenuScaffold with the address title. It hands the
 * state's Bundle and menu-child state to MenuChildContent.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import unnamed.MenuChildContent
import unnamed.MenuScaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object AddressNotFoundUi {
    @Composable
    fun render(
        modifier: Modifier,
        state: AddressNotFoundState
    ) {
        MenuScaffold(
            modifier = modifier,
            title = stringResource(R.string.title_addr),
            state = state.menuChildState,
        ) {
            // toBundle() builds a new Bundle on each recomposition. This coroutine scope belongs
            // to the content lambda's composition, separate from the presenter's scope.
            MenuChildContent(state.toBundle(), state.menuChildState, rememberCoroutineScope())
        }
    }
}
