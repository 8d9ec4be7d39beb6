package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import st.babyli.babylist.R
import unnamed.DataProvider2
import unnamed.ListBottomSheet
import unnamed.LoadingDialog
import unnamed.rememberDataProvider
import unnamed.resolveFormattedString
import unnamed.resolveString

@Composable
fun CancelReservationContent(
    state: CancelReservationOverlayScreen.State,
    modifier: DataProvider2 = rememberDataProvider(),
) {
    // The dialog is shown alongside the sheet, so the sheet stays composed while a cancellation is
    // loading.
    if (state.loading) LoadingDialog()
    // The primary action sends CancelReservation and the secondary sends Dismiss. state.name is
    // the title's format argument.
    ListBottomSheet(
        title = resolveFormattedString(R.string.action_cancel_reservation_modal_title, state.name),
        subtitle = resolveString(R.string.msg_cancel_reservation_modal_message),
        primaryLabel = resolveString(R.string.action_cancel_reservation_modal_primary_button),
        closeIconContentDescription = R.string.cd_close_modal_button,
        dragHandleContentDescription = R.string.cd_drag_handle_button,
        onSecondaryAction = { state.eventSink(CancelReservationOverlayScreen.Event.Dismiss) },
        modifier = modifier,
        closeData = null,
        onPrimaryAction = { state.eventSink(CancelReservationOverlayScreen.Event.CancelReservation) },
    )
}
