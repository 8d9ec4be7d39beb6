/*
 * Drives the comparison overlay through four mutable state holders: loading, selectedSection,
 * leftItem and rightItem. On first composition, present starts CompareProductVersionsCollector
 * with this presenter and the effect scope. It returns a Placeholder model until both items are
 * non-null, and a Loaded model after that. User events come back through the model's dispatch into
 * handleEvent. handleEvent records analytics, updates the state holders, navigates, starts a
 * ReplaceItemCoroutine, or stores a kept version and dismisses the overlay. ReplaceItemCoroutine
 * reads and writes the presenter's public members directly.
 */
package st.babyli.babylist.feature.compareproductversions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.repository.KeptVersionRegItemRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventType
import unnamed.CloseTracking
import unnamed.CompareProductVersionsCollector
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.FlowBuilders
import unnamed.ItemQuantityUpdateAction
import unnamed.ItemUpdateAction
import androidx.compose.runtime.MutableState
import timber.log.Timber
import unnamed.NumberUtils
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductDetailsIntentFactory
import unnamed.ProductRepository
import unnamed.QuantityUpdateAction
import unnamed.RegItemListViewModel
import unnamed.ActiveRegistryRepository
import unnamed.ReplaceTrackingStub
import unnamed.SectionTracking
import unnamed.Unreachable

/**
 * The constructor properties are public because ReplaceItemCoroutine reads screen, itemRepository,
 * onEvent, registryProvider, analytics, errorReporter and errorReporter's sibling states from
 * outside.
 */
