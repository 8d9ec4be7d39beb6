/*
 * Drives the order details screen. The presenter keeps the loaded order in its own state rather
 * than in composition. present loads it once and maps it into remembered UI models for the header,
 * the shipments and the non-shippable groups, and routes screen events to navigation, the
 * clipboard or the options sheet. Remembered models are keyed on currentOrder, so any write to the
 * order, whether from the first load or from reload, rebuilds them on the next composition.
 * toDisplayDate compares dates against the year captured when the presenter was built.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.api.model.ConsolidationStatusType
import st.babyli.babylist.api.model.ShipmentStatus
import st.babyli.babylist.feature.orders.OrdersScreen
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.NonShippableItemGroupUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsItemUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentTrackingUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.StatusBadge
import st.babyli.babylist.lib.mobile.R as StringsSharedR
import st.babyli.babylist.model.Order
import com.slack.circuit.overlay.LocalOverlayHost
import unnamed.AnalyticsEvents
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.SimpleDate as LocaleDateTime
import unnamed.OrderRepository
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator as ScreenRegistry
import unnamed.EventOrganizer as ZoneHolder
import unnamed.SerializableInstant
import unnamed.formatWithPattern
import unnamed.isNotNullOrBlank
import unnamed.toCurrencyString
import kotlinx.collections.immutable.toImmutableList as toPersistentSet
import unnamed.toZonedDateTime
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay

/**
 * The now parameter is read only by the now property's initializer; everywhere else in the class,
 * now means that property.
 */
