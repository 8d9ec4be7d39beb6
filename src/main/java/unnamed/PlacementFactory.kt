package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import javax.inject.Inject
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.utility.EventTracker

/**
 * The shop's own info banners (where the shop ships, an address outside its area, the registry
 * discount): what a tap on one opens goes through [navigator], the discount explainer opens
 * through [discountDialog], and taps are tracked on [tracker] (see BannerActionHandler).
 */
class PlacementFactory @Inject constructor(
    @JvmField val navigator: DeeplinkNavigator,
    @JvmField val discountDialog: BottomSheetNavigator,
    @JvmField val tracker: EventTracker,
) {
    /**
     * The banner kinds, in the order BannerActionHandler's dismiss handling reads them: the
     * shipping help article, the address editor, the discount explainer.
     */
    enum class Type { ShippingInfo, EditAddress, RegistryDiscount }

    /**
     * The banner for the active registry: an address outside the USA asks for another address, a
     * registry earning the discount explains it, and without a registry the shop tells where it
     * ships. Any other registry gets no banner.
     */
    @Composable
    fun present(): BannerScreen.State {
        val registry = remember { App.appComponent.registryRepo.get().getRegistry2() }
        val type = when {
            registry == null -> Type.ShippingInfo
            registry.address.isNotInUSA -> Type.EditAddress
            registry.isDiscountEligible -> Type.RegistryDiscount
            else -> return BannerScreen.State(false)
        }
        val handler = remember(this, type) { BannerActionHandler(this, type) }
        val title = when (type) {
            Type.ShippingInfo -> R.string.cart_banner_bl_ships_to_us_only
            Type.EditAddress -> R.string.registry_address_is_outside_the_us
            Type.RegistryDiscount -> R.string.shop_banner_registry_discount
        }
        val cta = if (type == Type.EditAddress) R.string.shop_banner_edit_address else R.string.learn_more
        val context = App.appContext()
        return BannerScreen.State(true, context.getString(title), context.getString(cta)) { handler.invoke(it) }
    }
}
