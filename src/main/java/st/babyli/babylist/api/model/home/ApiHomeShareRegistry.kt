/*
 * Holds one home-feed entry that offers a link for sharing a registry, which Gson reads from JSON.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle a null shareUrl.
 */
data class ApiHomeShareRegistry(
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("type")
    override val type: ApiHomeItemType? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    @SerializedName("tracking")
    override val tracking: ApiFeedTracking? = null
) : ApiHomeItem
