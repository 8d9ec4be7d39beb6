package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Link and transfer item in a day zero context.
 *
 */
data class ApiLinkAndTransferDayZero(
  @SerializedName("id") override val id: String? = null,
  @SerializedName("type") override val type: ApiHomeItemType? = null,
  @SerializedName("title") val title: String? = null,
  @SerializedName("teaser") val teaser: String? = null,
  @SerializedName("cta_text") val ctaText: String? = null,
  @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
): ApiHomeItem
