/*
 * Turns the current cart into one of four registry-discount toggle states for a Circuit screen.
 * Each composition reads the cart flow, derives savings, eligibility and eligible-item flags, then
 * picks a state in a fixed order that the cart-promo experiment changes. A shared loading flag,
 * which toggleRegistryDiscount clears after a toggle attempt, is copied into every state.
 */
package st.babyli.babylist.feature.shop.cart.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState.Active
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState.Hidden
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState.Inactive
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState.NoRelevantItem
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.valueOrNull
import unnamed.ErrorReporter
import unnamed.CartManager
import unnamed.DiscountToggler
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PriceFormatter
import unnamed.RegistryDiscountDataSource
import unnamed.StringResolver
import unnamed.ToggleEventSink

class RegistryDiscountTogglePresenter(
    private val cartRepository: CartManager,
    private val dataSource: RegistryDiscountDataSource,
    val discountToggler: DiscountToggler,
    private val stringResolver: StringResolver,
    val errorReporter: ErrorReporter,
    private val featureFlags: FeatureFlagsRepo,
) : Presenter<RegistryDiscountToggleState> {
    /**
     * Compose state read on every composition, so clearing it in toggleRegistryDiscount recomposes
     * the presenter with the new loading value.
     */
    val loadingState = mutableStateOf(false)

    /**
     * A getter, so the label is re-resolved with the data source's current discount on each
     * access.
     */
    private val discountText: String
        get() = stringResolver.getString(R.string.registry_discount, dataSource.getDiscount())

    @Composable
    override fun present(): RegistryDiscountToggleState {
        val scope = rememberCoroutineScope()

        // A cart with no value becomes null here, and the defaults below then make it ineligible,
        // so it ends as Hidden.
        val cart: BabylistCart? = cartRepository.cartFlow.collectAsState().value.valueOrNull
        val discountSavings = cart?.registryDiscountSavings ?: 0.0
        // Only positive savings count as applied: 4.84 gives true, while 0.0 or a null cart gives
        // false.
        val discountApplied = discountSavings > 0.0
        val isEligibleForRegistryDiscount = cart?.isEligibleForRegistryDiscount ?: false
        val hasEligibleItems = cart?.hasDiscountEligibleItems ?: false

        val registryDiscountText = cart?.registryDiscountUsageMessage

        // Keyed on discountApplied, so a new sink carrying the current applied flag is built
        // whenever savings cross zero.
        val eventSink = remember(scope, this, discountApplied) {
            ToggleEventSink(
                discountApplied = discountApplied,
                scope = scope,
                presenter = this@RegistryDiscountTogglePresenter,
            )
        }
        // Order matters: an eligible cart with savings 4.84 in the promo variation skips
        // NoRelevantItem and becomes Active with no description and clickable false, while the
        // same cart with zero savings falls through to the final Hidden.
        return when {
            !isEligibleForRegistryDiscount -> Hidden(loadingState.value, eventSink)
            // Outside the promo variation, a cart without discount-eligible items shows
            // NoRelevantItem even when savings exist.
            !hasEligibleItems && !Experiment.CartPromoInput.isCartPromoInVariation(featureFlags) -> NoRelevantItem(
                isLoading = loadingState.value,
                eventSink = eventSink,
                description = registryDiscountText,
                text = discountText,
            )

            discountApplied -> Active(
                isLoading = loadingState.value,
                eventSink = eventSink,
                text = discountText,
                description = if (Experiment.CartPromoInput.isCartPromoInVariation(featureFlags)) null else registryDiscountText,
                discountValue = stringResolver.getString(R.string.minus_price, PriceFormatter.format(discountSavings)),
                clickable = !Experiment.CartPromoInput.isCartPromoInVariation(featureFlags),
            )

            !discountApplied && !Experiment.CartPromoInput.isCartPromoInVariation(featureFlags) -> Inactive(
                isLoading = loadingState.value,
                eventSink = eventSink,
                description = registryDiscountText,
                text = discountText,
            )

            else -> Hidden(loadingState.value, eventSink)
        }
    }
}
