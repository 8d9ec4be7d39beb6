/*
 * Identifies one registry by integer id and title, as listed in UserResponseV3.
 */
package st.babyli.babylist.network.responses

data class UserRegistryResponse(
        val id : Int,
        val title: String
)
