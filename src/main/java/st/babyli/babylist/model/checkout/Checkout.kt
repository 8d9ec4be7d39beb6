/*
 * Holds the money amounts of a checkout as doubles that default to zero. It also holds an optional
 * page URL and the state and zip strings, which default to null.
 */
package st.babyli.babylist.model.checkout

data class Checkout(
    val checkoutPageUrl: String? = null,
    val registryDiscount: Double = 0.toDouble(),
    val shipping: Double = 0.toDouble(),
    val subtotal: Double = 0.toDouble(),
    val subtotalBeforeSales: Double = 0.toDouble(),
    val saleTotalAmountOff: Double = 0.toDouble(),
    val tax: Double = 0.toDouble(),
    val total: Double = 0.toDouble(),
    val userCredit: Double = 0.toDouble(),
    val state: String? = null,
    val zip: String? = null
)
