/*
 * Renders the cancel prompt as a modal bottom sheet, with a loading dialog shown over it while a
 * cancel is running. Every user action goes through state.eventSink, and apart from the sheet's
 * own state the UI keeps nothing. Closing the sheet from outside through onDismissRequest, the
 * close icon and Keep order all send the same Dismiss event, and only the Cancel order button
 * sends CancelClicked.
 */
package st.babyli.babylist.feature.orders.details.cancel

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.ButtonStyle
import unnamed.LoadingDialog
import st.babyli.babylist.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelOrderBottomSheetUi(
    state: CancelOrderBottomSheetScreen.State,
) {
    // The dialog is drawn alongside the sheet, not in place of it, so the sheet is still there
    // when loading ends and the flag drops back to false.
    if (state.isLoading) {
        LoadingDialog()
    }
    ModalBottomSheet(
        onDismissRequest = { state.eventSink(CancelOrderBottomSheetScreen.CancelOrderEvent.Dismiss) },
        sheetState = rememberModalBottomSheetState(true),
        containerColor = BottomSheetDefaults.ContainerColor,
        dragHandle = null,
    ) { CancelOrderSheetBody(state) }
}

/** The sheet's body. The close icon and Keep order dismiss the sheet; Cancel order asks the presenter to cancel. */
@Composable
fun ColumnScope.CancelOrderSheetBody(state: CancelOrderBottomSheetScreen.State) {
    val dismiss = { state.eventSink(CancelOrderBottomSheetScreen.CancelOrderEvent.Dismiss) }
    IconButton(onClick = dismiss, modifier = Modifier.align(Alignment.End)) { BLIcons.Close() }
    // Title, message and both buttons share this 16dp horizontal inset so they line up. The close
    // icon does not use it and sits aligned to the end.
    val padded = Modifier.padding(horizontal = 16.dp)
    Text(stringResource(R.string.screen_content_lambda2_title), padded, style = AppTypography.title)
    Spacer(Modifier.height(16.dp))
    Text(stringResource(R.string.screen_content_lambda2_message), padded, color = AppColors.text.secondary, style = AppTypography.body)
    Spacer(Modifier.height(32.dp))
    // Only this button sends CancelClicked. Its result comes back through the loading flag and, on
    // success, through the overlay finishing.
    AppButton(stringResource(R.string.cancel_label), { state.eventSink(CancelOrderBottomSheetScreen.CancelOrderEvent.CancelClicked) }, padded.fillMaxWidth())
    AppButton(stringResource(R.string.keep_label), dismiss, padded.fillMaxWidth(), style = ButtonStyle.Secondary)
}

