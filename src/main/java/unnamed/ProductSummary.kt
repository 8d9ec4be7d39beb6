package unnamed

/** A product as the recommendation tracking sends it: id, price, type, name and brand. */
data class ProductSummary(
    val id: Int,
    val price: Double,
    val type: AnalyticsEvents.ProductType,
    val name: String,
    val brand: String?,
)
