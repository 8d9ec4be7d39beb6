/*
 * Shows the transfer-existing-registry menu screen by placing content, built from a bundle holding
 * the setup mode, the screen's menu state and a composition-scoped coroutine scope, inside a
 * MenuScaffold titled from a string resource.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import st.babyli.babylist.R
import unnamed.TransferLinkFragmentContent
import unnamed.MenuScaffold

@Composable
fun TransferAndLinkUi(
    modifier: Modifier,
    state: TransferAndLinkScreen.State,
) {
    val title = stringResource(R.string.transfer_existing_registry)
    val menuState = state.state
    val arguments = bundleOf("arg_setup_mode" to state.setupMode)
    val scope = rememberCoroutineScope()
    MenuScaffold(
        modifier = modifier,
        title = title,
        state = menuState,
    ) {
        // The trailing () invokes the value that TransferLinkFragmentContent returns, so that
        // value is what renders as the scaffold's body.
        TransferLinkFragmentContent(arguments, menuState, scope)()
    }
}
