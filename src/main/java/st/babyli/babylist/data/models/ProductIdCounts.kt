package st.babyli.babylist.data.models

/**
 * Pairs a product id with a count.
 */
internal data class ProductIdCounts(
    val productId: Int,
    val count: Int
)
