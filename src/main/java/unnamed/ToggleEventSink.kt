package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountTogglePresenter
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState
import st.babyli.babylist.feature.shop.cart.summary.toggleRegistryDiscount

/**
 * The registry discount toggle's events: a toggle shows the loading state at once and then turns
 * the discount off when [discountApplied], else on.
 */
class ToggleEventSink(
    private val discountApplied: Boolean,
    private val scope: CoroutineScope,
    private val presenter: RegistryDiscountTogglePresenter,
) : (RegistryDiscountToggleState.Event) -> Unit {
    override fun invoke(event: RegistryDiscountToggleState.Event) {
        when (event) {
            RegistryDiscountToggleState.Event.Toggle -> {
                presenter.loadingState.value = true
                scope.launch { toggleRegistryDiscount(presenter, discountApplied) }
            }
        }
    }
}
