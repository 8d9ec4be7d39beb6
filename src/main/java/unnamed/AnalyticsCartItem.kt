/*
 * Value object for one cart line's price, quantity and optional product id. equals and hashCode
 * use all three fields, so equal items match as keys in sets and maps.
 */
package unnamed

class AnalyticsCartItem(
    val price: Double,
    val quantity: Int,
    val productId: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsCartItem) return false

        if (quantity != other.quantity) return false
        if (productId != other.productId) return false
        // Double.compareTo counts NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
        // equals in line with price.hashCode.
        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quantity.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsCartItem(quantity=$quantity, productId=$productId, price=$price)"
    }
}
