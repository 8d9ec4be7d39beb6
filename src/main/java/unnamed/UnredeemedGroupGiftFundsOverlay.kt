/*
 * A Circuit overlay for unredeemed group gift funds that finishes with either Dismiss or
 * RedeemFunds. Its content opens a modal bottom sheet that starts expanded and may hide. The given
 * snackbar is shown once when the content first enters composition, and dismissing the sheet
 * finishes the overlay with Dismiss.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.data.CurrencyFormatter
import androidx.compose.material3.SnackbarHostState
import com.slack.circuit.overlay.Overlay

data class UnredeemedGroupGiftFundsOverlay(
    val unredeemedFunds: Double,
    val snackbarVisuals: BlSnackbarVisuals,
): Overlay<UnredeemedGroupGiftFundsOverlay.Action> {

    /**
     * Formatted once when the overlay is constructed. As a body property, it does not take part in
     * the data class's equals or copy.
     */
    val fundsText = CurrencyFormatter.format(unredeemedFunds)
    val durationMillis: Long = 500L

    sealed interface Action {
        data object Dismiss: Action
        data object RedeemFunds: Action
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(
        consumer: OverlayNavigator<Action>
    ) {

        // skipHiddenState = false lets the sheet reach the Hidden state instead of only expanding
        // and collapsing.
        val sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = false,
        )
        val scope = rememberCoroutineScope()
        val snackbarState = remember {
            SnackbarHostState()
        }

        // Keyed on Unit, so the snackbar is shown once per entry into composition and not again on
        // recomposition.
        LaunchedEffect(Unit) {
            snackbarState.showSnackbar(snackbarVisuals)
        }

        // Remembered per consumer, so the sheet gets the same callback until the consumer changes;
        // dismissing sends Action.Dismiss.
        val onDismissRequest = remember(consumer) {
            {
                consumer.finish(Action.Dismiss)
            }
        }

        val bgColor = AppColors.sheetBackground

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            containerColor = bgColor,
        ) { }
    }
}
