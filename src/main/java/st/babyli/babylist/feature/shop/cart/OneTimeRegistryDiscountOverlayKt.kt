package st.babyli.babylist.feature.shop.cart

import androidx.compose.runtime.Composable
import unnamed.DefaultDiscountColor
import unnamed.ModalSheet
import unnamed.ModalSheetState
import unnamed.OneTimeDiscountActions
import unnamed.rememberModalSheetState

/**
 * By default the sheet state skips the partly expanded position.
 */
@Composable
fun OneTimeRegistryDiscountOverlayContent(
  result: ModalSheetState = rememberModalSheetState(skipPartiallyExpanded = true),
  eventSink: (OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent) -> Unit
) {
  // Closing the sheet without a button sends Dismiss, so that path still reports an event.
  ModalSheet(
    onDismissRequest = {
      eventSink(OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent.Dismiss)
    },
    sheetState = result,
    containerColor = DefaultDiscountColor,
    content = {
      OneTimeDiscountActions(eventSink = eventSink)
    }
  )
}
