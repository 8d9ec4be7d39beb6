package unnamed

/** The key of a recommendations list row for impression tracking: a product row's product id; the header has none. */
class ItemKeyProvider(private val items: List<RecommendedProductsAdapter.Item>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? =
        (items.getOrNull(position) as? RecommendedProductsAdapter.Item.Product)?.recommendedProduct?.product?.id
}
