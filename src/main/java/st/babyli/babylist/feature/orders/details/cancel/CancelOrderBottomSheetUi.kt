package st.babyli.babylist.feature.orders.details.cancel

import androidx.compose.runtime.Composable
import unnamed.ButtonDefaults
import unnamed.button
import unnamed.buttonColors
import unnamed.LoadingDialog

@Composable
fun CancelOrderBottomSheetUi(
    state: CancelOrderBottomSheetScreen.State,
) {
    // Shown on top of the sheet while the cancel request is in flight.
    if (state.isLoading) {
        LoadingDialog()
    }
    // Dismissing the sheet sends Dismiss, which the presenter passes to the consumer.
    button(
        onDismissRequest = { state.eventSink(CancelOrderBottomSheetScreen.CancelOrderEvent.Dismiss) },
        sheetState = buttonColors(true),
        containerColor = ButtonDefaults.containerColor,
        dragHandle = null,
    ) {}
}
