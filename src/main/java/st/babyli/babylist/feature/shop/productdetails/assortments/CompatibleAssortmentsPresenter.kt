package st.babyli.babylist.feature.shop.productdetails.assortments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import unnamed.AnalyticsEvents
import unnamed.DEFAULT_LIST
import unnamed.DIRECT_ADD_ITEM
import unnamed.DeeplinkNavigator
import unnamed.DirectAddToRegistryHandler
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.MainTabsScreen
import unnamed.Navigator
import unnamed.PdpScreen
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PricingInfo
import unnamed.RegItemListViewModel
import unnamed.ShopRequirementsScreen
import unnamed.toItemGroup
import unnamed.toProductSelectableGroup
import unnamed.toRatingValue
import st.babyli.babylist.utility.EventTracker

class CompatibleAssortmentsPresenter(
    private val screen: CompatibleAssortmentsScreen,
    private val navigator: Navigator,
    private val analytics: DeeplinkNavigator,
    private val pagingState: RegItemListViewModel,
    private val utilities: EventTracker,
    factory: DirectAddToRegistryHandler.Factory,
) : Presenter<CompatibleAssortmentsScreen.State> {
    /**
     * Tracker location is fixed to the related assortments list; screen.eventLocation is only
     * forwarded to the requirements screen.
     */
    private val impressionTracker =
        factory.create(AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS_LIST)
    /**
     * Ids of rows whose extras are expanded. They live on the presenter, not in remember, so the
     * state is kept only as long as this presenter instance is.
     */
    private val productIds: MutableState<List<Int>> = mutableStateOf(listOf())
    private val loading: MutableState<Boolean> = mutableStateOf(false)

    companion object {
        private fun ProductAssortmentProduct.toProductItem(regItems: List<RegItem>): CompatibleAssortmentsScreen.State.Product {
            // Prefers the thumbnail, then the large image, and falls back to an empty URL when
            // both are null.
            val image = image.thumb ?: image.large ?: ""
            // Linear scan per product. For example, reg items with ids 4 and 9 mark product 9 as
            // in the registry.
            val inRegistry = regItems.any { it.productId == this@toProductItem.id }
            return CompatibleAssortmentsScreen.State.Product(
                id = id,
                title = shortTitle,
                brand = brand,
                imageUrl = image,
                rating = rating.toRatingValue(),
                reviewCount = reviewCount,
                priceAndPromo = priceDisplay.toItemGroup(withPromo = false),
                inRegistry = inRegistry,
            )
        }
    }

    @Composable
    override fun present(): CompatibleAssortmentsScreen.State {
        val scope = rememberCoroutineScope()
        // Until the registry state holds a value, this is empty and every product shows as not in
        // the registry.
        val regItems = pagingState.state
            .collectAsState()
            .value
            .getValueOrNull()
            ?: listOf()
        impressionTracker.Init()
        TrackImpression()
        return CompatibleAssortmentsScreen.State(
            loading = loading.value,
            title = screen.assortmentGroup.title,
            products = productIds.value
                .let { ids ->
                    screen.assortmentGroup.products.map {
                        CompatibleAssortmentsScreen.State.ProductRow(
                            product = it.toProductItem(regItems),
                            ctaText = it.extraProductRequirements?.ctaTitle,
                            extraProducts = it.extraProductRequirements?.products
                                ?.map { it.toProductItem(regItems) }
                                ?.toImmutableList()
                                ?: listOf<CompatibleAssortmentsScreen.State.Product>().toImmutableList(),
                            expanded = ids.contains(it.id)
                        )
                    }
                }.toImmutableList(),
            eventSink = remember(this, scope) {
                { event: CompatibleAssortmentsScreen.Event -> handleEvent(event, scope) }
            }
        )
    }

    @Composable
    fun TrackImpression() {
        ImpressionEffect {
            utilities.trackImpression(screen.assortmentGroup)
        }
    }

    private fun handleEvent(event: CompatibleAssortmentsScreen.Event, scope: CoroutineScope) {
        // Every event, including back, goes to analytics before it is handled.
        analytics(event)
        when (event) {
            is CompatibleAssortmentsScreen.Event.OnClickProduct -> navigator.goTo(
                PdpScreen(
                    itemId = event.productId,
                    itemDetails = null,
                )
            )
            is CompatibleAssortmentsScreen.Event.ToggleExpandExtras -> {
                // Assigns a new list so the MutableState sees a change and recomposes. The
                // contains check keeps ids unique: [3, 7] toggled with 7 gives [3], and toggled
                // with 9 gives [3, 7, 9].
                productIds.value = productIds.value.toMutableList()
                    .also {
                        if (it.contains(event.productId)) {
                            it.remove(event.productId)
                        } else {
                            it.add(event.productId)
                        }
                    }
                    .toList()
            }
            is CompatibleAssortmentsScreen.Event.OnQuickAdd -> scope.launch {
                // The loading flag covers the whole quick add, including the requirements branch
                // that returns early.
                utilities.loading(loading) {
                    // Tracking is permitted and the attempt is recorded even if the id then
                    // matches no product in the group.
                    impressionTracker.permitTrackingForProductInList(event.productId)
                    impressionTracker.directAddToRegistryAttempted()
                    // An unknown id falls through with no add and no navigation.
                    screen
                        .assortmentGroup
                        .products
                        .firstOrNull { it.id == event.productId }
                        ?.let {
                            // Quick add never picks a variation, and the sale price is always left
                            // unset.
                            val product = DIRECT_ADD_ITEM.copy(
                                productId = event.productId,
                                variationId = null,
                                catalogItemImage = it.image.thumb,
                                catalogItemId = null,
                                brand = it.brand,
                                title = it.title,
                                httpProductUrl = "",

                                offerPrice = it.offerPrice?.numValue,
                                offerPriceLabel = it.offerPrice?.label ?: "",
                                isOfferActive = it.price.isOfferActive,
                                isSaleActive = it.price.isSaleActive,
                                priceInfo = PricingInfo(
                                    listedPrice = it.price.amount,
                                    listedPriceLabel = it.price.label,
                                    salePrice = null,
                                    salePriceLabel = "",
                                ),
                            )
                            impressionTracker.registryAddActionClicked()


                            // A product with requirements opens the requirements screen instead;
                            // the return skips the direct add.
                            it.productRequirements?.let {
                                navigator.goTo(
                                    ShopRequirementsScreen(
                                        product = product,
                                        productId = event.productId,
                                        assortmentRequirementsProductSelectableGroup = it.toProductSelectableGroup(),
                                        multiAdd = false,
                                        eventLocation = screen.eventLocation
                                    )
                                )
                                return@loading
                            }
                            utilities
                                .addProduct(
                                    item = product,
                                    list = DEFAULT_LIST,
                                    selectedLists = persistentListOf()
                                )
                                .onSuccess {
                                    // no-op
                                }
                                .onFailure {
                                }
                        }
                }
            }
            // Back always opens the main tabs screen rather than returning to the previous screen.
            CompatibleAssortmentsScreen.Event.OnBackPressed -> navigator.goTo(MainTabsScreen())
        }
    }

    /**
     * The navigator and screen come from the caller; the other dependencies are not parameters of
     * create.
     */
    fun interface Factory {
        fun create(navigator: Navigator, screen: CompatibleAssortmentsScreen): CompatibleAssortmentsPresenter
    }
}
