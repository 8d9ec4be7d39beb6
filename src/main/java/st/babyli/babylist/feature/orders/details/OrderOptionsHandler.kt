package st.babyli.babylist.feature.orders.details

import st.babyli.babylist.R
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen.OrderDetailsOption
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen
import unnamed.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import unnamed.Destination.Standard
import unnamed.ErrorReporter3
import unnamed.NavigationOutcome.Browser
import unnamed.OrderDetailsLambda2
import unnamed.RefreshOrderLambda

class OrderOptionsHandler(
    private val presenter: OrderDetailsPresenter,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // With no order loaded, the options sheet is built with cancel not allowed.
        val canCancel = presenter.currentOrder()?.canCancel ?: false
        val result =
            presenter.loader.show(OrderDetailsOptionsBottomSheetOverlay(canCancel))
        when (result) {
            // A null result and a dismissal both end the handler without any action.
            null, OrderDetailsOptionsBottomSheetScreen.SheetResult.Dismissed -> Unit
            is OrderDetailsOptionsBottomSheetScreen.SheetResult.OptionSelected ->
                when (result.option) {
                    // The order is read again at selection time; if it or its URL is null, nothing
                    // opens.
                    OrderDetailsOption.TRACK -> presenter.currentOrder()?.statusWebUrl?.let {
                        presenter.router.launchDestination(
                            out = Standard(Browser(url = it, title = R.string.order_details_support)),
                            instructions = null
                        )
                    }

                    OrderDetailsOption.HELP -> presenter.router.launchDestination(
                        out = Standard(
                            Browser(
                                url = "https://support.example/hc/en-us/articles/1260805696869-Where-is-my-order",
                                title = null,
                            )
                        ), instructions = null
                    )

                    // As with tracking, a null order or missing return URL means no page is
                    // opened.
                    OrderDetailsOption.RETURN -> presenter.currentOrder()?.returnWebUrl?.let {
                        presenter.router.launchDestination(
                            out = Standard(Browser(url = it, title = null)),
                            instructions = null
                        )
                    }

                    // The cancel flow runs in its own coroutine on scope, so run() returns before
                    // the sheet is answered.
                    OrderDetailsOption.CANCEL -> {
                        // Shows the cancel sheet; once confirmed, both follow-up jobs are started.
                        CoroutineLauncher.startCoroutineDefault(scope) {
                            // A missing order or uuid ends the flow quietly, and no cancel sheet
                            // is shown.
                            val order = presenter.currentOrder() ?: return@startCoroutineDefault
                            val orderUuid = order.uuid ?: return@startCoroutineDefault
                            val cancelResult =
                                presenter.loader.show(
                                    presenter.cancelFlow.create(orderUuid)
                                )
                            when (cancelResult) {
                                // A null or Idle result means the order was not cancelled, so
                                // nothing is refreshed.
                                null, CancelOrderBottomSheetScreen.CancelOrderResult.Idle -> Unit
                                is CancelOrderBottomSheetScreen.CancelOrderResult.Confirmed -> {
                                    // Both follow-up jobs start on scope independently, with no
                                    // ordering between them.
                                    CoroutineLauncher.startCoroutineDefault(
                                        scope,
                                        RefreshOrderLambda(presenter)
                                    )
                                    CoroutineLauncher.startCoroutineDefault(
                                        scope,
                                        OrderDetailsLambda2(presenter)
                                    )
                                }
                                else -> ErrorReporter3.noWhenBranchMatched()
                            }
                        }
                    }
                }
            else -> ErrorReporter3.noWhenBranchMatched()
        }
    }
}
