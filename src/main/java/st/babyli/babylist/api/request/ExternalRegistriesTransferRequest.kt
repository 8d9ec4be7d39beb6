/*
 * Request body naming one registry to transfer; every field defaults to null, so callers set only
 * the ones a given transfer needs.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

/**
 * Determines a single registry that needs to be transferred.
 */
data class ExternalRegistriesTransferRequest(
    @SerializedName("store") val store: String? = null,
    @SerializedName("registry_id") val registryId: Int? = null,
    @SerializedName("external_registry") val externalRegistry: ExternalRegistry? = null,
    @SerializedName("merge_type") val mergeType: String? = null,
) {

    /**
     * Holds a link and an optional note for the external registry.
     */
    data class ExternalRegistry(
        @SerializedName("url") val url: String? = null,
        @SerializedName("note") val note: String? = null,
    )
}
