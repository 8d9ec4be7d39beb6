/*
 * Declares the parcelable key for one category's product list, along with the state, events and
 * effects that pass between its presenter and its UI. The UI model is either full content or a
 * bare failure. Both carry the same effects flow and event sink, so the UI can collect effects and
 * send events without first checking which variant it holds. One-off actions such as scrolling or
 * a load-error message come through that flow instead of the state. Product-tile events are
 * grouped under their own sealed subtype.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.AnalyticsEvents.EventLocation
import unnamed.CarouselTile
import unnamed.CategoryTile
import com.slack.circuit.runtime.CircuitUiState
import unnamed.RegistryRoute
import unnamed.ProductTileGrid
import unnamed.PromoBannerTile
import com.slack.circuit.runtime.screen.Screen

/**
 * The product list of one leaf category of the shop. [slug] is the category's store URL (with its
 * redirection, if any); [category] is null when the list is opened by URL alone.
 */
@Parcelize
data class CatalogProductListScreen(
  val from: EventLocation,
  val slug: String,
  val category: CatalogCategory?,
  val isTablet: Boolean,
) : Screen {

  /** What CatalogProductListPresenter shows: the list, or the failure to load its category. */
  sealed interface ProductListUiModel : CircuitUiState {
    /**
     * Declared on the sealed interface, so every variant, the failure one included, exposes the
     * effects and the sink.
     */
    val effects: Flow<Effect>
    val eventSink: (Event) -> Unit

    /**
     * The header sections are drawn above the product items. The list is laid out in columnCount
     * columns, and totalCount is kept apart from the items list.
     */
    data class Content(
      val title: String,
      val headerSections: ImmutableList<HeaderSection>,
      val showRatings: Boolean,
      val showFsaHsaCallouts: Boolean,
      val productsSectionTitle: String?,
      val items: ImmutableList<ProductListItem>,
      val totalCount: Int,
      val filterBarState: CatalogProductListFilterBarState,
      val guides: ImmutableList<CatalogCategoryGuide>,
      val columnCount: Int,
      val loadState: LoadState,
      val expandedSectionIds: Set<String>,
      override val effects: Flow<Effect>,
      override val eventSink: (Event) -> Unit,
    ) : ProductListUiModel

    /**
     * Holds no content, but it keeps the sink, so events such as PullToRefresh can still be sent
     * after a failed load.
     */
    data class FailureState(
      override val effects: Flow<Effect>,
      override val eventSink: (Event) -> Unit,
    ) : ProductListUiModel
  }

  /**
   * LOADING and LOADING_MORE are separate values, so the UI can tell a first load from one started
   * by Products.LoadMore.
   */
  enum class LoadState { LOADING, LOADING_MORE, LOADED, NO_RESULTS }

  /**
   * Delivered once through the effects flow, not stored in the state. ScrollToFilters carries the
   * list index to scroll to.
   */
  sealed interface Effect {
    data object ShowLoadError : Effect
    data object ScrollToTop : Effect
    data class ScrollToFilters(val index: Int) : Effect
  }

  /** The rows above the products: the category header, then the promotional sections. */
  sealed interface HeaderSection {
    /**
     * The key identifies the header row, and the banner shown in it is carried as its own state.
     */
    data class CategoryHeader(
      val key: String,
      val title: String,
      val subtitle: String,
      val banner: BannerScreen.State,
    ) : HeaderSection

    /**
     * Every promotional section carries an id, which is the value ExpandSectionClicked sends as
     * sectionId.
     */
    data class ProductGrid(val title: String, val id: String, val grid: ProductTileGrid) : HeaderSection

    data class CategoryTiles(val tiles: ImmutableList<CategoryTile>, val title: String, val id: String) : HeaderSection

    data class Carousel(val tiles: ImmutableList<CarouselTile>, val title: String, val id: String) : HeaderSection

    data class PromoBanner(val title: String?, val id: String, val banner: PromoBannerTile) : HeaderSection
  }

  /**
   * A null filterKey in FiltersClicked asks for the filters without naming one.
   */
  sealed interface Event {
    data class SearchQueryChanged(val collectionKey: String, val searchQuery: String) : Event
    data class FiltersClicked(val filterKey: String?) : Event
    data object PullToRefresh : Event
    data class ExpandSectionClicked(val sectionId: String) : Event
    data class EditItemClicked(val item: RegistryRoute) : Event
    data class AdPlacementImpressionTracked(val productId: Int) : Event
    data object ClearFilters : Event
    data class OpenGuide(val url: String, val title: String) : Event

    /**
     * Nested as a subtype, so code that handles product tiles can take just these two events.
     * clickPosition is the tile's position when it was tapped.
     */
    sealed interface Products : Event {
      data class ItemClicked(val item: ProductListItem, val clickPosition: Int) : Products
      data object LoadMore : Products
    }
  }
}
