package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiAppUpgradeNotice
import unnamed.z0f

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any absent field reads as null. Nothing here maps null to false or zero; each caller picks
 * its own default for each flag and number.
 */
data class ConfigResponse(
    @z0f("registry_attribute_data_options")
    val registryAttributeDataOptions: RegistryAttributeDataOptions? = null,
    @z0f("store")
    val store: Store? = null,
    @z0f("bnpl")
    val bnpl: Bnpl? = null,
    @z0f("live_chat_status")
    val liveChatStatus: Boolean? = null,
    @z0f("available_credits_screen_category_id")
    val availableCreditsScreenCategoryId: Int? = null,
    @z0f("add_items_stores_cache_time")
    val addItemsStoresCacheTime: Int? = null,
    @z0f("add_items_for_stores_enabled")
    val addItemsForStoresEnabled: Boolean? = null,
    @z0f("guides_content_cache_time")
    val guidesContentCacheTime: Int? = null,
    @z0f("registry_consultant_email")
    val registryConsultantEmail: String? = null,
    @z0f("reg_item_bulk_actions_enabled")
    val regItemBulkActionsEnabled: Boolean? = null,
    @z0f("group_gift_goal_amount_buffer_percent")
    val groupGiftGoalAmountBufferPercent: Double? = null,
    @z0f("group_gift_goal_amount_buffer_percent_display")
    val groupGiftGoalAmountBufferPercentDisplay: String? = null,
    @z0f("group_gift_faq_url")
    val groupGiftFaqUrl: String? = null,
    @z0f("group_gift_enabled")
    val groupGiftEnabled: Boolean? = null,
    @z0f("huggies_prp_modal_after_signup_is_enabled")
    val huggiesPrpModalAfterSignupIsEnabled: Boolean? = null,
    @z0f("stores_supporting_cart")
    val storesSupportingCart: List<String>? = null,
    @z0f("is_multiple_collaborators_enabled")
    val isMultipleCollaboratorsEnabled: Boolean? = null,
    @z0f("domains_reported_as_suspicious")
    val domainsReportedAsSuspicious: List<String>? = null,
    @z0f("hbb_in_menu")
    val hbbInMenu: Boolean? = null,
    @z0f("is_create_birthday_enabled")
    val isCreateBirthdayEnabled: Boolean? = null,
    @z0f("is_create_holiday_enabled")
    val isCreateHolidayEnabled: Boolean? = null,
    @z0f("is_serp_api_enabled_for_photo_search")
    val isSerpApiEnabledForPhotoSearch: Boolean? = null,
    @z0f("is_serp_api_enabled_for_text_search")
    val isSerpApiEnabledForTextSearch: Boolean? = null,
    @z0f("is_birthday_feature_banner_enabled")
    val isBirthdayFeatureBannerEnabled: Boolean? = null,
    @z0f("is_holiday_feature_banner_enabled")
    val isHolidayFeatureBannerEnabled: Boolean? = null,
    @z0f("registry_feedback_modal_enabled_ios")
    val registryFeedbackModalEnabledIos: Boolean? = null,
    @z0f("registry_feedback_modal_enabled_android")
    val registryFeedbackModalEnabledAndroid: Boolean? = null,
    @z0f("fsa_hsa_discoverable")
    val fsaHsaDiscoverable: Boolean? = null,
    @z0f("hbb_use_checklist_goal_enabled")
    val hbbUseChecklistGoalEnabled: Boolean? = null,
    @z0f("show_health_registry_banners")
    val showHealthRegistryBanners: Boolean? = null,

    @z0f("app_upgrade_notice")
    val appUpgradeNotice: ApiAppUpgradeNotice? = null,

    @z0f("photo_gallery")
    val photoGallery: PhotoGallery? = null,
) {
    data class Afterpay(
        @z0f("info_modal_url")
        val infoModalUrl: String? = null
    )

    // The min and max prices are separate nullable values, and nothing here checks that the min is
    // at most the max or that numInstallments is positive. The klarna and afterpay sections can be
    // present or absent whatever enabled holds.
    data class Bnpl(
        @z0f("enabled")
        val enabled: Boolean? = null,
        @z0f("klarna")
        val klarna: Klarna? = null,
        @z0f("afterpay")
        val afterpay: Afterpay? = null,
        @z0f("num_installments")
        val numInstallments: Int? = null,
        @z0f("pay_in_installments_min_price")
        val payInInstallmentsMinPrice: Double? = null,
        @z0f("pay_in_installments_max_price")
        val payInInstallmentsMaxPrice: Double? = null
    )

    data class FavoriteColorOption(
        @z0f("name")
        val name: String? = null
    )

    // financingMinPrice and financingMaxPrice are not checked against each other here, and either
    // one may be null on its own.
    data class Klarna(
        @z0f("client_id")
        val clientId: String? = null,
        @z0f("country")
        val country: String? = null,
        @z0f("financing_min_price")
        val financingMinPrice: Double? = null,
        @z0f("financing_max_price")
        val financingMaxPrice: Double? = null,
        @z0f("language")
        val language: String? = null,
        @z0f("payment_method_id")
        val paymentMethodId: Int? = null,
        @z0f("tier_hash")
        val tierHash: String? = null,
        @z0f("tier_id")
        val tierId: Int? = null
    )

    data class PhotoGallery(
        @z0f("cloudinary_upload_path")
        val cloudinaryUploadPath: String? = null
    )

    // A null list and an empty list are distinct values here, so consumers see either one when
    // there are no options.
    data class RegistryAttributeDataOptions(
        @z0f("clothing_size_options")
        val clothingSizeOptions: List<String>? = null,
        @z0f("shoe_size_options")
        val shoeSizeOptions: List<ShoeSizeOption>? = null,
        @z0f("favorite_color_options")
        val favoriteColorOptions: List<FavoriteColorOption>? = null
    )

    // The group and size fields are nullable independently, so an entry may carry only one of
    // them.
    data class ShoeSizeOption(
        @z0f("group")
        val group: String? = null,
        @z0f("size")
        val size: String? = null
    )

    // The amounts are nullable Doubles. registryDiscountPercent and its display string are
    // separate fields, and nothing here keeps the two in agreement.
    data class Store(
        @z0f("free_shipping_threshold")
        val freeShippingThreshold: Double? = null,
        @z0f("hbb_checkout_in_app")
        val hbbCheckoutInApp: Boolean? = null,
        @z0f("hbb_qualification_purchase_amount")
        val hbbQualificationPurchaseAmount: Double? = null,
        @z0f("standard_shipping_cost")
        val standardShippingCost: Double? = null,
        @z0f("registry_discount_percent")
        val registryDiscountPercent: Double? = null,
        @z0f("registry_discount_percent_display")
        val registryDiscountPercentDisplay: String? = null,
        @z0f("products_per_page")
        val productPerPage: Int? = null
    )
}
