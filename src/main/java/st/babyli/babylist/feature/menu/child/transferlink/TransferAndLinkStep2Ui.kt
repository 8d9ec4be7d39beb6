/*
 * Renders the second transfer-and-link step as a MenuScaffold titled from a string resource and
 * driven by the menu state. Inside it, MenuChildTransferContent gets that same menu state, a
 * bundle carrying isTransfer, and a composition-bound coroutine scope.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Screen.State
import unnamed.MenuChildTransferContent
import unnamed.MenuScaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object TransferAndLinkStep2Ui {
    @Composable
    fun render(
        modifier: Modifier,
        state: State,
    ) {
        val title = stringResource(R.string.transfer_title)
        val menuState = state.state
        // The content gets the flag only through this Bundle under the key "isTransfer", not as a
        // State field.
        val args = bundleOf(
            "isTransfer" to state.isTransfer,
        )
        // Remembered across recompositions; its coroutines are cancelled once render leaves the
        // composition.
        val scope = rememberCoroutineScope()
        MenuScaffold(
            modifier = modifier,
            title = title,
            state = menuState,
        ) {
            MenuChildTransferContent(
                args = args,
                menuState = menuState,
                scope = scope,
            )
        }
    }
}
