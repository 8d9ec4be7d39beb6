/*
 * Renders the cancel-reservation state as a list bottom sheet, with a loading dialog while
 * state.loading is true. The sheet's dismiss and confirm callbacks become Dismiss and
 * CancelReservation events on the state's event sink.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.DataProvider
import unnamed.ListBottomSheet
import unnamed.LoadingDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelReservationContent(
    state: CancelReservationOverlayScreen.State,
    modifier: DataProvider = rememberModalBottomSheetState(),
) {
    // Drawn in addition to the sheet, not in place of it, so the sheet stays composed behind the
    // dialog.
    if (state.loading) LoadingDialog()
    // The header string is formatted with state.name as its argument.
    ListBottomSheet(
        headerText = stringResource(R.string.action_cancel_reservation_modal_title, state.name),
        body = stringResource(R.string.msg_cancel_reservation_modal_message),
        warningText = "",
        headerResId = R.string.action_cancel_reservation_modal_title,
        confirmTextResId = R.string.action_cancel_reservation_modal_primary_button,
        dataProvider = modifier,
        onDismiss = { state.eventSink(CancelReservationOverlayScreen.Event.Dismiss) },
        onConfirm = { state.eventSink(CancelReservationOverlayScreen.Event.CancelReservation) },
    )
}
