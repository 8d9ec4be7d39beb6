/*
 * Shows the order options sheet as a Circuit overlay. Content builds a presenter from canCancel
 * and this overlay's navigator, remembers it across recompositions, and renders the state it
 * presents, so the sheet's result returns to the caller through that navigator.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayNavigator

data class OrderDetailsOptionsBottomSheetOverlay(
    val canCancel: Boolean
) : Overlay<OrderDetailsOptionsBottomSheetScreen.SheetResult> {
    @Composable
    override fun Content(
        result: OverlayNavigator<OrderDetailsOptionsBottomSheetScreen.SheetResult>
    ) {
        val screen = remember {
            OrderDetailsOptionsBottomSheetPresenter(
                screen = OrderDetailsOptionsBottomSheetScreen(canCancel),
                scope = result,
            )
        }

        screen.present().OrderDetailsOptionsBottomSheetUi()
    }
}
