package st.babyli.babylist.api.response

import unnamed.JsonFieldName

/**
 * externalRegistry is null if the body lacks "external_registry".
 */
data class ExternalRegistryTransferAsyncJobResponse(
    @field:JsonFieldName("external_registry")
    val externalRegistry: ExternalRegistry? = null
) {
    /**
     * Every field is nullable, so itemCount and regItemIds can each be absent; neither is derived
     * from the other.
     */
    data class ExternalRegistry(
        @field:JsonFieldName("id")
        val id: Int? = null,
        @field:JsonFieldName("item_count")
        val itemCount: Int? = null,
        @field:JsonFieldName("reg_item_ids")
        val regItemIds: List<Int>? = null,
        @field:JsonFieldName("state")
        val state: String? = null,
        @field:JsonFieldName("store")
        val store: String? = null,
        @field:JsonFieldName("store_display_name")
        val storeDisplayName: String? = null,
        @field:JsonFieldName("url")
        val url: String? = null
    )
}
