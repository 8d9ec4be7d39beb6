/*
 * Holds one home-feed entry listing registry items, which Gson reads from JSON, with id, type and
 * tracking filling the ApiHomeItem members.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import st.babyli.babylist.api.model.ApiRegItemV3
import com.google.gson.annotations.SerializedName

/**
 * otherRegItemsCount is its own server field, and nothing here ties it to the size of regItems.
 */
data class ApiHomeRegItems(
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("type")
    override val type: ApiHomeItemType? = null,
    @SerializedName("other_reg_items_count")
    val otherRegItemsCount: Int? = null,
    @SerializedName("reg_items")
    val regItems: List<ApiRegItemV3>? = null,
    @SerializedName("tracking")
    override val tracking: ApiFeedTracking? = null
) : ApiHomeItem
