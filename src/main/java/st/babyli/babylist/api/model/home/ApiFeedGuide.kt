/*
 * Holds one guide decoded from JSON; every field is nullable and stays null when its key is
 * absent.
 */
package st.babyli.babylist.api.model.home

import com.google.gson.annotations.SerializedName

data class ApiFeedGuide(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("post_url") val postUrl: String? = null,
)
