/*
 * Shows alert-dialog content in a Compose Dialog that uses the screen's dismiss callback and
 * resources. The content sits in a Box held between 280 and 560 dp wide, with a localized pane
 * title for accessibility services.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

object BasicAlertDialogOverride : AlertDialogOverride {
    @Composable
    override fun Content(screen: ScreenHandlers) {
        Dialog(screen.onDismiss, screen.resources) {
            val paneDescription = stringResource(R.string.pane_description)
            val modifier = screen.viewState.sizeIn(minWidth = 280.dp, maxWidth = 560.dp).then(Modifier.semantics(mergeDescendants = false) {
                paneTitle = paneDescription
            })
            // propagateMinConstraints makes the content itself at least 280 dp wide.
            Box(
                modifier = modifier,
                propagateMinConstraints = true,
            ) {
                screen.contentLambda()
            }
        }
    }
}
