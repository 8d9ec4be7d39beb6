package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderSheet
import st.babyli.babylist.lib.mobile.R as StringsSharedR
import st.babyli.babylist.model.Order
import unnamed.ErrorReporter
import unnamed.BottomSheetNavigator
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderSheetRoute
import unnamed.ClipboardHelper
import unnamed.DateTimeHolder
import unnamed.DeeplinkNavigator
import unnamed.LocaleDateTime
import unnamed.OrderRepository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ScreenRegistry
import unnamed.StateFactory
import unnamed.ZoneHolder
import unnamed.currentInstant
import unnamed.formatWithPattern
import unnamed.isNotNullOrBlank
import unnamed.toCurrencyString
import kotlinx.collections.immutable.toPersistentSet
import unnamed.toZonedDateTime

class OrderDetailsPresenter(
    private val screen: OrderDetailsScreen,
    private val navigator: ScreenRegistry,
    private val clipboard: ErrorReporter,
    private val analytics: OrderRepository,
    private val orderRepository: ClipboardHelper,
    private val dispatcher: BottomSheetNavigator,
    private val cancelFlow: CancelOrderSheetRoute,
    private val loader: CancelOrderSheet.LazyState,
    private val deeplinkNavigator: DeeplinkNavigator,
    now: ZoneHolder,
) : Presenter<OrderDetailsScreen.OrderDetailsState> {

    /**
     * Captured once when the presenter is built. toDisplayDate compares years against this value,
     * not against the current time at render.
     */
    private val now = DateTimeHolder(currentInstant()).toZonedDateTime(now)
    /**
     * Held outside remember and null until the fetch succeeds; currentOrder reads it.
     */
    private val orderState = StateFactory.mutableStateOf<Order?>(null)

    @Composable
    override fun present(): OrderDetailsScreen.OrderDetailsState {

        val scope = rememberCoroutineScope()

        dispatcher.Attach()
        // Starts true and is cleared only inside onSuccess below.
        val isLoading = remember { StateFactory.mutableStateOf(true) }

        // Keyed on currentOrder, which reads snapshot state, so a fetched order recomposes and
        // rebuilds this. With no order yet, a default UiModel is shown.
        val orderDetails = remember(currentOrder) {
            currentOrder?.let { order ->
                OrderDetailsScreen.OrderDetailsUiModel(
                    reference = order.reference,
                    // Orders without a positive total show no amount
                    formattedTotal = order.total.toCurrencyString().takeIf { order.total > 0.0 }.orEmpty(),
                    itemCount = order.orderItems.size,
                    shipmentsCount = order.shipments.orEmpty().size,
                    canCancel = order.canCancel,
                    statusBadge = OrdersScreen.OrderStatusBadge.fromOrder(order),
                    shippingAddress = order.shippingAddress?.toFormattedString(true, false),
                    statusWebUrl = order.statusWebUrl,
                    returnWebUrl = order.returnWebUrl,
                    orderedOnDisplayDate = order.createdAt.toDisplayDate(),
                    cancelledOnDisplayDate = order.cancelledAt?.toDisplayDate(),
                )
            } ?: OrderDetailsScreen.OrderDetailsUiModel()
        }

        val shipments = remember(currentOrder) {
            currentOrder?.shipments.orEmpty()
                .map { shipment ->
                    val status = shipment.shipmentStatus.currentState
                    // The review button appears only on items of delivered shipments. The
                    // bundled-shipping banner needs SimpleShipping consolidation and a status
                    // before Delivered; a missing consolidationStatus gives false.
                    ShipmentUiModel(
                        trackingInfo = shipment.trackingInfos.map {
                            ShipmentTrackingUiModel(
                                number = it.number,
                                url = it.url,
                            )
                        }.toPersistentSet(),
                        shippingDateInfoLabelRes = when (status) {
                            // Preparing and Processing share the estimated-shipping label. A
                            // status outside these four gets no label, date or badge.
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

                            // The delivery window shows as two month-day values joined by an en
                            // dash, with no year.
                            ShipmentStatus.Shipped -> shipment.shipmentStatus.estimatedDeliveryDate?.let {
                                "${it.minDate.formatWithPattern("MMM d")} \u2013 ${it.maxDate.formatWithPattern("MMM d")}"
                            }

                            // Uses toDisplayDate, so the year is added only when delivery fell in
                            // another year than now.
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

        // For these items the review button depends only on a non-blank subscriptionUrl, and
        // productId is always null.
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
        // with no suspension between the two writes, so no frame shows loaded with a null order.
        LaunchedEffect(Unit) {
            orderRepository.fetchOrder(
                screen.orderId,
                includeItems = true,
            ).onSuccess {
                orderState.value = it.order
                isLoading.value = false
            }
        }

        fun eventSink(event: OrderDetailsScreen.OrderDetailsEvent) {
            when (event) {
                OrderDetailsScreen.OrderDetailsEvent.CancelOrder -> {
                    // The formatted total is empty if no order has loaded yet. Unlike the
                    // displayed total, it is not dropped for a zero amount.
                    dispatcher.post(cancelFlow.createRoute(currentOrder?.total?.toCurrencyString().orEmpty()))
                }

                is OrderDetailsScreen.OrderDetailsEvent.DismissMessageError -> Unit

                is OrderDetailsScreen.OrderDetailsEvent.DismissMessageSuccess -> Unit

                is OrderDetailsScreen.OrderDetailsEvent.OpenProduct -> {
                    // Only the slug is passed, with no collection or screen name.
                    deeplinkNavigator.deeplink(
                        deeplink = Deeplink.Product(
                            slug = event.slug,
                            productCollectionSlug = null,
                            firebaseScreenName = null,
                        )
                    )
                }

                is OrderDetailsScreen.OrderDetailsEvent.OpenProductSubscriptionUrl -> {
                    deeplinkNavigator.openCustomTab(
                        url = event.subscriptionUrl,
                        individualConfiguration = true,
                    )
                }

                is OrderDetailsScreen.OrderDetailsEvent.OpenWebPage -> {
                    navigator.go(event.route)
                }


                OrderDetailsScreen.OrderDetailsEvent.OpenSelectShipmentMenu -> {
                    // canCancel is false while no order is loaded, so the sheet then hides its
                    // cancel action.
                    dispatcher.post(OrderDetailsOptionsBottomSheetOverlay(
                        canCancel = currentOrder?.canCancel == true,
                    ))
                }

                is OrderDetailsScreen.OrderDetailsEvent.CopyOrderId -> {
                    // Launched on the composition scope, so it is cancelled if this presenter
                    // leaves composition before the copy finishes.
                    scope.launch {
                        clipboard.setPlainText(
                            label = "",
                            text = event.orderId,
                            context = null,
                        )
                    }
                }
            }
        }

        return OrderDetailsScreen.OrderDetailsState(
            orderDetails = orderDetails,
            shipments = shipments,
            nonShippableItemGroups = nonShippableItemGroups,


            isLoading = isLoading.value,
            eventSink = ::eventSink,
        )
    }

    val currentOrder: Order?
        get() = orderState.value

    /**
     * Dates in the same year as now show weekday, month and day; any other year shows month, day
     * and year instead of the weekday.
     */
    fun LocaleDateTime.toDisplayDate(): String {
        val format = if (date.year == now.date.year) {
            "EEEE, MMM d"
        } else {
            "MMM d, yyyy"
        }
        return formatWithPattern(format)
    }

    /**
     * Only navigator and screen are passed per instance.
     */
    interface Factory {
        fun create(
            navigator: ScreenRegistry,
            screen: OrderDetailsScreen,
        ): OrderDetailsPresenter
    }
}
