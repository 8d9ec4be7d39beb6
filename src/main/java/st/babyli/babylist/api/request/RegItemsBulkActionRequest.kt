/*
 * Bulk action body that pairs a list of registry item ids with one set of update params; both
 * default to null.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName
import registry.RegItemUpdateParams

data class RegItemsBulkActionRequest(
    @SerializedName("ids")
    val ids: List<Int>? = null,
    @SerializedName("update_params")
    val updateParams: RegItemUpdateParams? = null
)
