/*
 * Models a home-feed item holding a titled list of stores, which Gson fills from the JSON keys
 * named in the annotations.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiHomeStores(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("stores") val stores: List<ApiStore>? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
