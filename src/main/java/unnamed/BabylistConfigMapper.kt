/*
 * Turns a ConfigResponse into a BabylistConfig, replacing each missing field with a fixed default
 * so that every non-nullable config value has a value. The only nullable results are the upgrade
 * alert and the upload path.
 */
package unnamed

import st.babyli.babylist.api.response.ConfigResponse
import st.babyli.babylist.model.AppUpgradeAlert
import st.babyli.babylist.model.BabylistConfig

fun ConfigResponse.toBabylistConfig(): BabylistConfig {
    val freeShippingThreshold =
        store?.freeShippingThreshold ?: 45.0
    val isGroupGiftEnabled: Boolean =
        this.groupGiftEnabled ?: false
    val groupGiftFaqUrl: String =
        this.groupGiftFaqUrl
            ?: "https://help.registry.example/hc/en-us/sections/360009409273-Group-Gifts"
    val groupGiftGoalAmountBufferPercent: Double =
        this.groupGiftGoalAmountBufferPercent
            ?: 0.1
    // The display string is not derived from the buffer percent, so a response that supplies only
    // one of the two can leave them disagreeing, for example 0.2 shown as "10%".
    val groupGiftGoalAmountBufferPercentDisplay: String =
        this.groupGiftGoalAmountBufferPercentDisplay
            ?: "10%"
    val hbbQualificationPurchaseAmount: Double =
        store?.hbbQualificationPurchaseAmount ?: 0.0
    val registryDiscountPercent: Double =
        store?.registryDiscountPercent ?: 0.15
    val showHealthRegistryBanners: Boolean =
        this.showHealthRegistryBanners ?: false
    val appUpgradeAlert: AppUpgradeAlert? =
        appUpgradeNotice?.let { notice ->
            notice.level?.let { level ->
                AppUpgradeAlert(
                    level,
                    notice.appDownloadUrl
                        ?: "https://play.google.com/store/apps/details?id=com.example.registry",
                    notice.title,
                    notice.message,
                    notice.ctaText,
                    notice.dismissCtaText,
                    notice.reminderTTLSeconds ?: 86400
                )
            }
        }
    val cloudinaryUploadPath: String? =
        photoGallery?.cloudinaryUploadPath
    val productsPerPage: Int =
        store?.productPerPage ?: 40
    // The arguments are positional, so their order must match the constructor: productsPerPage is
    // passed seventh, ahead of registryDiscountPercent, not in the order the values are computed
    // above.
    return BabylistConfig(
        freeShippingThreshold,
        isGroupGiftEnabled,
        groupGiftFaqUrl,
        groupGiftGoalAmountBufferPercent,
        groupGiftGoalAmountBufferPercentDisplay,
        hbbQualificationPurchaseAmount,
        productsPerPage,
        registryDiscountPercent,
        showHealthRegistryBanners,
        appUpgradeAlert,
        cloudinaryUploadPath
    )
}
