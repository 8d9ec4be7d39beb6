/*
 * Shows the one-time registry discount choices in a modal bottom sheet. Every chosen action, and a
 * Dismiss event when the user dismisses the sheet, goes out through one event callback.
 */
package st.babyli.babylist.feature.shop.cart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import unnamed.DefaultDiscountColor
import androidx.compose.material3.ModalBottomSheet as ModalSheet
import androidx.compose.material3.SheetState as ModalSheetState
import unnamed.OneTimeDiscountActions
import androidx.compose.material3.rememberModalBottomSheetState as rememberModalSheetState

/**
 * The default sheet state skips the partially expanded stop, so the sheet opens fully expanded;
 * callers may pass their own state instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OneTimeRegistryDiscountOverlayContent(
  result: ModalSheetState = rememberModalSheetState(skipPartiallyExpanded = true),
  eventSink: (OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent) -> Unit
) {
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
