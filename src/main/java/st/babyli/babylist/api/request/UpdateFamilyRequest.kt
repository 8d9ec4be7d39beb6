package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import unnamed.JsonName

/**
 * The family travels nested under "registry", next to the id of the registry it belongs to.
 */
data class UpdateFamilyRequest(
    @JsonName("registry")
    val registry: Registry,
) {
    data class Registry(
        @JsonName("id")
        val id: Int,
        @JsonName("family")
        val family: ApiFamily,
    ) {
    }
}
