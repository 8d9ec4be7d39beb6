package st.babyli.babylist.api.model

import annotations.JsonName
import st.babyli.babylist.api.model.ApiShowerInfo as ShowerInfo

data class ApiRegistry(
    @JsonName("id") val id: Int? = null,
    @JsonName("type") val type: ApiRegistryType? = null,
    @JsonName("attribute_data") val attributeData: ApiRegistryAttributeData? = null,
    @JsonName("cash_fund_preferences") val cashFundPreferences: ApiCashFundPreferences? = null,
    @JsonName("created_at") val createdAt: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("note") val note: String? = null,
    @JsonName("url") val url: String? = null,
    @JsonName("photo_url") val photoUrl: String? = null,
    @JsonName("url_slug") val urlSlug: String? = null,
    @JsonName("first_name") val firstName: String? = null,
    @JsonName("last_name") val lastName: String? = null,
    @JsonName("partner_first_name") val partnerFirstName: String? = null,
    @JsonName("partner_last_name") val partnerLastName: String? = null,
    @JsonName("due_date") val dueDate: String? = null,
    @JsonName("is_due_date_known") val isDueDateKnown: Boolean? = null,
    @JsonName("address") val address: ApiAddress? = null,
    @JsonName("collaborators") val collaborators: List<ApiCollaborator>? = null,
    @JsonName("setup_progress") val setupProgress: ApiSetUpProgress? = null,
    @JsonName("hello_baby_box") val helloBabyBox: ApiHelloBabyBox? = null,
    @JsonName("added_item_via_in_app_browser") val addedItemViaInAppBrowser: Boolean? = null,
    @JsonName("dismissed_add_other_registry") val dismissedAddOtherRegistry: Boolean? = null,
    @JsonName("is_eligible_for_hello_baby_box") val isEligibleForHelloBabyBox: Boolean? = null,
    @JsonName("is_qualified_for_hello_baby_box") val isQualifiedForHelloBabyBox: Boolean? = null,
    @JsonName("is_eligible_for_registry_discount") val isEligibleForRegistryDiscount: Boolean? = null,
    @JsonName("registry_discount_percent_display") val registryDiscountPercentDisplay: String? = null,
    @JsonName("registry_discount_starts_at") val registryDiscountStartsAt: String? = null,
    @JsonName("registry_discount_ends_at") val registryDiscountEndsAt: String? = null,
    @JsonName("shipping_consolidation") val bundledShippingSettings: ApiBundledShippingSettings? = null,
    @JsonName("shower_info") val showerInfo: ShowerInfo? = null,
    @JsonName("privacy") val privacy: ApiPrivacy? = null,
    @JsonName("private_address") val privateAddress: Boolean? = null,
    @JsonName("wants_insert_cards") val wantsInsertCards: Boolean? = null,
    @JsonName("experiments") val experiments: List<Any>? = null,
    @JsonName("featured_guides_slug") val featuredGuidesSlug: String? = null,
    @JsonName("is_active") val isActive: Boolean? = null,
    @JsonName("categories") val categories: List<ApiRegistryCategory>? = null,
    @JsonName("items") val items: List<ApiRegItem>? = null,
    @JsonName("registry_discount") val registryDiscount: ApiRegistryDiscount? = null,
    @JsonName("number_of_items") val itemCount: Int? = null,
    @JsonName("reservation_count") val reservationCount: Int? = null,
    @JsonName("gifts_purchased_count") val giftsPurchasedCount: Int? = null
) {
    // Carries the numeric discount percent. The outer registryDiscountPercentDisplay is a separate
    // string field.
    data class ApiRegistryDiscount(
        @JsonName("cohort_name") val cohortName: String? = null,
        @JsonName("discount_percent") val discountPercent: Int? = null,
        @JsonName("discount_threshold_amount") val discountThresholdAmount: Int? = null,
        @JsonName("eligibility_starts_at") val eligibilityStartsAt: String? = null,
        @JsonName("eligibility_ends_at") val eligibilityEndsAt: String? = null,
        @JsonName("eligibility_post_arrival_days") val eligibilityPostArrivalDays: Int? = null,
        @JsonName("eligibility_pre_arrival_days") val eligibilityPreArrivalDays: Int? = null,
        @JsonName("eligibility_registry_creation_min_days") val eligibilityRegistryCreationMinDays: Int? = null,
        @JsonName("is_eligible") val isEligible: Boolean? = null,
        @JsonName("order_threshold_amount") val orderThresholdAmount: Int? = null
    )

    // Both the goals list and each entry in it may be null, so iterating code has to skip null
    // goals.
    data class ApiSetUpProgress(
        @JsonName("goals") val goals: List<ApiGoal?>? = null
    ) {
        /**
         * state is a plain string, with no fixed set of values here.
         */
        data class ApiGoal(
            @JsonName("id") val id: String? = null,
            @JsonName("state") val state: String? = null,
            @JsonName("text") val text: String? = null,
            @JsonName("action_text") val actionText: String? = null
        )
    }
}
