package st.babyli.babylist.feature.orders.details.cancel

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import unnamed.LoadingDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelOrderBottomSheetUi(
    state: CancelOrderBottomSheetScreen.State,
) {
    // Shown on top of the sheet while the cancel request is in flight.
    if (state.isLoading) {
        LoadingDialog()
    }
    // Dismissing the sheet sends Dismiss, which the presenter passes to the consumer.
    ModalBottomSheet(
        onDismissRequest = { state.eventSink(CancelOrderBottomSheetScreen.CancelOrderEvent.Dismiss) },
        sheetState = rememberModalBottomSheetState(true),
        containerColor = BottomSheetDefaults.ContainerColor,
        dragHandle = null,
    ) {}
}
