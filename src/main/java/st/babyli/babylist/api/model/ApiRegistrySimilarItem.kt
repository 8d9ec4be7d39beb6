package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields default to null; a missing id stays null, not zero.
 */
data class ApiRegistrySimilarItem(
    @z0f("id")
    val id: Int? = null,
    @z0f("generic_product_id")
    val genericProductId: Int? = null,
    @z0f("thumbnail")
    val thumbnail: String? = null,
    @z0f("title")
    val title: String? = null
)
