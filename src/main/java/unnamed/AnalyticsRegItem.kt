/*
 * Plain value holder for a nullable id, a price and a quantity.
 */
package unnamed

data class AnalyticsRegItem(
    val id: Int?,
    val price: Double,
    val quantity: Int
)