class OrderDetailsPresenter(
    private val screen: OrderDetailsScreen,
    private val navigator: ScreenRegistry,
    private val clipboard: ClipboardHelper,
    private val orderRepository: OrderRepository,
    internal val deeplinkNavigator: DeeplinkNavigator,
    now: ZoneHolder,
    /** Opens the cancel sheet for an order (the options sheet's Cancel). */
    internal val cancelSheets: CancelOrderBottomSheetOverlay.Factory,
) : Presenter<OrderDetailsScreen.OrderDetailsState> {

    /**
     * Captured once, when the presenter is constructed; toDisplayDate reads only its year.
     */
    private val now = SerializableInstant(java.time.Instant.now()).toZonedDateTime(now)
    /**
     * Lives on the presenter rather than in composition, so the load effect and reload write the
     * same state. Reads through currentOrder during present make composition recompose when it
     * changes.
     */
    private val orderState = mutableStateOf<Order?>(null)

    @Composable
    override fun present(): OrderDetailsScreen.OrderDetailsState {

        // Work launched here, such as the clipboard copy or the options flow, is cancelled when
        // present leaves composition.
        val scope = rememberCoroutineScope()

        // Read during composition because the event handlers run outside it and cannot read
        // composition locals.
        val overlayHost = LocalOverlayHost.current
        // Starts true and is cleared once the load below ends, whatever its outcome.
        val isLoading = remember { mutableStateOf(true) }

        // Rebuilt when currentOrder is no longer equal to the last key. While no order is loaded
        // this yields the default OrderDetailsUiModel(). A total of 0.0 or less leaves
        // formattedTotal empty, and a total of 25.0 shows its currency string.
        val orderDetails = remember(currentOrder) {
            currentOrder?.let { order ->
                OrderDetailsScreen.OrderDetailsUiModel(
                    reference = order.reference,
                    // Orders without a positive total show no amount
                    formattedTotal = order.total.toCurrencyString().takeIf { order.total > 0.0 }.orEmpty(),
                    itemCount = order.orderItems.size,
                    shipmentsCount = order.shipments.orEmpty().size,
                    canCancel = order.canCancel,
                    statusBadge = OrdersScreen.OrderStatusBadge.from(order),
                    shippingAddress = order.shippingAddress?.toFormattedString(true, false),
                    statusWebUrl = order.statusWebUrl,
                    returnWebUrl = order.returnWebUrl,
                    orderedOnDisplayDate = order.createdAt.toDisplayDate(),
                    cancelledOnDisplayDate = order.cancelledAt?.toDisplayDate(),
                )
            } ?: OrderDetailsScreen.OrderDetailsUiModel()
        }

        // Each shipment's current state picks its date label, date text and badge together. Any
        // state other than Preparing, Processing, Shipped or Delivered gets null for all three.
        val shipments = remember(currentOrder) {
            currentOrder?.shipments.orEmpty()
                .map { shipment ->
                    val status = shipment.shipmentStatus.currentState
                    // The write-review button shows only on items of Delivered shipments. The
                    // bundled-shipping banner needs a SimpleShipping consolidation and a state of
                    // Preparing, Processing or Shipped; a null consolidationStatus makes the check
                    // false through the comparison with true.
                    ShipmentUiModel(
                        tracking = shipment.trackingInfos.map {
                            ShipmentTrackingUiModel(
                                trackingNumber = it.number,
                                trackingUrl = it.url,
                            )
                        }.toPersistentSet(),
                        shippingDateInfoLabelRes = when (status) {
                            // Before shipping, the date is the estimated shipping date formatted
                            // as weekday, month and day, or null if there is no estimate.
                            ShipmentStatus.Preparing,
                            ShipmentStatus.Processing,
                                -> StringsSharedR.string.shipmentInfoEstimatedShippingDateLabel

                            ShipmentStatus.Shipped -> StringsSharedR.string.shipmentInfoShippedDateLabel
                            ShipmentStatus.Delivered -> StringsSharedR.string.deliveredDateDelivered
                            else -> null
                        },
                        shippingDisplayDate = when (status) {
                            ShipmentStatus.Preparing,
                            ShipmentStatus.Processing,
                                -> shipment.shipmentStatus.estimatedShippingDate?.formatWithPattern("EEEE, MMM d")

                            // Once shipped, the text is a delivery window such as "MMM d – MMM d"
                            // built from the estimate's min and max dates, and it is null without
                            // an estimate.
                            ShipmentStatus.Shipped -> shipment.shipmentStatus.estimatedDeliveryDate?.let {
                                "${it.minDate.formatWithPattern("MMM d")} \u2013 ${it.maxDate.formatWithPattern("MMM d")}"
                            }

                            // Goes through toDisplayDate, so the year appears only when delivery
                            // fell outside the current year.
                            ShipmentStatus.Delivered -> shipment.shipmentStatus.deliveredAt?.toDisplayDate()

                            else -> null
                        },
                        statusBadge = when (status) {
                            ShipmentStatus.Preparing -> StatusBadge.Preparing
                            ShipmentStatus.Processing -> StatusBadge.Processing
                            ShipmentStatus.Shipped -> StatusBadge.Shipped
                            ShipmentStatus.Delivered -> StatusBadge.Delivered
                            else -> null
                        },
                        items = shipment.items.map { item ->
                            OrderDetailsItemUiModel(
                                productId = item.productId,
                                name = item.title,
                                imageUrl = item.imageUrl,
                                quantity = item.quantity,
                                productUrl = item.productPageUrl,
                                showWriteReviewButton = status == ShipmentStatus.Delivered,
                            )
                        }.toPersistentSet(),
                        showBundledShippingBanner = shipment.consolidationStatus?.let { consolidationStatus ->
                            consolidationStatus.type == ConsolidationStatusType.SimpleShipping &&
                                    (status == ShipmentStatus.Preparing ||
                                            status == ShipmentStatus.Processing ||
                                            status == ShipmentStatus.Shipped)
                        } == true,
                        id = shipment.id,
                        purchasedForRequestingUser = shipment.purchasedForRequestingUser,
                    )
                }.toPersistentSet()
        }

        // These items carry no productId. Here the write-review flag follows subscriptionUrl and
        // is true when that URL is not null or blank.
        val nonShippableItemGroups = remember(currentOrder) {
            currentOrder?.nonShippableItemGroups.orEmpty().map { group ->
                NonShippableItemGroupUiModel(
                    title = group.title,
                    items = group.items.map { item ->
                        OrderDetailsItemUiModel(
                            name = item.name,
                            imageUrl = item.imageUrl,
                            quantity = item.quantity,
                            productUrl = item.productUrl,
                            showWriteReviewButton = item.subscriptionUrl.isNotNullOrBlank(),
                            subscriptionUrl = item.subscriptionUrl,
                            productId = null,
                        )
                    }.toPersistentSet(),
                )
            }.toPersistentSet()
        }

        // Runs once per entry into composition. The order is written before loading is cleared,
        // with no suspension between the two writes, so no frame of a successful load shows
        // loaded with a null order; a failed load leaves no order.
        LaunchedEffect(Unit) {
            // A failed load leaves the order null, so every model stays at its default while
            // loading ends.
            orderRepository.loadOrder(
                screen.orderId,
            ).onSuccess {
                orderState.value = it
            }
            isLoading.value = false
        }

        // Redefined on each composition, so it captures this composition's orderDetails, scope and
        // overlayHost. The state passes it on as a function reference.
        fun eventSink(event: OrderDetailsScreen.OrderDetailsEvent) {
            when (event) {
                OrderDetailsScreen.OrderDetailsEvent.BackClicked -> navigator.pop()

                is OrderDetailsScreen.OrderDetailsEvent.GoToPdp -> {
                    // The product page opens from its link, resolved as any link the app opens.
                    deeplinkNavigator.navigate(event.pdpUrl, AnalyticsEvents.EventLocation.NONE)
                }

                is OrderDetailsScreen.OrderDetailsEvent.ActivateSubscription -> {
                    // Subscription links and tracking URLs open through the deep-link navigator,
                    // the same way product pages do.
                    deeplinkNavigator.navigate(event.subscriptionUrl, AnalyticsEvents.EventLocation.NONE)
                }

                is OrderDetailsScreen.OrderDetailsEvent.GoToShipmentTracking -> {
                    deeplinkNavigator.navigate(event.url, AnalyticsEvents.EventLocation.NONE)
                }

                OrderDetailsScreen.OrderDetailsEvent.OverflowOptionsClicked -> {
                    // canCancel is false while no order is loaded, so the sheet then hides its
                    // cancel action. What the chosen option opens is OrderOptionsHandler's.
                    scope.launch {
                        // The handler gets the presenter itself, whose internal members are
                        // visible within the module. It runs in the composition scope, so it stops
                        // if the screen leaves composition.
                        OrderOptionsHandler(this@OrderDetailsPresenter, scope, overlayHost).run()
                    }
                }

                OrderDetailsScreen.OrderDetailsEvent.CopyOrderNumber -> {
                    // Copies the reference from the orderDetails captured at this composition.
                    // Before the load it is the default model's reference.
                    scope.launch {
                        clipboard.copyToClipboard(
                            text = orderDetails.reference,
                            label = "",
                        )
                    }
                }

                // The sources hold no shipment details screen nor review form to open.
                is OrderDetailsScreen.OrderDetailsEvent.GoToShipmentDetails,
                is OrderDetailsScreen.OrderDetailsEvent.ReviewItemClicked -> Unit
            }
        }

        // isLoading is read by value here, so each change to it recomposes and yields a fresh
        // state.
        return OrderDetailsScreen.OrderDetailsState(
            orderDetails = orderDetails,
            shipments = shipments,
            nonShippableItemGroups = nonShippableItemGroups,


            isLoading = isLoading.value,
            eventSink = ::eventSink,
        )
    }

    /**
     * Reads the state object, so a read inside composition subscribes that composition to order
     * changes.
     */
    val currentOrder: Order?
        get() = orderState.value

    /**
     * A date in the captured current year shows as weekday, month and day, as "EEEE, MMM d". A
     * date in any other year, earlier or later, shows as month, day and year.
     */
    fun LocaleDateTime.toDisplayDate(): String {
        val format = if (date.year == now.date.year) {
            "EEEE, MMM d"
        } else {
            "MMM d, yyyy"
        }
        return formatWithPattern(format)
    }

    /** Reads the order again, so a cancelled order shows its cancel date. */
    internal suspend fun reload() {
        // Only a success replaces the order, so a failed reload keeps the order already shown. It
        // leaves isLoading untouched.
        orderRepository.loadOrder(screen.orderId).onSuccess { orderState.value = it }
    }

    /**
     * create takes only the navigator and the screen. The other constructor arguments are not
     * passed here, so whatever implements it has to provide them.
     */
    interface Factory {
        fun create(
            navigator: ScreenRegistry,
            screen: OrderDetailsScreen,
        ): OrderDetailsPresenter
    }
}
