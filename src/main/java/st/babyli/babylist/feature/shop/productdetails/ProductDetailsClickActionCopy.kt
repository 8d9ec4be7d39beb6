/*
 * Wraps a fixed item action and its callback as a no-argument function that forwards the action
 * when invoked.
 */
package st.babyli.babylist.feature.shop.productdetails

class ProductDetailsClickActionCopy(
    private val callback: (ProductDetailsScreen.State.ProductDetailsItemAction) -> Unit,
    private val event: ProductDetailsScreen.State.ProductDetailsItemAction,
) : () -> Unit {
    override operator fun invoke() {
        callback.invoke(event)
    }
}
