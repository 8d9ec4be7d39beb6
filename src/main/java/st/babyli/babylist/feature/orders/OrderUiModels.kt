package st.babyli.babylist.feature.orders

import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R
import st.babyli.babylist.api.model.OrderShipmentState
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.Order
import st.babyli.babylist.model.getValueOrNull
import kotlinx.collections.immutable.ImmutableList
import unnamed.SimpleDate
import unnamed.StringResolver
import java.time.format.DateTimeFormatter
import java.util.Locale

/** At most this many item thumbnails show on an order's card; the rest count as overflow. */
private const val THUMBNAIL_COUNT = 4

/**
 * The orders list's cards: every order when [expanded], else the first [ORDER_PAGE_SIZE]. A
 * result with no value gives no cards. [today] decides the "delivered today" text and whether a
 * delivered date shows its year.
 */
internal fun buildUiModels(
    result: DataResult<List<Order>>,
    expanded: Boolean,
    strings: StringResolver,
    today: SimpleDate,
): ImmutableList<OrdersScreen.OrderUiModel> {
    val models = result.getValueOrNull().orEmpty().map { order -> order.toUiModel(strings, today) }
    return (if (expanded) models else models.take(ORDER_PAGE_SIZE)).toImmutableList()
}

private fun Order.toUiModel(strings: StringResolver, today: SimpleDate): OrdersScreen.OrderUiModel {
    // Items with a blank image URL get no thumbnail, so fewer than four may show.
    val thumbnails = orderItems.take(THUMBNAIL_COUNT)
        .filter { it.imageUrl.isNotBlank() }
        .map { OrdersScreen.OrderUiModel.ThumbnailData(it.imageUrl, it.name, it.quantity) }
    val deliveredAt = shipmentStatus.mostRecentDeliveredAt
    val deliveredText = when {
        deliveredAt == null -> null
        deliveredAt == today -> strings.getString(R.string.deferred_order_list_builder)
        else -> strings.getString(
            R.string.deferred_order_list_builder_02da,
            deliveredAt.format(if (deliveredAt.date.year == today.date.year) "MMM d" else "MMM d, yyyy"),
        )
    }
    val itemCount = strings.getQuantityString(arrayOf(orderItems.size), R.plurals.deferred_order_list_builder, orderItems.size)
    // The recipient is the first word of the shipping name; without one only the count shows.
    val firstName = shippingAddress?.name?.split(" ")?.firstOrNull()
    val recipient = strings.getString(
        if (shipmentStatus.state == OrderShipmentState.Delivered) R.string.items_val else R.string.items_val_0871,
        firstName,
    )
    return OrdersScreen.OrderUiModel(
        uuid = uuid,
        reference = reference,
        itemCountAndRecipientText = if (firstName.isNullOrBlank()) itemCount
        else strings.getString(R.string.deferred_order_list_builder_res_id, itemCount, recipient),
        orderedOnDisplayDate = createdAt.format("EEEE, MMM d"),
        deliveredOnDisplayDate = deliveredText,
        totalFormatted = CurrencyFormatter.format(total),
        statusBadge = OrdersScreen.OrderStatusBadge.from(this),
        thumbnails = thumbnails.toImmutableList(),
        itemOverflowCount = (orderItems.size - THUMBNAIL_COUNT).coerceAtLeast(0),
    )
}

/** The date in [pattern], with English month and day names whatever the device's language. */
private fun SimpleDate.format(pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.US).format(date)
