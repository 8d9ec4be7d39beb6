/*
 * Holds the Gson data model for one order and its nested tracking, shipment-status and item-group
 * records. Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and JSON keys that are absent leave their fields null. Timestamps and URLs stay as
 * raw strings, with no parsing or checking here.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Combines order metadata, cancellation fields, items, shipping address, tracking entries,
 * shipments and item groups in one object. The item-group list is read from either
 * "non_shippable_item_groups" or "nonShippableItemGroups", so payloads using either spelling fill
 * it.
 */
data class ApiOrder(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("cancelled_at") val cancelledAt: String? = null,
    @SerializedName("is_hbb_order") val isHbbOrder: Boolean? = null,
    @SerializedName("is_premium_shipping") val isPremiumShipping: Boolean? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("status") val status: OrderStatus? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("shopify_id") val shopifyId: Long? = null,
    @SerializedName("status_web_url") val statusWebUrl: String? = null,
    @SerializedName("can_cancel") val canCancel: Boolean? = null,
    @SerializedName("cancel_until") val cancelUntil: String? = null,
    @SerializedName("order_items") val orderItems: List<ApiOrderItem>? = null,
    @SerializedName("return_web_url") val returnWebUrl: String? = null,
    @SerializedName("shipping_address") val shippingAddress: ApiAddressV3? = null,
    @SerializedName("tracking_infos") val trackingInfos: List<ApiOrderTrackingInfo>? = null,
    @SerializedName("shipment_status") val shipmentStatus: ApiOrderShipmentStatus? = null,
    @SerializedName("shipments") val shipments: List<ApiOrderShipment>? = null,
    @SerializedName(value = "non_shippable_item_groups", alternate = ["nonShippableItemGroups"])
    val nonShippableItemGroups: List<ApiNonShippableItemGroup>? = null,
) {
    /**
     * Pairs a title with a list of order items and is used only for the order's non-shippable item
     * groups.
     */
    data class ApiNonShippableItemGroup(
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: List<ApiOrderItem>? = null,
    )

    /**
     * Describes one tracking entry, with its status and shipped and delivered times kept as
     * unparsed strings.
     */
    data class ApiOrderTrackingInfo(
        @SerializedName("number") val number: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("status_at") val statusAt: String? = null,
        @SerializedName("shipped_at") val shippedAt: String? = null,
        @SerializedName("delivered_at") val deliveredAt: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("is_subscription_item") val isSubscriptionItem: Boolean? = null
    )

    /**
     * Gives a summary shipment state together with the latest delivery time as a raw string.
     */
    data class ApiOrderShipmentStatus(
        @SerializedName("state") val state: OrderShipmentState? = null,
        @SerializedName("most_recent_delivered_at") val mostRecentDeliveredAt: String? = null,
    )
}
