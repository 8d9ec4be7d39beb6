package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Each constant carries its own z0f string, so renaming a constant does not change that string.
 */
enum class ApiPromotionalContentType {
    @z0f("category_tiles") CATEGORY_TILES,
    @z0f("product_row") PRODUCT_ROW,
    @z0f("featured_deals") FEATURED_DEALS,
    @z0f("banner") BANNER,
}
