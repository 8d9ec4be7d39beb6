/*
 * Draws the purchase confirmation as a modal bottom sheet from the presenter's State. Its buttons
 * and dismiss gestures become Purchase or Dismiss events on the event sink. A loading dialog is
 * added while a request runs.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.LoadingDialog
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen.Event.Dismiss
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen.Event.Purchase

/**
 * The default sheetState skips the partially expanded position, so the sheet opens fully. Passing
 * a custom sheetState lets callers control it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PurchaseReservationContent(state: PurchaseReservationOverlayScreen.State,
                                        sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
  // Destructuring follows the declaration order of State's properties.
  val (reservationName, inProgress, purchaseReservation) = state

  // The loading dialog is drawn on top of the sheet, not in its place.
  if (inProgress) {
    LoadingDialog()
  }

  val scope = rememberCoroutineScope()

  ModalBottomSheet(
      onDismissRequest = remember(state) { { purchaseReservation(Dismiss) } },
      sheetState = sheetState,
      containerColor = AppColors.sheetBackground) {
        Column {
          Text("Mark gift as purchased?")
          Text("Have you purchased ${reservationName}? This cannot be undone.")
          // Sends Purchase without hiding the sheet. The presenter closes the overlay only after
          // the request succeeds.
          Button(onClick = { purchaseReservation(Purchase) }) { Text("Yes") }
          // First animates the sheet closed, then sends Dismiss when that coroutine completes,
          // whether it finished or was cancelled.
          TextButton(
              onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { purchaseReservation(Dismiss) }
              }) {
                Text("No")
              }
        }
      }
}
