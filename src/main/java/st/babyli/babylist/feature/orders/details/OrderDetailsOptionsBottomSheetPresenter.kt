/*
 * Turns the options sheet's UI events into the overlay's result. present exposes whether the
 * cancel action shows, plus an event sink, and each event ends the overlay by finishing its
 * navigator with a matching SheetResult.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.presenter.Presenter

class OrderDetailsOptionsBottomSheetPresenter(
    private val screen: OrderDetailsOptionsBottomSheetScreen,
    private val scope: OverlayNavigator<OrderDetailsOptionsBottomSheetScreen.SheetResult>
) : Presenter<OrderDetailsOptionsBottomSheetScreen.OptionsSheetState> {
    @Composable
    override fun present(
    ): OrderDetailsOptionsBottomSheetScreen.OptionsSheetState {
        val showCancelButton = screen.canCancel
        // A chosen option, the cancel action included, comes back as OptionSelected carrying that
        // option, so the caller decides what each option does.
        val eventSink: (OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent) -> Unit = { event ->
            when (event) {
                is OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.OptionSelected -> {
                    scope.finish(
                        OrderDetailsOptionsBottomSheetScreen.SheetResult.OptionSelected(event.option)
                    )
                }


                // Closing the sheet without a choice still finishes the overlay, so the caller
                // always receives a result, here Dismissed.
                OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Dismiss -> {
                    scope.finish(
                        OrderDetailsOptionsBottomSheetScreen.SheetResult.Dismissed
                    )
                }
            }
        }
        return OrderDetailsOptionsBottomSheetScreen.OptionsSheetState(
            showCancelButton = showCancelButton,
            eventSink = eventSink,
        )
    }
}
