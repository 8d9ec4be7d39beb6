package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.presenter.Presenter
import st.babyli.babylist.model.DataResult
import unnamed.InsertCardsOrdersRepository
import com.slack.circuit.runtime.Navigator

/**
 * The insert-cards entry (from the registry menu, full screen, or inside the share screen's tab):
 * loads the registry's card orders, then shows the orders list when some were placed and the
 * new-order form when none were. A failed load shows the orders list, which offers a new order.
 */
class InsertCardsPresenter(
    private val navigator: Navigator,
    private val screen: InsertCardsScreen,
    private val ordersRepository: InsertCardsOrdersRepository,
    private val ordersPresenterFactory: InsertCardsOrdersPresenter.Factory,
    private val newOrderPresenterFactory: InsertCardsNewOrderPresenter.NewOrderPresenterFactory,
) : Presenter<InsertCardsScreen.State> {

    fun interface Factory {
        fun create(navigator: Navigator, screen: InsertCardsScreen): InsertCardsPresenter
    }

    @Composable
    override fun present(): InsertCardsScreen.State {
        // Loaded each time the screen enters composition.
        LaunchedEffect(Unit) { ordersRepository.refresh() }
        val result = ordersRepository.ordersState.collectAsState().value
        val hasOrders = when (result) {
            is DataResult.Success -> result.value.orders.isNotEmpty()
            is DataResult.Failure -> true
            else -> return InsertCardsScreen.State.Loading
        }
        return if (hasOrders) {
            val orders = remember { ordersPresenterFactory.create(navigator) }
            InsertCardsScreen.State.Orders(screen.isFullscreen, orders.present())
        } else {
            val newOrder = remember {
                newOrderPresenterFactory.create(navigator, InsertCardsNewOrderScreen(hasOrders = false))
            }
            InsertCardsScreen.State.NewOrder(screen.isFullscreen, newOrder.present())
        }
    }
}
