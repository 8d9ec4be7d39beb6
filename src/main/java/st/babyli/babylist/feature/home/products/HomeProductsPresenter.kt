/*
 * Builds the state for the home page's product grid from the first HomeProducts entry in the
 * loaded home items, turning its products into tile models with the current registry value. The
 * tile list comes from a flow that combines the items with the registry state. Inside present, the
 * same tiles are computed once directly, so the grid has content before that flow emits. Title and
 * category slug are read from a derived state over the collected items. Events go to a remembered
 * HomeProductsEventHandler, which shares the loading flag and the derived section with the
 * presenter.
 */
package st.babyli.babylist.feature.home.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.combine
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.product.toProductTileModels
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.Closer
import unnamed.DeeplinkNavigator
import unnamed.DirectAddToRegistryHandler
import unnamed.HomeItemsLoader
import unnamed.HomeProductsEventHandler
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.StringResolver
import kotlinx.collections.immutable.toImmutableList

/**
 * Presents the HomeProducts section of the loaded home items as a product grid.
 */
class HomeProductsPresenter(
    val repository: HomeItemsLoader,
    val cartRepository: ActiveRegistryRepository,
    val tileFactory: StringResolver,
    val navigator: DeeplinkNavigator,
    val bottomSheetNavigator: Closer,
    val eventTracker: EventTracker,
    directAddHandlerFactory: DirectAddToRegistryHandler.Factory,
) : Presenter<HomeProductsScreen.ProductsState> {

    /**
     * Created once per presenter and tagged with the home-page location; QuickAddContinuation
     * reaches it through this field.
     */
    val quickAddHandler: DirectAddToRegistryHandler = directAddHandlerFactory.create(
        AnalyticsEvents.EventLocation.HOME_PAGE,
    )

    // Combines the loader's items with the registry flow; collected as the product tile list.
    val productsState = combine(repository.itemsState, cartRepository.state) { items, registry ->
        findProductsItem(items)?.products.orEmpty()
            .toProductTileModels(registry.getValueOrNull(), AnalyticsEvents.EventLocation.HOME_PAGE, tileFactory).toImmutableList()
    }

    @Composable
    override fun present(): HomeProductsScreen.ProductsState {
        quickAddHandler.Init()
        // Starts false and survives recomposition; the event handler gets the MutableState itself,
        // so it and QuickAddContinuation can change the flag that present reads.
        val isLoadingState = remember { mutableStateOf(false) }

        val homeItems = repository.itemsState.collectAsState()

        // Recomputes only when the collected items change, and the handler reads this State at
        // event time rather than a copied value.
        val homeProducts = remember { derivedStateOf { findProductsItem(homeItems.value) } }

        val productsItem = findProductsItem(homeItems.value)
        // Initial tiles until the combined flow emits.
        val uiModels = productsItem?.products.orEmpty().toProductTileModels(
            cartRepository.getRegistry2(),
            AnalyticsEvents.EventLocation.HOME_PAGE,
            tileFactory,
        ).toImmutableList().toImmutableList()
        val viewModels = productsState.collectAsState(uiModels)
        val coroutineContext = rememberCoroutineScope()

        val products = viewModels.value
        val categorySlug = homeProducts.value?.categorySlug
        val title = homeProducts.value?.title
        val isLoading = isLoadingState.value
        // Keyed on the scope and the presenter, so one handler instance serves every recomposition
        // and isn't rebuilt each frame.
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

    /**
     * Returns null if the result holds no value or has no HomeProducts entry; if there are
     * several, the earliest wins, so a list whose second and third entries are HomeProducts yields
     * the second.
     */
    fun findProductsItem(result: DataResult<List<HomeItem>>): HomeItem.HomeProducts? {
        return result.valueOrNull?.firstOrNull { it is HomeItem.HomeProducts } as? HomeItem.HomeProducts
    }

    /**
     * HomeProductsPresenterFactory calls this on every create, so each call should give a fresh
     * presenter.
     */
    interface PresenterProvider {
        fun createPresenter(): HomeProductsPresenter
    }
}
