package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Determines a single registry that needs to be transferred.
 */
data class ExternalRegistriesTransferRequest(
    @z0f("store") val store: String? = null,
    @z0f("registry_id") val registryId: Int? = null,
    @z0f("external_registry") val externalRegistry: ExternalRegistry? = null,
    @z0f("merge_type") val mergeType: String? = null,
) {

    /**
     * Every field defaults to null, so url and note may each be omitted.
     */
    data class ExternalRegistry(
        @z0f("url") val url: String? = null,
        @z0f("note") val note: String? = null,
    )
}
