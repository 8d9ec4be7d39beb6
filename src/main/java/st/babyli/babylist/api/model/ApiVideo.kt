/*
 * Holds one video record as Gson reads it from JSON, with each property filled from the snake_case
 * key named in its annotation.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers must handle any key the JSON leaves out.
 */
data class ApiVideo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("provided_link") val providedLink: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("provider_id") val providerId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("published") val published: Boolean? = null,
    @SerializedName("tags") val tags: List<String>? = null,
)
