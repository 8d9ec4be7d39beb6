/*
 * Parses a reply whose only top-level key, "external_registry", holds a nested object. Gson builds
 * ExternalRegistry from that object and leaves externalRegistry null if the key is absent.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ExternalRegistryTransferAsyncJobResponse(
    @field:SerializedName("external_registry")
    val externalRegistry: ExternalRegistry? = null
) {
    /**
     * Snake_case JSON keys map onto camelCase properties, and since every field is nullable,
     * callers must null-check each one.
     */
    data class ExternalRegistry(
        @field:SerializedName("id")
        val id: Int? = null,
        @field:SerializedName("item_count")
        val itemCount: Int? = null,
        @field:SerializedName("reg_item_ids")
        val regItemIds: List<Int>? = null,
        @field:SerializedName("state")
        val state: String? = null,
        @field:SerializedName("store")
        val store: String? = null,
        @field:SerializedName("store_display_name")
        val storeDisplayName: String? = null,
        @field:SerializedName("url")
        val url: String? = null
    )
}
