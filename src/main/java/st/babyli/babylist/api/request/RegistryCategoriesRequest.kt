package st.babyli.babylist.api.request

import unnamed.z0f

data class RegistryCategoriesRequest(
    @z0f("category") val category: Category? = null
) {
    /**
     * Every field defaults to null, so Category() with nothing set is a valid value.
     */
    data class Category(
        @z0f("is_private") val isPrivate: Boolean? = null,
        @z0f("position") val position: Int? = null,
        @z0f("id") val id: Int? = null,
        @z0f("title") val title: String? = null
    )
}
