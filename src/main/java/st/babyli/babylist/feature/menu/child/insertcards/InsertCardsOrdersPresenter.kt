/*
 * Presents the insert-cards orders list. It triggers a repository refresh, collects the
 * repository's orders state and maps it into InsertCardsOrdersScreen.State, while the event sink
 * turns user actions into navigation. Loading, the order-limit flag and the order list all come
 * from the same collected result, so they change together on each emission.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.model.getValueOrNull
import unnamed.InsertCardsOrdersRepository
import unnamed.InsertCardsResult
import unnamed.NavigationResultHandler
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.orFalse

class InsertCardsOrdersPresenter(
    private val library: Navigator,
    private val dataSource: InsertCardsOrdersRepository,
    private val newOrderProvider : NavigationResultHandler <InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed>,
    private val ordersProvider : NavigationResultHandler <InsertCardsResult>,
    private val context: Context
) :
    Presenter<InsertCardsOrdersScreen.State> {

    /**
     * Only the Navigator is passed at creation, and the repository, result handlers and context
     * come from whatever implements this.
     */
    interface Factory {
        fun create(library: Navigator): InsertCardsOrdersPresenter
    }

    @Composable
    override fun present(): InsertCardsOrdersScreen.State {

        // The orders are loaded each time this screen enters composition.
        LaunchedEffect(Unit) { dataSource.refresh() }
        // collectAsState recomposes present on each new value. When getValueOrNull gives null,
        // orders falls back to an empty list and the limit flag to false.
        val ordersResult = dataSource.ordersState.collectAsState().value
        val ordersResultValues = ordersResult.getValueOrNull()
        val isLoading = ordersResult is DataResult.Loading<*>
        val isOrdering = ordersResultValues?.orderLimitReached.orFalse()
        val orders = ordersResultValues?.orders ?: emptyList()

        newOrderProvider.rememberAnsweringNavigator(library,InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed::class){

        }

        ordersProvider.rememberAnsweringNavigator(library,InsertCardsResult::class){

        }

        // Back pops; a new order opens the new-order screen (answering CheckoutClosed here); an
        // order opens its details.
        return InsertCardsOrdersScreen.State(
            orders = orders,
            eventSink = {
                when (it) {
                    InsertCardsOrdersScreen.Event.OnBackPressed -> library.pop()
                    // hasOrders uses the orders captured in this composition, so it is false while
                    // the list is still empty, for example during loading.
                    InsertCardsOrdersScreen.Event.OnNewOrderPressed ->
                        newOrderProvider.goTo(InsertCardsNewOrderScreen(hasOrders = orders.isNotEmpty()))
                    is InsertCardsOrdersScreen.Event.OnViewOrderPressed -> library.goTo(OrderDetailsScreen(it.uuid))
                }
            },
            loading = isLoading,
            orderLimitReached = isOrdering
        )
    }
}
