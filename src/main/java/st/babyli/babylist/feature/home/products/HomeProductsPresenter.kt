package st.babyli.babylist.feature.home.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlin.coroutines.EmptyCoroutineContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.product.toProductTileModels
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.Closer
import unnamed.ComposeEffects
import unnamed.DeeplinkNavigator
import unnamed.FlowBuilders
import unnamed.HomeItemsLoader
import unnamed.HomeProductsEventHandler
import unnamed.HomeProductsItemSelector
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductQuickAddHandler
import unnamed.ProductsStateMapper
import unnamed.RegistryRepository2
import unnamed.StringResolver
import unnamed.ZippedFlow
import kotlinx.collections.immutable.toImmutableList

/**
 * Presents the HomeProducts section of the loaded home items as a product grid.
 */
class HomeProductsPresenter(
    val repository: HomeItemsLoader,
    val cartRepository: RegistryRepository2,
    val tileFactory: StringResolver?,
    val analytics: DeeplinkNavigator,
    val coroutineScope: Closer,
    val utils: EventTracker,
    directAddHandlerFactory: ProductQuickAddHandler.Factory,
) : Presenter<HomeProductsScreen.ProductsState> {

    /**
     * Built once per presenter with the home page location; QuickAddContinuation reads it from
     * here.
     */
    val quickAddHandler: ProductQuickAddHandler = directAddHandlerFactory.create(
        AnalyticsEvents.EventLocation.HOME_PAGE,
    )

    // Combines the loader's items with the registry flow; collected as the product tile list.
    val productsState = ZippedFlow(repository.itemsState, cartRepository.registryFlow, ProductsStateMapper(this, null))

    @Composable
    override fun present(): HomeProductsScreen.ProductsState {
        quickAddHandler.Init()
        // Remembered so the flag survives recomposition; the event handler gets it, and
        // QuickAddContinuation sets it back to false.
        val isLoadingState = remember { FlowBuilders.stateOf(false) }

        val homeItems = FlowBuilders.collectState(repository.itemsState)

        val homeProducts = remember { FlowBuilders.deriveState(HomeProductsItemSelector(this, homeItems)) }

        // Only the first HomeProducts item counts; a failed result or no match gives null, and so
        // an empty initial tile list.
        val productsItem = findProductsItem(homeItems.value)
        // Initial tiles until the combined flow emits.
        val uiModels = toProductTileModels(
            productsItem?.products.orEmpty(),
            cartRepository.getRegistry2(),
            AnalyticsEvents.EventLocation.HOME_PAGE,
            tileFactory,
        ).toImmutableList().toImmutableList()
        // The computed tiles are only the starting value; once productsState emits, its tiles
        // replace them.
        val viewModels = FlowBuilders.collectStateWithInitial(productsState, uiModels)
        val composer = currentComposer
        // Remembered so the scope, and the event sink keyed on it, stay the same across
        // recompositions.
        val coroutineContext = remember { ComposeEffects.createScope(EmptyCoroutineContext, composer) }

        val products = viewModels.value
        val categorySlug = homeProducts.value?.categorySlug
        val title = homeProducts.value?.title
        val isLoading = isLoadingState.value
        // Keyed on the scope and presenter, so a new scope builds a new handler rather than
        // keeping one bound to the old scope.
        val eventSink = remember(coroutineContext, this) {
            HomeProductsEventHandler(coroutineContext, this, isLoadingState, homeProducts)
        }

        return HomeProductsScreen.ProductsState(
            isLoading,
            title,
            categorySlug,
            products,
            eventSink,
        )
    }

    fun findProductsItem(result: DataResult<List<HomeItem>>): HomeItem.HomeProducts? {
        // The as? cast turns a missing match into null instead of throwing.
        return result.valueOrNull?.firstOrNull { it is HomeItem.HomeProducts } as? HomeItem.HomeProducts
    }

    interface PresenterProvider {
        fun createPresenter(): HomeProductsPresenter
    }
}
