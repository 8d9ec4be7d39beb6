/*
 * Holds what the offers overlay receives from the screen that opened it: whether to show a success
 * banner, the offer last visited, and a callback that sends events back out.
 */
package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.registry.RegItem
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals

data class RegistryOffersParentState(
    val showSuccessBanner: Boolean,
    val lastVisitedOfferId: Int?,
    val sendEvent: (RegistryOffersParentEvent) -> Unit,
) {
    /**
     * These are the events the overlay sends upward through sendEvent. Every case except
     * ViewAlternatives carries the item, offer, URL or snackbar visuals that the receiver acts on.
     */
    sealed interface RegistryOffersParentEvent {
        data class AddedToCart(
            val regItem: RegItem,
        ) : RegistryOffersParentEvent

        data class OpenAddBuyingOffer(
            val regItem: RegItem,
        ) : RegistryOffersParentEvent

        data class OpenCtaUrl(
            val url: String,
        ) : RegistryOffersParentEvent

        data class OpenEditBuyingOffers(
            val regItem: RegItem,
            val offer: ProductOffer,
        ) : RegistryOffersParentEvent

        data class ShowCompareProductVersions(
            val regItem: RegItem,
        ) : RegistryOffersParentEvent

        data class ShowSnackbar(
            val snackbarVisuals: BlSnackbarVisuals,
        ) : RegistryOffersParentEvent

        /**
         * This case carries no data, so a receiver needs to know the item from its own context.
         */
        data object ViewAlternatives : RegistryOffersParentEvent
    }
}
