package unnamed

import javax.inject.Inject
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
}
