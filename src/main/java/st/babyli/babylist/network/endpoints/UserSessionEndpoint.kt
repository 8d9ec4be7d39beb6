/*
 * Bundles a user, a registry and a token string, all declared non-null.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.RegistryResponse
import st.babyli.babylist.network.responses.UserResponse

data class UserSessionEndpoint(
        val user: UserResponse,
        val registry: RegistryResponse,
        val token: String)
