package api

import com.google.gson.annotations.SerializedName

/**
 * The suggested stores as the API sends them: the server names the list `suggested_sites`.
 */
data class StoreListResponse(
    @SerializedName("suggested_sites")
    val stores: List<StoreItem>? = null,
)
