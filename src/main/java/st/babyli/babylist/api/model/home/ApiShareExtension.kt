/*
 * Gson model for one home-feed item that carries a title, a teaser and call-to-action text, read
 * from snake_case JSON keys.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Fills the ApiHomeItem contract through id, type and tracking, and every field is nullable with a
 * null default.
 */
data class ApiShareExtension(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("tracking") override val tracking: ApiFeedTracking? = null,
) : ApiHomeItem
