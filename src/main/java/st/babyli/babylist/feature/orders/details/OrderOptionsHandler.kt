/*
 * Shows the order options sheet and carries out the picked option, using the presenter's current
 * order, deeplink navigator, cancel sheet factory and reload. run suspends while each overlay is
 * up, so it must be called from a coroutine. The current order is read again after the sheet
 * closes, so the branches act on whatever order is loaded by then.
 */
package st.babyli.babylist.feature.orders.details

import com.slack.circuit.overlay.OverlayHost
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.SheetOption as OrderDetailsOption
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen
import unnamed.AnalyticsEvents

/**
 * What the order's options sheet opens: the order's status page, the help article, the return
 * page, the cancel sheet.
 */
class OrderOptionsHandler(
    private val presenter: OrderDetailsPresenter,
    private val scope: CoroutineScope,
    private val loader: OverlayHost,
) {
    suspend fun run() {
        // With no order loaded yet, the flag falls back to false.
        val canCancel = presenter.currentOrder?.canCancel ?: false
        val result =
            loader.show(OrderDetailsOptionsBottomSheetOverlay(canCancel))
        when (result) {
            // A dismissal ends the handler without any action.
            OrderDetailsOptionsBottomSheetScreen.SheetResult.Dismissed -> Unit
            is OrderDetailsOptionsBottomSheetScreen.SheetResult.OptionSelected ->
                when (result.option) {
                    // Payment details opens the order's status web link; with no current order or
                    // no link, nothing happens.
                    OrderDetailsOption.PaymentDetails -> presenter.currentOrder?.statusWebUrl?.let {
                        presenter.deeplinkNavigator.navigate(it, AnalyticsEvents.EventLocation.NONE)
                    }

                    // Help opens a fixed support article, the same for every order.
                    OrderDetailsOption.GetHelp -> presenter.deeplinkNavigator.navigate(
                        "https://support.example/hc/en-us/articles/1260805696869-Where-is-my-order",
                        AnalyticsEvents.EventLocation.NONE,
                    )

                    // Same null handling as payment details, using the return link instead.
                    OrderDetailsOption.StartReturn -> presenter.currentOrder?.returnWebUrl?.let {
                        presenter.deeplinkNavigator.navigate(it, AnalyticsEvents.EventLocation.NONE)
                    }

                    // The cancel sheet; once it cancelled the order, the order is read again.
                    OrderDetailsOption.CancelOrder -> presenter.currentOrder?.let { order ->
                        if (loader.show(presenter.cancelSheets.create(order.uuid)) == CancelOrderBottomSheetScreen.CancelOrderResult.OrderCancelled) presenter.reload()
                    }
                }
        }
    }
}
