package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

data class UnredeemedGroupGiftFundsOverlay(
    val unredeemedFunds: Double,
    val snackbarVisuals: BlSnackbarVisuals,
): ResultCallback6<UnredeemedGroupGiftFundsOverlay.Action> {

    /**
     * Formatted once on construction. Like durationMillis, it is a body property, so equals,
     * hashCode and copy ignore it.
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
        consumer: ConsumerAdapter
    ) {

        // The sheet opens already expanded.
        val sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
        )
        val scope = rememberCoroutineScope()
        val snackbarState = remember {
            OverlaySnackbarState()
        }

        // Keyed on Unit, so the snackbar shows once when the overlay enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            snackbarState.show(snackbarVisuals)
        }

        // Remembered per consumer, so SpaceGrid gets the same callback until the consumer changes;
        // dismissing sends Action.Dismiss.
        val onDismissRequest = remember(consumer) {
            {
                consumer.accept(Action.Dismiss)
            }
        }

        val bgColor = Colors.palette.sheetBackground

        SpaceGrid(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            sheetBackgroundColor = bgColor,
            sheetContent = { },
        )
    }
}
