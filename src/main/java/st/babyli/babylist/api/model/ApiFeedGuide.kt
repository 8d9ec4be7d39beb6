/*
 * Holds a feed guide entry parsed from JSON; every field is nullable and defaults to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiFeedGuide(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("post_url") val postUrl: String? = null
)
