/*
 * Maps each related-assortments screen event to an action on the presenter: opening a product's
 * details, opening the compatible-assortments list for the current group, recording a list view,
 * or recording a quick add and then adding the product. It reads the parent state's genericItem
 * and selectedVariation when each event arrives. A quick add sets presenter.isLoading to true and
 * launches AddRelatedProductToCart in the scope, and that run sets the flag back to false after
 * the add returns.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import unnamed.AnalyticsEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import unnamed.CompatibleAssortmentsIntentFactory
import unnamed.ProductDetailsIntentFactory
import unnamed.toCatalogPdpType

class RelatedAssortmentsEventHandler(
    private val presenter: ProductDetailsRelatedAssortmentsPresenter,
    private val parentState: ProductDetailsRelatedAssortmentsScreen.ParentState,
    private val scope: CoroutineScope
) : (ProductDetailsRelatedAssortmentsScreen.Event) -> Unit {
    override fun invoke(event: ProductDetailsRelatedAssortmentsScreen.Event) {
        val currentProduct = parentState.genericItem
        when (event) {
            is ProductDetailsRelatedAssortmentsScreen.Event.OnClickRelatedAssortment -> {
                presenter.analytics.launchDestination(
                    ProductDetailsIntentFactory(
                        id = event.product.id,
                        config = ProductDetailsScreen.ProductDetailsConfig(
                            originScreen = AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS
                        )
                    ),
                    null
                )
            }
            is ProductDetailsRelatedAssortmentsScreen.Event.OnClickSeeAllRelatedAssortment -> {
                val group = presenter.assortmentGroup.value
                // See-all does nothing while assortmentGroup holds null.
                if (group != null) {
                    presenter.analytics.launchDestination(
                        CompatibleAssortmentsIntentFactory(group, presenter.origin),
                        null
                    )
                }
            }
            ProductDetailsRelatedAssortmentsScreen.Event.OnRelatedAssortmentsViewed -> {
                val variation = parentState.selectedVariation
                // The viewed event is tracked only when a variation is selected, and that
                // variation's id is the single content id sent.
                if (variation != null) {
                    presenter.strings.trackList(
                        origin = presenter.origin,
                        target = AnalyticsEvents.InteractionTarget.RELATED_ASSORTMENTS,
                        contentIds = listOf(variation.id),
                        event = AnalyticsEvents.EventType.RELATED_ASSORTMENTS_VIEWED,
                        searchId = null,
                        pdpType = currentProduct.pdpType.toCatalogPdpType()
                    )
                }
            }
            is ProductDetailsRelatedAssortmentsScreen.Event.OnQuickAddRelatedAssortment -> {
                // Looks for the tapped product only in the first group of the current item's
                // related assortments. If any link in the chain is null or no product has a
                // matching id, the event is dropped with no tracking and no add. For example, a
                // tap on id 42 when the first group holds ids 7 and 9 returns here.
                val updatedProduct = currentProduct.relatedAssortments?.groups?.firstOrNull()?.products?.firstOrNull {
                    it.id == event.product.id
                } ?: return
                presenter.strings.trackQuickAdd(
                    updatedProduct.id,
                    updatedProduct.shortTitle,
                    updatedProduct.brand,
                    updatedProduct.priceDisplay.priceDouble,
                    AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS,
                    updatedProduct.priceDisplay.avoSaleTypes,
                    null,
                    presenter.screen.searchId
                )
                // Set before launching so the loading state shows at once, and
                // AddRelatedProductToCart.run resets it.
                presenter.isLoading.value = true
                scope.launch {
                    // The variant id comes from the event, while the page url, image and brand
                    // come from the matched product.
                    AddRelatedProductToCart(
                        presenter = presenter,
                        variantId = event.product.id,
                        product = updatedProduct,
                        scope = scope
                    ).run()
                }
            }
        }
    }
}
