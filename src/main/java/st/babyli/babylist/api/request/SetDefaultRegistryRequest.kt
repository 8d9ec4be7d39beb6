package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * The registry id is required and cannot be null; there is no default.
 */
data class SetDefaultRegistryRequest(
        @z0f("registry_id") val registryId: Int
)
