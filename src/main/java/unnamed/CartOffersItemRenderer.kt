/*
 * Draws the applied cart offer at one index as a composable. Unsupported offer types get an
 * unsupported card whose action wraps the shared actions. Every other type gets an applied card
 * whose selection action holds the navigator and the offer. An 8dp spacer follows unless the item
 * equals the last entry of offers, which is a separate list from items.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen
import st.babyli.babylist.feature.shop.cart.offers.OfferSelectedAction
import st.babyli.babylist.feature.shop.cart.offers.appliedOfferCard
import st.babyli.babylist.feature.shop.cart.offers.unsupportedOfferCard
import st.babyli.babylist.model.cart.CartOffers

class CartOffersItemRenderer(
    private val items: List<CartOffersScreen.Offer.AppliedOffer>,
    private val actions: CartOffersActions,
    private val navigator: CartOffersNavigator,
    private val offers: OfferList,
) {
    @Composable
    operator fun invoke(scope: ValueProvider, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = this.items[index]

        when (item.type) {
            is CartOffers.Type.Unsupported ->
                unsupportedOfferCard(
                    offer = item,
                    actions = remember(actions) { UnsupportedOfferAction(actions) },
                )
            else ->
                appliedOfferCard(
                    offer = item,
                    action = remember(navigator, item) {
                        OfferSelectedAction(
                            navigator = navigator,
                            offer = item,
                        )
                    },
                )
        }

        // Spacing between offers, but not after the last one.
        if (offers.last() != item) VerticalSpacer(height = 8.dp)
    }
}
