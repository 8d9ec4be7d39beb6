/*
 * Builds the UI state for a list of compatible assortment products and handles its events. Each
 * product in the screen's assortment group, and each extra product it requires, becomes a display
 * Product that is flagged inRegistry when a registry item from pagingState has the same productId.
 * Which rows are expanded is kept in productIds and flipped by ToggleExpandExtras; quick add sets
 * loading and then launches AddToCartLambda in the composition's coroutine scope. present() also
 * calls impressionTracker.Init() and records a page impression, and every UI event goes through
 * eventSink into handleEvent.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.catalog.ProductAssortmentProduct
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import unnamed.AnalyticsEvents
import unnamed.PageInteractionProperties
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import unnamed.DeeplinkNavigator
import unnamed.DirectAddToRegistryHandler
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.toItemGroup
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
     * Built once for each presenter from the injected factory, using the related-assortments list
     * location; its Init() is called on every present() call.
     */
    internal val impressionTracker =
        factory.create(AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS_LIST)
    /**
     * Ids of rows whose extra products are shown. Each toggle assigns a new list, so Compose sees
     * the change, and the toggle keeps each id in the list at most once.
     */
    private val productIds: MutableState<List<Int>> = mutableStateOf(listOf())
    /**
     * Only OnQuickAdd sets this to true, and it is copied into State.loading on every composition.
     */
    internal val loading: MutableState<Boolean> = mutableStateOf(false)

    companion object {
        private fun ProductAssortmentProduct.toProductItem(regItems: List<RegItem>): CompatibleAssortmentsScreen.State.Product {
            // Uses the thumbnail first, then the large image, then an empty string, so imageUrl is
            // never null.
            val image = image.thumb ?: image.large ?: ""
            // Scans every registry item; for example, product id 42 and a registry item with
            // productId 42 give true.
            val inRegistry = regItems.any { it.productId == this@toProductItem.id }
            // A null rating becomes 0.0, and the price group is built without promo.
            return CompatibleAssortmentsScreen.State.Product(
                id = id,
                title = shortTitle,
                brand = brand,
                imageUrl = image,
                rating = rating ?: 0.0,
                reviewCount = reviewCount,
                priceAndPromo = priceDisplay.toItemGroup(withPromo = false),
                inRegistry = inRegistry,
            )
        }
    }

    @Composable
    override fun present(): CompatibleAssortmentsScreen.State {
        val scope = rememberCoroutineScope()
        // When getValueOrNull returns null, the empty fallback list marks every product as not in
        // the registry.
        val regItems = pagingState.state
            .collectAsState()
            .value
            .getValueOrNull()
            ?: listOf()
        // Both calls run in every composition, before the state is built.
        impressionTracker.Init()
        TrackImpression()
        // The eventSink lambda is remembered with this presenter and scope as keys, so the same
        // instance is reused across recompositions until one of them changes.
        return CompatibleAssortmentsScreen.State(
            loading = loading.value,
            title = screen.assortmentGroup.title,
            products = productIds.value
                .let { ids ->
                    screen.assortmentGroup.products.map {
                        // One row for each top-level product, in group order. Its extra products
                        // are mapped against the same registry list and become an empty list when
                        // there are no requirements. The row is expanded when its id is in
                        // productIds.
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
        // ImpressionEffect runs its block once instead of on each recomposition, so the group
        // title is reported with the related-assortments location and target a single time.
        ImpressionEffect {
            utilities.trackImpression(
                PageInteractionProperties(
                    screen.assortmentGroup.title,
                    AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS_LIST,
                    AnalyticsEvents.InteractionTarget.RELATED_ASSORTMENTS,
                    null,
                )
            )
        }
    }

    /**
     * Navigation, toggling and back run immediately; only quick add launches a coroutine.
     */
    private fun handleEvent(event: CompatibleAssortmentsScreen.Event, scope: CoroutineScope) {
        when (event) {
            is CompatibleAssortmentsScreen.Event.OnClickProduct -> navigator.goTo(
                ProductDetailsScreen(
                    itemId = event.productId,
                    isGenericId = true,
                    sourceTrackingInfo = ProductDetailsScreen.SourceTrackingInfo(AnalyticsEvents.EventLocation.RELATED_ASSORTMENTS_LIST),
                    openToReviewSubmission = false,
                    categoryTitle = null,
                    categorySlug = null,
                )
            )
            is CompatibleAssortmentsScreen.Event.ToggleExpandExtras -> {
                // Example: with [3], toggling 5 gives [3, 5], and toggling 3 after that gives [5].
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
            is CompatibleAssortmentsScreen.Event.OnQuickAdd -> {
                // An unknown id falls through with no add. The loading flag covers the whole quick
                // add; AddToCartLambda clears it.
                screen
                    .assortmentGroup
                    .products
                    .flatMap { listOf(it) + it.extraProductRequirements?.products.orEmpty() }
                    .firstOrNull { it.id == event.productId }
                    ?.let {
                        // The lookup above searches top-level products and then their extras, so
                        // either kind can be quick-added. If an id appears more than once, the
                        // first match in that order is used.
                        loading.value = true
                        scope.launch { AddToCartLambda(this@CompatibleAssortmentsPresenter, it, scope) }
                    }
            }
            // Pops this screen off the navigator's back stack.
            CompatibleAssortmentsScreen.Event.OnBackPressed -> navigator.pop()
        }
    }

    /**
     * Builds one presenter for each navigator and screen pair; the other dependencies come from
     * whoever implements it.
     */
    fun interface Factory {
        fun create(navigator: Navigator, screen: CompatibleAssortmentsScreen): CompatibleAssortmentsPresenter
    }
}
