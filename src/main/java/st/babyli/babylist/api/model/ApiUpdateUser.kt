package st.babyli.babylist.api.model

import serialization.JsonName

/**
 * Unlike the other models, id and email are required and have no defaults.
 */
data class ApiUpdateUser(
    @JsonName("id")
    val id: Int,
    @JsonName("email")
    val email: String
)
