/*
 * Defines the Circuit screen key for the orders list and the state, display models, status badges
 * and events that pass between its presenter and UI. OrderStatusBadge.from maps an order's
 * shipment state to a badge or to no badge. When the shipment state is Unknown, it uses the order
 * status instead.
 */
package st.babyli.babylist.feature.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.api.model.OrderShipmentState
import st.babyli.babylist.api.model.OrderStatus
import st.babyli.babylist.model.Order
import unnamed.BadgeColor
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.R

/**
 * A parcelable singleton, so every navigation to the orders list uses the same key. The factories
 * match it with a plain equality check.
 */
@Parcelize
object OrdersScreen : Screen {

    data class State(
        val isLoading: Boolean = false,
        val orders: ImmutableList<OrderUiModel> = persistentListOf(),
        val showSeeAllButton: Boolean = false,
        val eventSink: (OrdersEvent) -> Unit = {},
    ) : CircuitUiState

    data class OrderUiModel(
        val uuid: String,
        val reference: String,
        val itemCountAndRecipientText: String,
        val orderedOnDisplayDate: String,
        val deliveredOnDisplayDate: String?,
        val totalFormatted: String,
        val statusBadge: OrderStatusBadge?,
        val thumbnails: ImmutableList<ThumbnailData>,
        val itemOverflowCount: Int,
    ) {
        /**
         * imageUrl may be null, and ThumbnailRow passes it through orEmpty before loading.
         */
        data class ThumbnailData(
            val imageUrl: String? = "",
            val title: String = "",
            val quantity: Int = 1,
        )
    }

    // Label is a string resource id, color is the badge's status color
    enum class OrderStatusBadge(val label: Int, val color: BadgeColor) {
        Delivered(R.string.orders_screen_084d, BadgeColor.StatusGreen),
        Shipped(R.string.orders_screen_0852, BadgeColor.StatusBlue),
        Canceled(R.string.orders_screen, BadgeColor.StatusSand),
        PartiallyDelivered(R.string.orders_screen_066a, BadgeColor.StatusGreen),
        PartiallyShipped(R.string.orders_screen_066b, BadgeColor.StatusBlue),
        OnHold(R.string.orders_screen_063d, BadgeColor.StatusSand);

        companion object {
            // Orders still in progress get no badge
            fun from(order: Order): OrderStatusBadge? = when (order.shipmentStatus.state) {
                OrderShipmentState.Delivered -> Delivered
                OrderShipmentState.Shipped -> Shipped
                OrderShipmentState.PartiallyDelivered -> PartiallyDelivered
                OrderShipmentState.PartiallyShipped -> PartiallyShipped
                OrderShipmentState.Canceled -> Canceled
                OrderShipmentState.Unknown -> when (order.status) {
                    OrderStatus.Canceled -> Canceled
                    OrderStatus.Hold -> OnHold
                    else -> null
                }
                OrderShipmentState.Processing,
                OrderShipmentState.Preparing,
                OrderShipmentState.Ships -> null
            }
        }
    }

    /**
     * Sealed, so the presenter's when over events must handle every subtype listed here.
     */
    sealed interface OrdersEvent : CircuitUiEvent {
        data object BackClicked : OrdersEvent
        data class OrderClicked(val orderId: String) : OrdersEvent
        data object GoToShipments : OrdersEvent
        data object GoToGiftTracker : OrdersEvent
        data object SeeAllOrdersClicked : OrdersEvent
        data object ShopNowClicked : OrdersEvent
    }
}
