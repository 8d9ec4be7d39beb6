/*
 * Describes the JSON shape of a registry as Gson reads it, mapping each snake_case key named in
 * @SerializedName to a Kotlin property. Every property is nullable and defaults to null, so a
 * response that omits a key yields null for that property instead of failing. Nested
 * setup-progress types follow the same pattern: goals come as a list, and each goal holds a state
 * enum. No logic runs here, so callers read the fields and must handle null at each level.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistryV2(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: ApiRegistryType? = null,

    @SerializedName("attribute_data")
    val attributeData: ApiRegistryAttributeData? = null,

    @SerializedName("cash_fund_preferences")
    val cashFundPreferences: ApiCashFundPreferences? = null,

    @SerializedName("categories")
    val categories: List<ApiRegistryCategory>? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("gift_giver_url")
    val giftGiverUrl: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("photo_url")
    val photoUrl: String? = null,

    @SerializedName("url_slug")
    val urlSlug: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("owner_first_name")
    val ownerFirstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("partner_first_name")
    val partnerFirstName: String? = null,

    @SerializedName("partner_last_name")
    val partnerLastName: String? = null,

    @SerializedName("due_date")
    val dueDate: String? = null,

    @SerializedName("is_due_date_known")
    val isDueDateKnown: Boolean? = null,

    @Deprecated("No longer supported")
    @SerializedName("address")
    val address: ApiAddress? = null,

    @SerializedName("collaborators")
    val collaborators: List<ApiCollaborator>? = null,

    @SerializedName("number_of_items")
    val itemCount: Int? = null,

    @SerializedName("reservation_count")
    val reservationCount: Int? = null,

    @SerializedName("gifts_purchased_count")
    val giftsPurchasedCount: Int? = null,

    @SerializedName("setup_progress")
    val setupProgress: ApiSetUpProgressV2? = null,

    @SerializedName("hello_baby_box")
    val helloBabyBox: ApiRegistryV2HelloBabyBox? = null,

    @SerializedName("added_item_via_in_app_browser")
    val addedItemViaInAppBrowser: Boolean? = null,

    @SerializedName("dismissed_add_other_registry")
    val dismissedAddOtherRegistry: Boolean? = null,

    @SerializedName("is_eligible_for_hello_baby_box")
    val isEligibleForHelloBabyBox: Boolean? = null,

    @SerializedName("is_qualified_for_hello_baby_box")
    val isQualifiedForHelloBabyBox: Boolean? = null,

    @SerializedName("is_eligible_for_registry_discount")
    val isEligibleForRegistryDiscount: Boolean? = null,

    @SerializedName("registry_discount_percent_display")
    val registryDiscountPercentDisplay: String? = null,

    @SerializedName("registry_discount_starts_at")
    val registryDiscountStartsAt: String? = null,

    @SerializedName("registry_discount_ends_at")
    val registryDiscountEndsAt: String? = null,

    @SerializedName("registry_discount")
    val registryDiscount: ApiRegistryDiscount? = null,

    @SerializedName("shipping_address")
    val shippingAddress: ApiAddressV3? = null,

    @SerializedName("shipping_consolidation")
    val bundledShippingSettings: ApiBundledShippingSettings? = null,

    @SerializedName("shower_info")
    val showerInfo: ApiShowerInfo? = null,

    @SerializedName("privacy")
    val privacy: ApiPrivacy? = null,

    @SerializedName("private_address")
    val privateAddress: Boolean? = null,

    @SerializedName("wants_insert_cards")
    val wantsInsertCards: Boolean? = null,

    @SerializedName("experiments")
    val experiments: List<ApiExperiment>? = null,

    @SerializedName("featured_guides_slug")
    val featuredGuidesSlug: String? = null,

    @SerializedName("theme")
    val theme: ApiRegistryTheme? = null,

    @SerializedName("registry_details")
    val registryDetails: ApiRegistryDetails? = null,

    @SerializedName("items")
    val items: List<ApiRegItemV2>? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null,

    @SerializedName("paused")
    val paused: Boolean? = null,

    @SerializedName("total_babylist_items_added")
    val totalBabylistItemsAdded: Int? = null,

    @SerializedName("total_external_items_added")
    val totalExternalItemsAdded: Int? = null,
) {
    // Wraps the setup_progress object. A null goals list means the key was absent, while an empty
    // list means the server sent the key with no goals.
    data class ApiSetUpProgressV2(
        @SerializedName("goals")
        val goals: List<ApiGoalV2>? = null,
    ) {
        /**
         * One setup goal. Its id is a string, not a number like the registry id, and text and
         * actionText are display strings kept exactly as sent.
         */
        data class ApiGoalV2(
            @SerializedName("id")
            val id: String? = null,

            @SerializedName("state")
            val state: State? = null,

            @SerializedName("text")
            val text: String? = null,

            @SerializedName("action_text")
            val actionText: String? = null,
        ) {
            enum class State {
                /**
                 * The lowercase JSON value "completed" reads as this constant. Renaming the
                 * constant keeps parsing intact as long as the annotation stays.
                 */
                @SerializedName("completed")
                Completed,

                /**
                 * The JSON value "incomplete" reads as this constant. Callers checking progress
                 * must treat null as a third case besides Completed and Incomplete.
                 */
                @SerializedName("incomplete")
                Incomplete,
            }
        }
    }
}
