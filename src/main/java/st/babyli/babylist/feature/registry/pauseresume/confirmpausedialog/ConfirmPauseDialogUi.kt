/*
 * Renders the confirm-pause state as a BLAlertDialog with an empty drag handle and content drawn
 * by ConfirmPauseSheetContent. A dismiss request is routed to the state's handler as a Dismiss
 * event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.BLAlertDialog
import unnamed.BLAlertDialogState
import unnamed.ConfirmPauseSheetContent
import unnamed.SheetColors
import unnamed.rememberBLAlertDialogState

@Composable
fun ConfirmPauseDialogUi(
    modifier: Modifier,
    state: ConfirmPauseDialogScreen.State,
) {
    ConfirmPauseContent(state, modifier)
}

@Composable
fun ConfirmPauseContent(
    state: ConfirmPauseDialogScreen.State,
    modifier: Modifier,
    sheetState: BLAlertDialogState = rememberBLAlertDialogState(true),
): Unit = with(state) {

BLAlertDialog(
    onDismissRequest = { onEvent(ConfirmPauseDialogScreen.Event.Dismiss) },
    sheetState = sheetState,
    containerColor = SheetColors.container,
    dragHandle = {},
    content = { ConfirmPauseSheetContent(modifier, state) },
)
}
