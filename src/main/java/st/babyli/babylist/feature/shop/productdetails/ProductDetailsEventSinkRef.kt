/*
 * Turns the presenter's two-argument eventSink into a one-argument function by fixing the
 * coroutine scope for every event.
 */
package st.babyli.babylist.feature.shop.productdetails

import kotlinx.coroutines.CoroutineScope

class ProductDetailsEventSinkRef(
    private val presenter: ProductDetailsPresenter,
    private val scoped: CoroutineScope,
) : (ProductDetailsScreen.Event) -> Unit {
    override operator fun invoke(p1: ProductDetailsScreen.Event) {
        presenter.eventSink(scoped, p1)
    }
}
