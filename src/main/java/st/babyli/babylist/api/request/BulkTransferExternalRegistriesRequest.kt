package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiExternalRegistry
import unnamed.z0f

/**
 * Every external registry in the list goes in this single request.
 */
data class BulkTransferExternalRegistriesRequest(
  @z0f("external_registries") val externalRegistries: List<ApiExternalRegistry>
)
