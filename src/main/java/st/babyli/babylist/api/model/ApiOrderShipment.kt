/*
 * Gson model of one order shipment as the API returns it, with nested types for the address,
 * consolidation state, eligible actions, estimated delivery window, items, status and tracking.
 * Each property is read from its snake_case key and also from the camelCase spelling listed as an
 * alternate, while writing uses only the primary name. Every property is nullable, so a key that
 * is absent from the JSON leaves its property null. Dates and timestamps stay as raw strings and
 * are not parsed here.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * The counts, flags and lists all arrive as nullable values, so callers must handle null rather
 * than assume zero, false or an empty list. If both spellings of a key appear in one object, Gson
 * keeps the last one it reads.
 */
data class ApiOrderShipment(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "orders_count", alternate = ["ordersCount"]) val ordersCount: Int? = null,
    @SerializedName(value = "items_count", alternate = ["itemsCount"]) val itemsCount: Int? = null,
    @SerializedName(value = "address") val address: ApiAddress? = null,
    @SerializedName(value = "consolidation_status", alternate = ["consolidationStatus"]) val consolidationStatus: ApiConsolidationStatus? = null,
    @SerializedName(value = "tracking_infos", alternate = ["trackingInfos"]) val trackingInfos: List<ApiTrackingInfo>? = null,
    @SerializedName(value = "shipment_status", alternate = ["shipmentStatus"]) val shipmentStatus: ApiShipmentStatus? = null,
    @SerializedName(value = "eligible_actions", alternate = ["eligibleActions"]) val eligibleActions: List<ApiEligibleAction>? = null,
    @SerializedName(value = "shipped_to_registrant", alternate = ["shippedToRegistrant"]) val shippedToRegistrant: Boolean? = null,
    @SerializedName(value = "purchased_for_requesting_user", alternate = ["purchasedForRequestingUser"]) val purchasedForRequestingUser: Boolean? = null,
    @SerializedName(value = "notice_type", alternate = ["noticeType"]) val noticeType: String? = null,
    @SerializedName(value = "items") val items: List<ApiOrderShipmentItem>? = null
) {
    data class ApiAddress(
        @SerializedName("name") val name: String? = null
    )

    data class ApiConsolidationStatus(
        @SerializedName("consolidated") val consolidated: Boolean? = null,
        @SerializedName("type") val type: ConsolidationStatusType? = null
    )

    /**
     * Unlike its siblings, this type has no default values, so Kotlin code that builds one must
     * pass all three arguments. Its primary keys are the camelCase names, with the snake_case
     * spellings as alternates. Any extra details for an action arrive as a flat map of strings.
     */
    data class ApiEligibleAction(
        @SerializedName(value = "eligibleUntil", alternate = ["eligible_until"]) val eligibleUntil: String?,
        @SerializedName("action") val action: ShipmentEligibleAction?,
        @SerializedName(value = "additionalData", alternate = ["additional_data"]) val additionalData: Map<String, String>?
    )

    /**
     * The delivery estimate is a window from minDate to maxDate, and either end can be missing.
     */
    data class ApiEstimatedDeliveryDate(
        @SerializedName(value = "min_date", alternate = ["minDate"]) val minDate: String? = null,
        @SerializedName(value = "max_date", alternate = ["maxDate"]) val maxDate: String? = null
    )

    /**
     * productId is numeric, while id is a string. The SKU is read from the key "turnto_sku" or
     * "turntoSku".
     */
    data class ApiOrderShipmentItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName(value = "product_id", alternate = ["productId"]) val productId: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName(value = "image_url", alternate = ["imageUrl"]) val imageUrl: String? = null,
        @SerializedName(value = "thumbnail_image_url", alternate = ["thumbnailImageUrl"]) val thumbnailImageUrl: String? = null,
        @SerializedName(value = "product_page_url", alternate = ["productPageUrl"]) val productPageUrl: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName(value = "turnto_sku", alternate = ["turntoSku"]) val turnToSku: String? = null
    )

    /**
     * currentState and the consolidation type are enum-typed, and Gson sets an enum field to null
     * when the JSON holds a name it does not know. overdue and overdueDays are separate fields, so
     * either one can be present without the other.
     */
    data class ApiShipmentStatus(
        @SerializedName(value = "current_state", alternate = ["currentState"]) val currentState: ShipmentStatus? = null,
        @SerializedName(value = "release_date", alternate = ["releaseDate"]) val releaseDate: String? = null,
        @SerializedName(value = "estimated_shipping_date", alternate = ["estimatedShippingDate"]) val estimatedShippingDate: String? = null,
        @SerializedName(value = "estimated_delivery_date", alternate = ["estimatedDeliveryDate"]) val estimatedDeliveryDate: ApiEstimatedDeliveryDate? = null,
        @SerializedName(value = "shipped_at", alternate = ["shippedAt"]) val shippedAt: String? = null,
        @SerializedName(value = "delivered_at", alternate = ["deliveredAt"]) val deliveredAt: String? = null,
        @SerializedName(value = "overdue_days", alternate = ["overdueDays"]) val overdueDays: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("overdue") val overdue: Boolean? = null
    )

    /**
     * A shipment can carry several of these tracking entries, and each of number, url and carrier
     * is optional.
     */
    data class ApiTrackingInfo(
        @SerializedName("number") val number: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("carrier") val carrier: String? = null
    )
}
