/*
 * Holds the app's remote configuration as Gson parses it from a JSON object: feature flags, cache
 * times, limits and nested sections for store, buy-now-pay-later and registry attribute options.
 * Each `@SerializedName` string names the exact JSON key, so a Kotlin property can be renamed
 * freely, but editing an annotation string breaks the match with the server. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves its value null, and readers
 * must handle null for each flag and section. The nested classes hold no logic of their own.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiAppUpgradeNotice
import com.google.gson.annotations.SerializedName

/**
 * Top-level config object. Several settings arrive in pairs that nothing here links: a numeric
 * buffer percent and its display string, and separate iOS and Android feedback-modal flags. Each
 * value in a pair is parsed on its own, so one may be null while the other is set.
 */
data class ConfigResponse(
    @SerializedName("registry_attribute_data_options")
    val registryAttributeDataOptions: RegistryAttributeDataOptions? = null,
    @SerializedName("store")
    val store: Store? = null,
    @SerializedName("bnpl")
    val bnpl: Bnpl? = null,
    @SerializedName("live_chat_status")
    val liveChatStatus: Boolean? = null,
    @SerializedName("available_credits_screen_category_id")
    val availableCreditsScreenCategoryId: Int? = null,
    @SerializedName("add_items_stores_cache_time")
    val addItemsStoresCacheTime: Int? = null,
    @SerializedName("add_items_for_stores_enabled")
    val addItemsForStoresEnabled: Boolean? = null,
    @SerializedName("guides_content_cache_time")
    val guidesContentCacheTime: Int? = null,
    @SerializedName("registry_consultant_email")
    val registryConsultantEmail: String? = null,
    @SerializedName("reg_item_bulk_actions_enabled")
    val regItemBulkActionsEnabled: Boolean? = null,
    @SerializedName("group_gift_goal_amount_buffer_percent")
    val groupGiftGoalAmountBufferPercent: Double? = null,
    @SerializedName("group_gift_goal_amount_buffer_percent_display")
    val groupGiftGoalAmountBufferPercentDisplay: String? = null,
    @SerializedName("group_gift_faq_url")
    val groupGiftFaqUrl: String? = null,
    @SerializedName("group_gift_enabled")
    val groupGiftEnabled: Boolean? = null,
    @SerializedName("huggies_prp_modal_after_signup_is_enabled")
    val huggiesPrpModalAfterSignupIsEnabled: Boolean? = null,
    @SerializedName("stores_supporting_cart")
    val storesSupportingCart: List<String>? = null,
    @SerializedName("is_multiple_collaborators_enabled")
    val isMultipleCollaboratorsEnabled: Boolean? = null,
    @SerializedName("domains_reported_as_suspicious")
    val domainsReportedAsSuspicious: List<String>? = null,
    @SerializedName("hbb_in_menu")
    val hbbInMenu: Boolean? = null,
    @SerializedName("is_create_birthday_enabled")
    val isCreateBirthdayEnabled: Boolean? = null,
    @SerializedName("is_create_holiday_enabled")
    val isCreateHolidayEnabled: Boolean? = null,
    @SerializedName("is_serp_api_enabled_for_photo_search")
    val isSerpApiEnabledForPhotoSearch: Boolean? = null,
    @SerializedName("is_serp_api_enabled_for_text_search")
    val isSerpApiEnabledForTextSearch: Boolean? = null,
    @SerializedName("is_birthday_feature_banner_enabled")
    val isBirthdayFeatureBannerEnabled: Boolean? = null,
    @SerializedName("is_holiday_feature_banner_enabled")
    val isHolidayFeatureBannerEnabled: Boolean? = null,
    @SerializedName("registry_feedback_modal_enabled_ios")
    val registryFeedbackModalEnabledIos: Boolean? = null,
    @SerializedName("registry_feedback_modal_enabled_android")
    val registryFeedbackModalEnabledAndroid: Boolean? = null,
    @SerializedName("fsa_hsa_discoverable")
    val fsaHsaDiscoverable: Boolean? = null,
    @SerializedName("hbb_use_checklist_goal_enabled")
    val hbbUseChecklistGoalEnabled: Boolean? = null,
    @SerializedName("show_health_registry_banners")
    val showHealthRegistryBanners: Boolean? = null,

    @SerializedName("app_upgrade_notice")
    val appUpgradeNotice: ApiAppUpgradeNotice? = null,

    @SerializedName("photo_gallery")
    val photoGallery: PhotoGallery? = null,
) {
    // Holds only the URL of an info modal, reached through `Bnpl.afterpay`.
    data class Afterpay(
        @SerializedName("info_modal_url")
        val infoModalUrl: String? = null
    )

    // Buy-now-pay-later section. The installment price bounds are plain `Double?` values, and
    // nothing here checks that min is at most max or that `numInstallments` is positive. For
    // example, a JSON object with min 50.0 and max 10.0 parses without error.
    data class Bnpl(
        @SerializedName("enabled")
        val enabled: Boolean? = null,
        @SerializedName("klarna")
        val klarna: Klarna? = null,
        @SerializedName("afterpay")
        val afterpay: Afterpay? = null,
        @SerializedName("num_installments")
        val numInstallments: Int? = null,
        @SerializedName("pay_in_installments_min_price")
        val payInInstallmentsMinPrice: Double? = null,
        @SerializedName("pay_in_installments_max_price")
        val payInInstallmentsMaxPrice: Double? = null
    )

    // Each colour is a JSON object with a `name` key rather than a bare string. A list like
    // `[{"name":"Blue"}]` becomes one option whose `name` is "Blue". A bare `["Blue"]` does not
    // match this shape, so Gson does not map it to this class.
    data class FavoriteColorOption(
        @SerializedName("name")
        val name: String? = null
    )

    // Klarna's financing min and max prices are stored apart from the installment bounds in
    // `Bnpl`, and nothing here reconciles the two pairs. `paymentMethodId` and `tierId` are
    // integers, while `tierHash` is a string.
    data class Klarna(
        @SerializedName("client_id")
        val clientId: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("financing_min_price")
        val financingMinPrice: Double? = null,
        @SerializedName("financing_max_price")
        val financingMaxPrice: Double? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("payment_method_id")
        val paymentMethodId: Int? = null,
        @SerializedName("tier_hash")
        val tierHash: String? = null,
        @SerializedName("tier_id")
        val tierId: Int? = null
    )

    // Carries a single upload path string, which is null when the server sends no `photo_gallery`
    // object.
    data class PhotoGallery(
        @SerializedName("cloudinary_upload_path")
        val cloudinaryUploadPath: String? = null
    )

    // The three option lists differ in element shape: clothing sizes are plain strings, shoe sizes
    // are group/size objects, and colours are name objects. Any list may be null when absent,
    // which is distinct from an empty list.
    data class RegistryAttributeDataOptions(
        @SerializedName("clothing_size_options")
        val clothingSizeOptions: List<String>? = null,
        @SerializedName("shoe_size_options")
        val shoeSizeOptions: List<ShoeSizeOption>? = null,
        @SerializedName("favorite_color_options")
        val favoriteColorOptions: List<FavoriteColorOption>? = null
    )

    // Both fields are strings, and grouping sizes by `group` is left to whatever reads this list.
    data class ShoeSizeOption(
        @SerializedName("group")
        val group: String? = null,
        @SerializedName("size")
        val size: String? = null
    )

    // The Kotlin property `productPerPage` maps to the JSON key `products_per_page`, since the
    // annotation decides the key. Money amounts and the discount percent are `Double?`, with the
    // percent's display text carried separately as a string.
    data class Store(
        @SerializedName("free_shipping_threshold")
        val freeShippingThreshold: Double? = null,
        @SerializedName("hbb_checkout_in_app")
        val hbbCheckoutInApp: Boolean? = null,
        @SerializedName("hbb_qualification_purchase_amount")
        val hbbQualificationPurchaseAmount: Double? = null,
        @SerializedName("standard_shipping_cost")
        val standardShippingCost: Double? = null,
        @SerializedName("registry_discount_percent")
        val registryDiscountPercent: Double? = null,
        @SerializedName("registry_discount_percent_display")
        val registryDiscountPercentDisplay: String? = null,
        @SerializedName("products_per_page")
        val productPerPage: Int? = null
    )
}
