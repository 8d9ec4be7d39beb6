/*
 * Kind 0 yields OrdersConfig.initialValue; any other kind appends settings/your-orders to
 * DeepLinkParser.baseUrl.
 */
package unnamed

class OrdersUrlSupplier(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> OrdersConfig.initialValue
        else -> DeepLinkParser.baseUrl + "settings/your-orders"
    }
}
