/*
 * Gson data classes holding a registry record from the API, with nested classes for its discount
 * terms and setup goals. Each property maps to the JSON key in its @SerializedName, which can
 * differ from the Kotlin name: "shipping_consolidation" fills bundledShippingSettings and
 * "number_of_items" fills itemCount. Every property is nullable and defaults to null, so a key
 * that is missing or sent as null stays null, and callers must null-check each value before use.
 * Timestamps and dates stay as raw strings and are not parsed here.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiShowerInfo as ShowerInfo

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. Gson can then build the object through it, so missing keys keep their null defaults
 * instead of being left unset. ShowerInfo is the import alias for ApiShowerInfo. The experiments
 * list is typed as Any, so Gson fills it with its generic JSON forms, such as maps, strings and
 * doubles, rather than typed objects. Because this is a data class, equals and copy cover all of
 * these properties.
 */
data class ApiRegistry(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: ApiRegistryType? = null,
    @SerializedName("attribute_data") val attributeData: ApiRegistryAttributeData? = null,
    @SerializedName("cash_fund_preferences") val cashFundPreferences: ApiCashFundPreferences? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("url_slug") val urlSlug: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("partner_first_name") val partnerFirstName: String? = null,
    @SerializedName("partner_last_name") val partnerLastName: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("is_due_date_known") val isDueDateKnown: Boolean? = null,
    @SerializedName("address") val address: ApiAddress? = null,
    @SerializedName("collaborators") val collaborators: List<ApiCollaborator>? = null,
    @SerializedName("setup_progress") val setupProgress: ApiSetUpProgress? = null,
    @SerializedName("hello_baby_box") val helloBabyBox: ApiHelloBabyBox? = null,
    @SerializedName("added_item_via_in_app_browser") val addedItemViaInAppBrowser: Boolean? = null,
    @SerializedName("dismissed_add_other_registry") val dismissedAddOtherRegistry: Boolean? = null,
    @SerializedName("is_eligible_for_hello_baby_box") val isEligibleForHelloBabyBox: Boolean? = null,
    @SerializedName("is_qualified_for_hello_baby_box") val isQualifiedForHelloBabyBox: Boolean? = null,
    @SerializedName("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @SerializedName("registry_discount_percent_display") val registryDiscountPercentDisplay: String? = null,
    @SerializedName("registry_discount_starts_at") val registryDiscountStartsAt: String? = null,
    @SerializedName("registry_discount_ends_at") val registryDiscountEndsAt: String? = null,
    @SerializedName("shipping_consolidation") val bundledShippingSettings: ApiBundledShippingSettings? = null,
    @SerializedName("shower_info") val showerInfo: ShowerInfo? = null,
    @SerializedName("privacy") val privacy: ApiPrivacy? = null,
    @SerializedName("private_address") val privateAddress: Boolean? = null,
    @SerializedName("wants_insert_cards") val wantsInsertCards: Boolean? = null,
    @SerializedName("experiments") val experiments: List<Any>? = null,
    @SerializedName("featured_guides_slug") val featuredGuidesSlug: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("categories") val categories: List<ApiRegistryCategory>? = null,
    @SerializedName("items") val items: List<ApiRegItem>? = null,
    @SerializedName("registry_discount") val registryDiscount: ApiRegistryDiscount? = null,
    @SerializedName("number_of_items") val itemCount: Int? = null,
    @SerializedName("reservation_count") val reservationCount: Int? = null,
    @SerializedName("gifts_purchased_count") val giftsPurchasedCount: Int? = null
) {
    // Eligibility and threshold terms of the registry discount, nested under "registry_discount".
    // Percent, threshold and day-count fields are whole numbers; JSON fractions in them would fail
    // to parse as Int. The window bounds are kept as unparsed strings.
    data class ApiRegistryDiscount(
        @SerializedName("cohort_name") val cohortName: String? = null,
        @SerializedName("discount_percent") val discountPercent: Int? = null,
        @SerializedName("discount_threshold_amount") val discountThresholdAmount: Int? = null,
        @SerializedName("eligibility_starts_at") val eligibilityStartsAt: String? = null,
        @SerializedName("eligibility_ends_at") val eligibilityEndsAt: String? = null,
        @SerializedName("eligibility_post_arrival_days") val eligibilityPostArrivalDays: Int? = null,
        @SerializedName("eligibility_pre_arrival_days") val eligibilityPreArrivalDays: Int? = null,
        @SerializedName("eligibility_registry_creation_min_days") val eligibilityRegistryCreationMinDays: Int? = null,
        @SerializedName("is_eligible") val isEligible: Boolean? = null,
        @SerializedName("order_threshold_amount") val orderThresholdAmount: Int? = null
    )

    // Wraps the "goals" array of the setup progress. Both the list and its elements are nullable,
    // so a JSON null inside the array becomes a null entry that callers must skip.
    data class ApiSetUpProgress(
        @SerializedName("goals") val goals: List<ApiGoal?>? = null
    ) {
        /**
         * One setup goal. Its id and state are free-form strings, with no enum restricting their
         * values.
         */
        data class ApiGoal(
            @SerializedName("id") val id: String? = null,
            @SerializedName("state") val state: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("action_text") val actionText: String? = null
        )
    }
}
