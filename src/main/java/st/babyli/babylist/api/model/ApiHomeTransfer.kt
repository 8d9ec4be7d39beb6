/*
 * Models a home-feed item with a title, teaser text and call-to-action label, read by Gson; like
 * the other home items it exposes id, type and tracking through ApiHomeItem.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHomeTransfer(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
