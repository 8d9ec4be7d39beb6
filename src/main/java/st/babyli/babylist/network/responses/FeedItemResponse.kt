/*
 * Describes one feed entry for Gson, keeping products and tracking as raw JSON objects.
 */
package st.babyli.babylist.network.responses

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use:
 * omitted keys keep their defaults, but explicit JSON nulls still give null.
 */
data class FeedItemResponse(
    val id: String? = "",
    val ctaText: String? = "",
    val embedCode: String? = "",
    val gradient: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    val products: List<JsonObject>? = emptyList(),
    @SerializedName("post_url")
    val postUrl: String? = "",
    val teaser: String? = "",
    val title: String? = "",
    val tracking: JsonObject? = null,
    val type: String? = "",
    val videoId: String? = "",
    val videoProvider: String? = ""
)
