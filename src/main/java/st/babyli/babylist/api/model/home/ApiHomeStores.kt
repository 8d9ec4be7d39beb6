/*
 * Holds one home-feed entry with a titled list of stores, which Gson reads from JSON under
 * snake_case keys.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import st.babyli.babylist.api.model.ApiStore
import com.google.gson.annotations.SerializedName

/**
 * Like the other entries, it fills id, type and tracking for ApiHomeItem, and each field defaults
 * to null when its key is absent.
 */
data class ApiHomeStores(
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("type")
    override val type: ApiHomeItemType? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("stores")
    val stores: List<ApiStore>? = null,
    @SerializedName("tracking")
    override val tracking: ApiFeedTracking? = null
) : ApiHomeItem