class CompareProductVersionsPresenter(
    val onEvent: ConsumerAdapter<CompareProductVersionsOverlay.Action>,
    val screen: CompareProductVersionsScreen,
    val productRepository: ProductRepository,
    val errorReporter: ErrorReporter,
    val itemRepository: RegItemListViewModel,
    val registryProvider: ActiveRegistryRepository,
    val navigators: DeeplinkNavigator,
    val keptVersionRegItemRepository: KeptVersionRegItemRepository,
    val analytics: EventTracker,
) : Presenter<CompareProductVersionsScreen.Model> {

    /**
     * The overlay calls create2 with its own navigator and screen, so each overlay instance gets
     * its own presenter.
     */
    interface PresenterFactory {
        fun create2(onEvent: ConsumerAdapter<CompareProductVersionsOverlay.Action>, screen: CompareProductVersionsScreen): CompareProductVersionsPresenter
    }

    /**
     * Set to true in the Replace branch just before the coroutine starts. ReplaceItemCoroutine
     * sets it back to false on both success and failure.
     */
    val loading = FlowBuilders.mutableStateOf(false)
    /**
     * A null value means no section is chosen. SectionSelected sets it and ClearSelection resets
     * it to null.
     */
    val selectedSection = FlowBuilders.mutableStateOf<CompareProductVersionsScreen.Section?>(null)
    val leftItem = FlowBuilders.mutableStateOf<CompareProductVersionsScreen.ViewState?>(null)
    /**
     * Every tracking call except Close passes rightItem's priceValue through NumberUtils.orZero.
     * Close passes the raw, possibly null, value.
     */
    val rightItem = FlowBuilders.mutableStateOf<CompareProductVersionsScreen.ViewState?>(null)

    companion object {
        // Publishes a successfully loaded catalog item as a comparison view state.
        fun publishItem(
            presenter: CompareProductVersionsPresenter,
            result: Result<CatalogGenericItem>,
            compareViewState: MutableState<CompareProductVersionsScreen.ViewState?>,
            placement: Int
        ) {
            // Only a success writes the state. A failure leaves the holder as it was, so the model
            // stays Placeholder if that side never loads.
            result.onSuccess { item ->
                val variation = item.selectedVariation ?: item.variations.firstOrNull()
                // A null brand or a null price string each become "", so the view state never
                // holds null for those text fields.
                val viewState = CompareProductVersionsScreen.ViewState(
                    placement = placement,
                    title = item.name,
                    brand = item.brand ?: "",
                    imageUrl = variation?.images?.firstOrNull()?.large ?: item.genericImageURL?.large,
                    rating = item.rating,
                    reviewCount = item.reviewsCount,
                    priceDisplay = item.priceDisplay.price ?: "",
                    priceValue = NumberUtils.orZero(variation?.priceDisplay?.priceDouble),
                    specs = item.comparisonSpecs ?: ""
                )
                compareViewState.value = viewState
            }
        }
    }

    /**
     * Each branch returns after handling its event. Anything that matches no branch falls through
     * to Unreachable.fail().
     */
    private fun handleEvent(event: CompareProductVersionsScreen.Event, coroutineScope: CoroutineScope) {
        // The screen's location is reused for every tracking call and for Navigate.
        val loc = screen.location

        // Close is matched by equality, so it is a single object. The right item's price is passed
        // through as is, and may be null.
        if (event == CompareProductVersionsScreen.Event.Close) {
            EventTracker.runTracking(
                CloseTracking(analytics, loc, screen.index, screen.price, screen.count, rightItem.value?.priceValue, screen.transition)
            )
            // Finishing with Dismiss closes the overlay, so nothing runs after this point.
            onEvent.finish(CompareProductVersionsOverlay.Action.Dismiss)
            return
        }

        if (event is CompareProductVersionsScreen.Event.SectionSelected) {
            val section = event.section
            val rightP = NumberUtils.orZero(rightItem.value?.priceValue)
            // Each section maps to its own tracking action: Specs to SectionTracking and Details
            // to QuantityUpdateAction. The state is updated only after tracking.
            when (section) {
                CompareProductVersionsScreen.Section.Specs -> EventTracker.runTracking(
                    SectionTracking(screen.price, rightP, screen.count, screen.index, loc, screen.transition, event.label, analytics)
                )
                CompareProductVersionsScreen.Section.Details -> EventTracker.runTracking(
                    QuantityUpdateAction(screen.price, rightP, screen.index, screen.count, loc, screen.transition, event.label, analytics)
                )
            }
            selectedSection.value = section
            return
        }

        if (event is CompareProductVersionsScreen.Event.OpenDetails) {
            EventTracker.runTracking(
                ReplaceTrackingStub(analytics, event.label, loc, screen.index, screen.price, screen.count, NumberUtils.orZero(rightItem.value?.priceValue), listOf(event.productId), screen.transition)
            )
            // Opens product details with SourceTrackingInfo carrying the location, true and CLICK.
            // The overlay itself stays open.
            navigators.launchDestination(ProductDetailsIntentFactory(event.productId, ProductDetailsScreen.SourceTrackingInfo(screen.location, true, EventType.CLICK)), null)
            return
        }

        if (event is CompareProductVersionsScreen.Event.Navigate) {
            navigators.navigate(event.url, loc)
            return
        }

        if (event == CompareProductVersionsScreen.Event.ClearSelection) {
            selectedSection.value = null
            return
        }

        // The replacement call in ReplaceItemCoroutine uses screen.productId and screen.count.
        // event.productId goes to tracking here and is passed to the coroutine only as a tracking
        // label.
        if (event is CompareProductVersionsScreen.Event.Replace) {
            EventTracker.runTracking(
                ItemQuantityUpdateAction(screen.price, NumberUtils.orZero(rightItem.value?.priceValue), screen.count, screen.index, loc, screen.transition, event.productId, analytics)
            )
            loading.value = true
            // The launch runs in the composition's scope, so leaving composition cancels a
            // replacement that is still in flight.
            coroutineScope.launch {
                ReplaceItemCoroutine(this@CompareProductVersionsPresenter, event.productId).run()
            }
            return
        }

        if (event is CompareProductVersionsScreen.Event.Keep) {
            EventTracker.runTracking(
                ItemUpdateAction(screen.price, NumberUtils.orZero(rightItem.value?.priceValue), screen.index, screen.count, loc, screen.transition, event.productId, analytics)
            )
            // Remember that the current version was kept so it is not offered for comparison again
            val productId = screen.productId
            // The kept versions are stored as a JSON array of Ints under one preference key. This
            // step reads that set, adds screen.productId, and writes it back. For example, stored
            // [3,7] with productId 9 becomes [3,7,9]. An id that is already present leaves the set
            // unchanged.
            val prefs = keptVersionRegItemRepository.prefs
            val rawJson = prefs.getString("kept_item_versions", null)
            val currentSet = try {
                if (rawJson != null) Gson().fromJson<Set<Int>>(rawJson, object : TypeToken<Set<Int>>() {}.type) else null
            } catch (e: Throwable) {
                Timber.e(e, "Failed to deserialize JSON for key: kept_item_versions")
                null
            } ?: emptySet()

            val updatedSet = currentSet.toMutableSet().apply { add(productId) }
            // The scope-function apply returns the same Editor, and the trailing apply() commits
            // it asynchronously. If serialization throws, nothing is put, but the commit still
            // runs with no changes.
            prefs.edit().apply {
                try {
                    val type = object : TypeToken<Set<Int>>() {}.type
                    putString("kept_item_versions", Gson().toJson(updatedSet, type))
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to serialize JSON for key: kept_item_versions")
                }
            }.apply()

            // Keep dismisses without replacing anything.
            onEvent.finish(CompareProductVersionsOverlay.Action.Dismiss)
            return
        }

        Unreachable.fail()
    }

    @Composable
    override fun present(): CompareProductVersionsScreen.Model {
        // With the key Unit, the effect starts once when present enters composition and is
        // cancelled when present leaves composition.
        LaunchedEffect(Unit) { launch { CompareProductVersionsCollector(this@CompareProductVersionsPresenter, this).collect() } }

        // Reading .value here subscribes this composition, so any change to these holders re-runs
        // present.
        val leftVal = leftItem.value
        val centerVal = rightItem.value
        // This scope is handed to handleEvent, and the Replace branch uses it to launch the
        // replacement.
        val scope = rememberCoroutineScope()

        if (leftVal != null && centerVal != null) {
            return CompareProductVersionsScreen.Model.Loaded(
                selectedSection = selectedSection.value,
                loading = loading.value,
                leftItem = leftVal,
                rightItem = centerVal,
                dispatch = remember(scope) { { event -> handleEvent(event, scope) } }
            )
        } else {
            // The Placeholder model still carries dispatch, so events such as Close work before
            // both items load.
            return CompareProductVersionsScreen.Model.Placeholder(
                dispatch = remember(scope) { { event -> handleEvent(event, scope) } }
            )
        }
    }
}
