/*
 * Holds one guide entry that Gson decodes by matching snake_case JSON keys such as image_url and
 * cta_text to properties. Every field is nullable and defaults to null, and id is a String, not a
 * number.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiGuide(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("teaser")
    val teaser: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("post_url")
    val postUrl: String? = null,
    @SerializedName("revision")
    val revision: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("cta_text")
    val ctaText: String? = null,
)
