/*
 * Holds a non-null list of registry responses, which may be empty.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.RegistryResponse

data class UserRegistryEndpoint(val registries: List<RegistryResponse>)
