package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The data response object for the app configuration
 */
data class ConfigResponse(
    val addItemsForStoresEnabled: Boolean,
    val addItemsStoreCacheTime: Long,
    @SerializedName("group_gift_goal_amount_buffer_percent")
    val groupGiftBufferAmount: Double?,
    @SerializedName("group_gift_goal_amount_buffer_percent_display")
    val groupGiftBufferAmountDisplay: String?,
    val groupGiftEnabled: Boolean?,
    @SerializedName("group_gift_faq_url")
    val groupGiftFAQUrl: String?,
    val guidesContentCacheItem: Boolean,
    val liveChatStatus: Boolean,
    val store: StoreConfigResponse,
    val storeCategoryCacheTime: Long,
    val storesSupportingCart: List<String>?,
)
