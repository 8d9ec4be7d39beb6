/*
 * Carries the per-item tracking values that Gson decodes from a feed item's tracking object.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave the session counters and the model version null.
 */
data class ApiFeedItemTracking(
    @SerializedName("feed_item_session")
    val feedItemSession: Int? = null,
    @SerializedName("item_session")
    val itemSession: Int? = null,
    @SerializedName("product_recommender_model_version")
    val productRecommenderModelVersion: String? = null
)
