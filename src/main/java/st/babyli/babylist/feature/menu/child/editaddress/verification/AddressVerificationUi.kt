/*
 * Draws the address verification screen inside MenuScaffold with the address title. It passes the
 * state's Bundle and menu-child state to AddressConfirmationFragmentContent.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import unnamed.MenuScaffold
import unnamed.AddressConfirmationFragmentContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object AddressVerificationUi {
    @Composable
    fun render(
        modifier: Modifier,
        state: AddressVerificationState
    ) {
        MenuScaffold(
            modifier = modifier,
            title = stringResource(R.string.title_addr),
            state = state.menuChildState,
        ) {
            // toBundle() creates a new Bundle on every recomposition. This coroutine scope is tied
            // to the content lambda's composition, not to the presenter's scope.
            AddressConfirmationFragmentContent(state.toBundle(), state.menuChildState, rememberCoroutineScope())
        }
    }
}
