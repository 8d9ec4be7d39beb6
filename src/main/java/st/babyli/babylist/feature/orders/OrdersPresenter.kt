/*
 * Builds the orders list screen's state and turns its user events into navigation. present()
 * collects the repository's order stream and derives display models from it and a saveable
 * see-more flag. It also asks the repository to refresh when the screen makes an impression. The
 * event sink sets that flag, pops or pushes Circuit screens, or hands a destination to the
 * deep-link navigator.
 */
package st.babyli.babylist.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import unnamed.BrowserDestination
import unnamed.DeeplinkNavigator
import unnamed.EventPayload
import unnamed.GiftTrackerIntentFactory
import unnamed.EventOrganizer
import unnamed.Instant
import unnamed.utcNow
import unnamed.AnalyticsEvents
import unnamed.DeepLinkParser
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import unnamed.OrderRepository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver
import unnamed.orZero
import unnamed.toZonedDateTime

/**
 * With 4 or more orders and the see-more flag still false, showSeeAllButton is true.
 */
internal const val ORDER_PAGE_SIZE = 3

internal class OrdersPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val ordersRepository: OrderRepository,
    private val tracker: DeeplinkNavigator,
    private val delegate: StringResolver,
    eventOrganizer: EventOrganizer,
) : Presenter<OrdersScreen.State> {

    /**
     * Built once, when the presenter is created, from the current UTC instant and the event
     * organizer. Every buildUiModels call then uses the same value.
     */
    private val scope = Instant.utcNow().toZonedDateTime(eventOrganizer)

    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator): OrdersPresenter
    }

    @Composable
    override fun present(): OrdersScreen.State {
        // Kept with rememberSaveable, so a click on see all survives state restoration. Nothing
        // here sets it back to false.
        var seeMoreClicked by rememberSaveable { mutableStateOf(false) }
        val orderResult by ordersRepository.orders.collectAsState()
        // Both orderResult and seeMoreClicked are read through their State delegates, so the
        // models are rebuilt when either changes, not on every recomposition.
        val orders by remember { derivedStateOf { buildUiModels(orderResult, seeMoreClicked, delegate, scope) } }
        val ordersCount = orderResult.getValueOrNull()?.size.orZero()
        // Example: 5 orders and no click give true, while 3 orders, or any count after
        // SeeAllOrdersClicked, give false. An empty model list gives false whatever the count.
        val canSeeMore = orders.isNotEmpty() && ordersCount > ORDER_PAGE_SIZE && !seeMoreClicked

        // Keyed on Unit, so recomposition alone does not restart the refresh.
        LaunchedImpressionEffect(Unit) {
            ordersRepository.refresh()
        }

        // Inactive counts as loading, so the state reports loading before any result exists.
        return OrdersScreen.State(
            isLoading = orderResult.isLoading() || orderResult is DataResult.Inactive,
            orders = orders,
            showSeeAllButton = canSeeMore,
            eventSink = { event ->
                when (event) {
                    OrdersScreen.OrdersEvent.SeeAllOrdersClicked -> {
                        seeMoreClicked = true
                    }
                    OrdersScreen.OrdersEvent.ShopNowClicked -> {
                        tracker.navigate(DeepLinkParser.baseUrl + "store", AnalyticsEvents.EventLocation.SHOP)
                    }
                    OrdersScreen.OrdersEvent.BackClicked ->
                        navigator.pop()
                    is OrdersScreen.OrdersEvent.OrderClicked -> navigator.goTo(OrderDetailsScreen(event.orderId))
                    // The shipments page, as the account menu's shipments row opens it.
                    OrdersScreen.OrdersEvent.GoToShipments ->
                        tracker.launchDestination(BrowserDestination.Standard(EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.AccountMenu, null)))
                    OrdersScreen.OrdersEvent.GoToGiftTracker -> tracker.launchDestination(GiftTrackerIntentFactory)
                }
            },
        )
    }
}
