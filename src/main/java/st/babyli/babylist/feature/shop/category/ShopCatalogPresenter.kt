/*
 * Decides which catalog child screen to show, and gives the loading flag, the load error and that
 * child screen to the UI as one ShopCatalogState. On first composition, one effect takes one of
 * three paths. With no slug, it builds a root category from the product repository's list. With a
 * leaf category passed in, it shows that category directly. Otherwise it fetches the category by
 * slug. Each path ends either in showCategory or in an error mapped through errorMapper, and the
 * three state holders it writes are read together in present.
 */
package st.babyli.babylist.feature.shop.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.CatalogNavEvent.ChildNavEvent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.CatalogNavEvent.GoBackEvent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.ShopCatalogState
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.ErrorReporter
import unnamed.ErrorData
import unnamed.DeepLinkParser
import unnamed.ShopCategoryRepository
import unnamed.ShopProductRepository
import unnamed.StringResolver

/**
 * navigator and screen come per instance through Factory; everything else is injected.
 */
class ShopCatalogPresenter @AssistedInject constructor(
    @Assisted
    private val navigator: Navigator,
    @Assisted
    private val screen: ShopCatalogScreen,
    private val categoryRepository: ShopCategoryRepository,
    private val productRepository: ShopProductRepository,
    private val errorMapper: ErrorReporter,
    private val locale: DeepLinkParser,
    private val stringResources: StringResolver,
) : Presenter<ShopCatalogState> {
    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator, screen: ShopCatalogScreen): ShopCatalogPresenter
    }

    /**
     * Category handed over by the screen, if any.
     */
    private val category = screen.category

    /**
     * Slug to load; taken from the screen or derived from [category].
     */
    private val slug = screen.slug ?: category?.slugWithRedirection(locale)

    /**
     * Set true before each repository call; cleared by showCategory or by the failure callback.
     */
    private val loading = mutableStateOf(false)

    /**
     * Stays null until a category is resolved; the UI renders it in place with CircuitContent.
     */
    private val contentScreen = mutableStateOf<Screen?>(null)

    /**
     * Written only when a load fails; a non-null value makes the UI show an alert whose dismissal
     * goes back.
     */
    private val error = mutableStateOf<ErrorData?>(null)

    @Composable
    override fun present(): ShopCatalogState {
        // The Unit key runs the load once while present stays in composition, so recompositions do
        // not refetch.
        LaunchedEffect(Unit) {
            // Branch order matters: a null slug wins even when a leaf category was passed in.
            when {
                // no slug: build the root category from all categories
                slug == null -> loadRootCategory()

                // product list
                category != null && category.isLeaf -> showCategory(category)

                // fetch the category by its slug
                else -> loadCategoryBySlug(slug)
            }
        }

        // eventSink is passed as a function reference, so the UI sends its events back into this
        // presenter.
        return ShopCatalogState(loading.value, error.value, contentScreen.value, ::eventSink)
    }

    private suspend fun loadCategoryBySlug(slug: String) {
        loading.value = true
        // The call returns a Result, and exactly one of the two callbacks below runs.
        val result = categoryRepository.getOrFetch(slug = slug)
        // Loading is not cleared here because showCategory clears it together with the new screen.
        result.onSuccess { category -> showCategory(category) }
        result.onFailure { throwable ->
            loading.value = false
            error.value = with(errorMapper) { throwable.toErrorState() }
        }
    }

    private suspend fun loadRootCategory() {
        loading.value = true
        val result = productRepository.getOrFetch()
        // The root is built locally with id -1 and the fetched categories as its children, and
        // showCategory then picks its screen from isLeaf.
        result.onSuccess { categories ->
            showCategory(
                CatalogCategory(
                    id = -1,
                    children = categories,
                    title = stringResources.getString(R.string.all_category)
                )
            )
        }
        result.onFailure { throwable ->
            loading.value = false
            error.value = with(errorMapper) { throwable.toErrorState() }
        }
    }

    /**
     * GoBackEvent pops this screen, and a child's Pop passes its result on. A child's ResetRoot is
     * ignored.
     */
    private fun eventSink(event: ShopCatalogScreen.CatalogNavEvent) {
        when (event) {
            GoBackEvent -> navigator.pop()
            is ChildNavEvent -> when (val navEvent = event.navEvent) {
                is NavEvent.Pop -> navigator.pop(navEvent.result)
                is NavEvent.GoTo -> navigator.goTo(navEvent.screen)

                is NavEvent.ResetRoot -> Unit
            }
        }
    }

    private fun showCategory(category: CatalogCategory) {
        val isLeaf = category.isLeaf
        // A leaf gets a product list keyed by urlWithRedirection, and anything else gets a
        // category screen; both keep from and isTablet.
        val nextScreen =
            if (isLeaf) CatalogProductListScreen(
                from = screen.from,
                slug = category.urlWithRedirection(locale),
                category = category,
                isTablet = screen.isTablet,
            )
            else ShopCategoryScreen(
                category = category,
                from = screen.from,
                isTablet = screen.isTablet
            )
        // Both writes apply at once, so the UI never sees loading cleared while the old or null
        // screen is still shown.
        Snapshot.withMutableSnapshot {
            loading.value = false
            contentScreen.value = nextScreen
        }
    }
}
