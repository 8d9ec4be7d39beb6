/*
 * Shows the cancel-order sheet as an overlay that returns a CancelOrderResult to its caller,
 * driving CancelOrderBottomSheetUi from a presenter built with the order uuid and this overlay's
 * navigator.
 */
package st.babyli.babylist.feature.orders.details.cancel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

data class CancelOrderBottomSheetOverlay(val uuid: String,
                                         private val presenterFactory: CancelOrderBottomSheetPresenter.Factory
) : Overlay<CancelOrderBottomSheetScreen.CancelOrderResult> {
    @Composable
    override fun Content(consumer: OverlayNavigator<CancelOrderBottomSheetScreen.CancelOrderResult>) {
        // remember keeps one presenter, and with it the loading flag, across recompositions
        // instead of creating a new one each time.
        val presenter = remember { presenterFactory.create(CancelOrderBottomSheetScreen(uuid), consumer) }
        CancelOrderBottomSheetUi(presenter.present())
    }

    interface Factory {
        fun create(uuid: String): CancelOrderBottomSheetOverlay
    }
}
