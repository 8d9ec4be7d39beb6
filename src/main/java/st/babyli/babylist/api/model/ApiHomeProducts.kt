package st.babyli.babylist.api.model

import S9.b_2

/**
 * Product-list home item; every field defaults to null, so absent keys leave nulls rather than
 * errors.
 */
data class ApiHomeProducts(
    @b_2("id") override val id: String? = null,
    @b_2("type") override val type: ApiHomeItemType? = null,
    @b_2("title") val title: String? = null,
    @b_2("category_id") val categoryId: Int? = null,
    @b_2("category_slug") val categorySlug: String? = null,
    @b_2("products") val products: List<ApiUniversalProduct>? = null,
    @b_2("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
