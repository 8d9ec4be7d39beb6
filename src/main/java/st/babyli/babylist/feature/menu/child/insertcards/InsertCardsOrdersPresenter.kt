package st.babyli.babylist.feature.menu.child.insertcards

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import unnamed.InsertCardsOrdersRepository
import unnamed.InsertCardsResult
import unnamed.NavigationResultHandler
import unnamed.Navigator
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

    interface Factory {
        fun create(library: Navigator): InsertCardsOrdersPresenter
    }

    /**
     * This recomposes whenever ordersState emits. With no value present, orders fall back to an
     * empty list and isOrdering to false, so a state is always built before data arrives.
     */
    @Composable
    override fun present(): InsertCardsOrdersScreen.State {

        val ordersResult = dataSource.ordersState.collectAsState().value
        val ordersResultValues = ordersResult.getValueOrNull()
        val isLoading = ordersResult is DataResult.Loading
        val isOrdering = ordersResultValues?.isOrdering.orFalse()
        val orders = ordersResultValues?.orders ?: emptyList()

        newOrderProvider.handle(library,InsertCardsNewOrderScreen.CheckoutResult.CheckoutClosed::class){

        }

        ordersProvider.handle(library,InsertCardsResult::class){

        }

        // Back is the only event here, and it is handled by calling library.pop().
        return InsertCardsOrdersScreen.State(
            orders = orders,
            eventSink = {
                when (it) {
                    InsertCardsOrdersScreen.Event.Back -> library.pop()
                }
            },
            isLoading = isLoading,
            isOrdering = isOrdering
        )
    }
}
