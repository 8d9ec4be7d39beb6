/*
 * Holds app-wide settings as mutable properties of a singleton, starting from built-in defaults
 * that getConfig overwrites from a ConfigResponse. A call starts a request only when none is
 * pending, which isSyncing tracks. A failure retries once by calling getConfig(false). A response
 * passing response.e() has its body copied field by field into the properties. Readers see the
 * defaults, or the last applied values, until a response has been applied.
 */
package st.babyli.babylist.data

import p.d
import p.t
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.network.responses.ConfigResponse

object BLConfig  {
    const val RETURN_POLICY_URL = "https://help.registry.example/hc/en-us/articles/217912798-What-s-your-return-policy-"
    const val ADDRESS_POLICY_URL = "https://help.registry.example/hc/en-us/articles/217912978-Where-Do-We-Ship-To-"
    const val REG_DISCOUNT_EXCLUSION_URL = "https://help.registry.example/hc/en-us/articles/115006102928-What-items-are-excluded-from-the-discount-"

    var isGroupGiftEnabled: Boolean = false
    /**
     * The default of 0.1 pairs with the display string "10%" below. The response updates the two
     * separately and falls back to the same pair when either is missing.
     */
    var groupGiftBufferAmount: Double = 0.1
    var groupGiftBufferAmountDisplay: String = "10%"
    var youtubeHelloBabyBoxId: String? = null
    /**
     * This runs on first access to BLConfig, so ApiClient.getInstance() is called at that point.
     */
    var groupGiftFAQUrl: String = ApiClient.getInstance().buildUrl("help")
    var storeCategoryCacheTime: Long = 3600L

    var cartSupportedStores: List<String> = emptyList()

    var freeShippingThreshold = 0.00
    var hbbQualificationPurchaseAmount: Int = 0

    var regDiscount: Double = 0.00
    var regDiscountDisplay: String = ""

    /**
     * It is set before the request and cleared in both callbacks, so a getConfig call made while a
     * request is pending returns without starting another.
     */
    private var isSyncing: Boolean = false
    var liveChatOnline: Boolean = false

    @JvmStatic
    @JvmOverloads
    fun getConfig(retryOnFailure: Boolean = true) {
        if (isSyncing) return
        isSyncing = true
        ApiClient.getInstance().getConfig().d(object : ApiCallback<ConfigResponse>() {
            override fun onFailure(call: d<ConfigResponse>, t: Throwable) {
                // Reset first, otherwise the retry would return early
                isSyncing = false
                // Passing false makes this the last attempt: a second failure goes to the base
                // onFailure instead of retrying again.
                if (retryOnFailure) getConfig(false)
                else super.onFailure(call, t)
            }

            override fun onResponse(call: d<ConfigResponse>, response: t<ConfigResponse>) {
                if (response.e()) {
                    // When response.a() is null, no setting changes, but isSyncing is still
                    // cleared below.
                    response.a()?.apply {
                        cartSupportedStores = storesSupportingCart ?: emptyList()
                        freeShippingThreshold = store.freeShippingThreshold
                        isGroupGiftEnabled = groupGiftEnabled ?: false
                        // The name is qualified because the apply receiver has a property with the
                        // same name, and the bare name would resolve to that property instead.
                        BLConfig.groupGiftBufferAmount = groupGiftBufferAmount ?: 0.1
                        BLConfig.groupGiftBufferAmountDisplay = groupGiftBufferAmountDisplay ?: "10%"
                        // Keeps the current URL when the response omits it.
                        BLConfig.groupGiftFAQUrl = groupGiftFAQUrl ?: BLConfig.groupGiftFAQUrl
                        hbbQualificationPurchaseAmount = store.hbbQualificationPurchaseAmount
                        liveChatOnline = liveChatStatus
                        regDiscount = store.registryDiscountPercent
                        regDiscountDisplay = store.registryDiscountPercentDisplay
                        BLConfig.storeCategoryCacheTime = this.storeCategoryCacheTime
                        youtubeHelloBabyBoxId = store.helloBabyBoxUnboxingVideoId

                    }
                } else {
                    ErrorHandler.showError(response, false)
                }
                isSyncing = false
            }
        })
    }

}
