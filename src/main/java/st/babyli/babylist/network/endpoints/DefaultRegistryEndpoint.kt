/*
 * Wraps one non-null RegistryResponse, exposed through the property named registry.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.RegistryResponse

data class DefaultRegistryEndpoint(
        val registry: RegistryResponse
)
