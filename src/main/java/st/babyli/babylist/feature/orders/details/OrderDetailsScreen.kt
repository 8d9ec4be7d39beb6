/*
 * Defines the parcelable screen key for one order, keyed by its id, and the UI state, models,
 * events and status badge enum for its details page. OrderDetailsState gathers an
 * OrderDetailsUiModel summary, a list of shipments (each with tracking entries and items), groups
 * of items outside any shipment, two banner flags and an event sink. Each event carries the URL,
 * id or product id needed to act on the click, except three events that carry no data.
 */
package st.babyli.babylist.feature.orders.details

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.orders.OrdersScreen
import unnamed.ColorToken
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import st.babyli.babylist.R

/**
 * Parcelable, so the screen and its orderId can be written to a Bundle; orderId is kept exactly as
 * given.
 */
@Parcelize
data class OrderDetailsScreen(
    val orderId: String,
) : Screen {

    /**
     * Every field has a default, so OrderDetailsState() is a valid empty screen: not loading, no shipments, no
     * item groups, no banners and a no-op event sink.
     */
    data class OrderDetailsState(
        val isLoading: Boolean = false,
        val orderDetails: OrderDetailsUiModel = OrderDetailsUiModel(),
        val shipments: ImmutableList<ShipmentUiModel> = persistentListOf(),
        val nonShippableItemGroups: ImmutableList<NonShippableItemGroupUiModel> = persistentListOf(),
        val showIssueWithOrderBanner: Boolean = false,
        val showCancelledBanner: Boolean = false,
        val eventSink: (OrderDetailsEvent) -> Unit = {},
    ) : CircuitUiState

    /**
     * Defaults are empty strings, zero counts, false flags and null optionals, which is what a
     * default OrderDetailsState shows. The total and dates are already display strings, so no
     * formatting happens here. The nullable fields mark values that may be absent.
     */
    data class OrderDetailsUiModel(
        val reference: String = "",
        val itemCount: Int = 0,
        val shipmentsCount: Int = 0,
        val formattedTotal: String = "",
        val statusBadge: OrdersScreen.OrderStatusBadge? = null,
        val isOnHold: Boolean = false,
        val canCancel: Boolean = false,
        val statusWebUrl: String = "",
        val returnWebUrl: String? = null,
        val shippingAddress: String? = null,
        val orderedOnDisplayDate: String = "",
        val cancelledOnDisplayDate: String? = null,
    )

    /**
     * Has no defaults, so every field must be supplied. The badge, the date label resource and the
     * date itself may each be null, and one shipment can hold several tracking entries.
     */
    data class ShipmentUiModel(
        val id: String,
        val tracking: ImmutableList<ShipmentTrackingUiModel>,
        val statusBadge: StatusBadge?,
        @StringRes val shippingDateInfoLabelRes: Int?,
        val shippingDisplayDate: String?,
        val showBundledShippingBanner: Boolean,
        val purchasedForRequestingUser: Boolean,
        val items: ImmutableList<OrderDetailsItemUiModel>,
    )

    data class ShipmentTrackingUiModel(
        val trackingNumber: String,
        val trackingUrl: String,
    )

    /**
     * Items outside any shipment, gathered under a display title.
     */
    data class NonShippableItemGroupUiModel(
        val title: String,
        val items: ImmutableList<OrderDetailsItemUiModel>,
    )

    /**
     * quantity defaults to 1 rather than 0. productId is nullable but ReviewItemClicked takes an
     * Int, so sending a review click requires a non-null productId.
     */
    data class OrderDetailsItemUiModel(
        val productId: Int? = null,
        val name: String = "",
        val imageUrl: String = "",
        val quantity: Int = 1,
        val productUrl: String = "",
        val subscriptionUrl: String? = null,
        val showWriteReviewButton: Boolean = false,
    )

    /**
     * Events the UI sends through OrderDetailsState.eventSink; the default sink ignores all of
     * them.
     */
    sealed interface OrderDetailsEvent : CircuitUiEvent {
        data class GoToPdp(
            val pdpUrl: String,
        ) : OrderDetailsEvent

        data class GoToShipmentTracking(
            val url: String,
        ) : OrderDetailsEvent

        data class ActivateSubscription(
            val subscriptionUrl: String,
        ) : OrderDetailsEvent

        data class GoToShipmentDetails(
            val shipmentId: String,
        ) : OrderDetailsEvent

        data class ReviewItemClicked(
            val productId: Int,
        ) : OrderDetailsEvent

        data object CopyOrderNumber : OrderDetailsEvent
        data object OverflowOptionsClicked : OrderDetailsEvent
        data object BackClicked : OrderDetailsEvent
    }

    /**
     * Each badge pairs a label string resource with a ColorToken, so label and colour always
     * change together. ShipmentUiModel.statusBadge uses this enum, whereas
     * OrderDetailsUiModel.statusBadge uses OrdersScreen.OrderStatusBadge.
     */
    @Immutable
    enum class StatusBadge(
        val labelRes: Int,
        val statusColor: ColorToken,
    ) {
        Delivered(R.string.orders_screen_084d, ColorToken.StatusGreen),
        Shipped(R.string.orders_screen_0852, ColorToken.StatusBlue),
        Preparing(R.string.order_details_screen_0850, ColorToken.StatusEggplant),
        Processing(R.string.order_details_screen, ColorToken.StatusGrey),
    }
}
