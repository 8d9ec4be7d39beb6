package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * readers must handle null for each field.
 */
data class ApiOrderShipment(
    @z0f("id") val id: String? = null,
    @z0f(value = "orders_count", alternate = ["ordersCount"]) val ordersCount: Int? = null,
    @z0f(value = "items_count", alternate = ["itemsCount"]) val itemsCount: Int? = null,
    @z0f(value = "address") val address: ApiAddress? = null,
    @z0f(value = "consolidation_status", alternate = ["consolidationStatus"]) val consolidationStatus: ApiConsolidationStatus? = null,
    @z0f(value = "tracking_infos", alternate = ["trackingInfos"]) val trackingInfos: List<ApiTrackingInfo>? = null,
    @z0f(value = "shipment_status", alternate = ["shipmentStatus"]) val shipmentStatus: ApiShipmentStatus? = null,
    @z0f(value = "eligible_actions", alternate = ["eligibleActions"]) val eligibleActions: List<ApiEligibleAction>? = null,
    @z0f(value = "shipped_to_registrant", alternate = ["shippedToRegistrant"]) val shippedToRegistrant: Boolean? = null,
    @z0f(value = "purchased_for_requesting_user", alternate = ["purchasedForRequestingUser"]) val purchasedForRequestingUser: Boolean? = null,
    @z0f(value = "notice_type", alternate = ["noticeType"]) val noticeType: String? = null,
    @z0f(value = "items") val items: List<ApiOrderShipmentItem>? = null
) {
    data class ApiAddress(
        @z0f("name") val name: String? = null
    )

    data class ApiConsolidationStatus(
        @z0f("consolidated") val consolidated: Boolean? = null,
        @z0f("type") val type: ConsolidationStatusType? = null
    )

    /**
     * Unlike its siblings, this class gives no defaults, so Kotlin callers must pass all three
     * arguments. Its key order is also reversed: camelCase is the main name and snake_case is the
     * alternate.
     */
    data class ApiEligibleAction(
        @z0f(value = "eligibleUntil", alternate = ["eligible_until"]) val eligibleUntil: String?,
        @z0f("action") val action: ShipmentEligibleAction?,
        @z0f(value = "additionalData", alternate = ["additional_data"]) val additionalData: Map<String, String>?
    )

    /**
     * Both ends of the range are separate nullable strings, so either bound may be present without
     * the other. Any date parsing is left to consumers.
     */
    data class ApiEstimatedDeliveryDate(
        @z0f(value = "min_date", alternate = ["minDate"]) val minDate: String? = null,
        @z0f(value = "max_date", alternate = ["maxDate"]) val maxDate: String? = null
    )

    data class ApiOrderShipmentItem(
        @z0f("id") val id: String? = null,
        @z0f(value = "product_id", alternate = ["productId"]) val productId: Int? = null,
        @z0f("title") val title: String? = null,
        @z0f(value = "image_url", alternate = ["imageUrl"]) val imageUrl: String? = null,
        @z0f(value = "thumbnail_image_url", alternate = ["thumbnailImageUrl"]) val thumbnailImageUrl: String? = null,
        @z0f(value = "product_page_url", alternate = ["productPageUrl"]) val productPageUrl: String? = null,
        @z0f("quantity") val quantity: Int? = null,
        @z0f(value = "turnto_sku", alternate = ["turntoSku"]) val turnToSku: String? = null
    )

    /**
     * Timestamps and dates here are kept as raw strings, and overdueDays is stored separately from
     * the overdue flag.
     */
    data class ApiShipmentStatus(
        @z0f(value = "current_state", alternate = ["currentState"]) val currentState: ShipmentStatus? = null,
        @z0f(value = "release_date", alternate = ["releaseDate"]) val releaseDate: String? = null,
        @z0f(value = "estimated_shipping_date", alternate = ["estimatedShippingDate"]) val estimatedShippingDate: String? = null,
        @z0f(value = "estimated_delivery_date", alternate = ["estimatedDeliveryDate"]) val estimatedDeliveryDate: ApiEstimatedDeliveryDate? = null,
        @z0f(value = "shipped_at", alternate = ["shippedAt"]) val shippedAt: String? = null,
        @z0f(value = "delivered_at", alternate = ["deliveredAt"]) val deliveredAt: String? = null,
        @z0f(value = "overdue_days", alternate = ["overdueDays"]) val overdueDays: Int? = null,
        @z0f("title") val title: String? = null,
        @z0f("description") val description: String? = null,
        @z0f("overdue") val overdue: Boolean? = null
    )

    data class ApiTrackingInfo(
        @z0f("number") val number: String? = null,
        @z0f("url") val url: String? = null,
        @z0f("carrier") val carrier: String? = null
    )
}
