/*
 * Holds registry settings as an immutable data class in which every field has a default, so a
 * config built with only some values set still yields usable settings; the companion constants
 * supply several of those defaults.
 */
package st.babyli.babylist.model

data class BabylistConfig(
    val freeShippingThreshold: Double = DEFAULT_FREE_SHIPPING_THRESHOLD,
    val groupGiftEnabled: Boolean = false,
    val groupGiftFaqUrl: String = "https://help.registry.example/hc/en-us/sections/360009409273-Group-Gifts",
    val groupGiftGoalAmountBufferPercent: Double = DEFAULT_GROUP_GIFT_BUFFER,
    val groupGiftGoalAmountBufferPercentDisplay: String = DEFAULT_GROUP_GIFT_BUFFER_DISPLAY,
    val hbbQualificationPurchaseAmount: Double = 0.0,
    val productPerPage: Int = DEFAULT_PRODUCT_PER_PAGE,
    @Deprecated("")
    val registryDiscountPercent: Double = DEFAULT_REGISTRY_DISCOUNT_PERCENT,
    val showHealthRegistryBanners: Boolean = false,
    val appUpgradeAlert: AppUpgradeAlert? = null,

    val photoGalleryCloudinaryUploadPath: String? = null,
) {
    companion object {
        const val DEFAULT_REGISTRY_DISCOUNT_PERCENT = 0.15
        const val DEFAULT_PRODUCT_PER_PAGE = 40
        const val DEFAULT_FREE_SHIPPING_THRESHOLD = 45.0
        /** Default group-gift buffer (10%). */
        const val DEFAULT_GROUP_GIFT_BUFFER = 0.1
        /**
         * This display text is not derived from DEFAULT_GROUP_GIFT_BUFFER, so changing one of the
         * two without the other leaves them out of step.
         */
        const val DEFAULT_GROUP_GIFT_BUFFER_DISPLAY = "10%"
    }
}
