package api

import st.babyli.babylist.api.model.ApiBabylistCart
import st.babyli.babylist.api.model.ApiBabylistCartItem
import st.babyli.babylist.api.model.ApiCatalogCategory
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.Teaser
import unnamed.CartMapper
import unnamed.CategoryGuideMapper

/**
 * Turns what the API sends into the app's models.
 */
object ApiModelConverter {

    /**
     * The catalog tree as the app models it, or null when the response holds no list. Children are
     * converted in turn; a missing id becomes 0 and a missing title or slug an empty string; a guide
     * without its title or link is dropped; the redirection link is kept only for a category that is
     * opened by its link.
     */
    fun toCategories(categories: List<ApiCatalogCategory>?): List<CatalogCategory>? =
        categories?.map(::toCategory)

    private fun toCategory(category: ApiCatalogCategory): CatalogCategory = CatalogCategory(
        id = category.id ?: 0,
        isLeaf = category.isLeaf ?: false,
        children = category.children.orEmpty().map(::toCategory),
        title = category.title.orEmpty(),
        teaser = category.teaser?.let { Teaser(it.imageUrl, it.text) },
        imageUrl = category.imageUrl,
        urlSlug = category.urlSlug.orEmpty(),
        urlForRedirection = category.urlForRedirection.takeIf { category.navigateByURL == true },
        guides = category.guides.orEmpty().mapNotNull(CategoryGuideMapper::toCategoryGuide),
    )

    /**
     * The cart the API answered, as the cart service maps it; an answer without a cart throws.
     */
    fun toCart(cart: ApiBabylistCart?): BabylistCart =
        CartMapper.toBabylistCart(checkNotNull(cart) { "Required value was null." })

    /** The cart's items as the cart service maps them; items without product data are dropped. */
    fun toCartItems(items: List<ApiBabylistCartItem>?): List<BabylistCartItem> =
        CartMapper.toBabylistCart(ApiBabylistCart(items = items)).cartItems
}
