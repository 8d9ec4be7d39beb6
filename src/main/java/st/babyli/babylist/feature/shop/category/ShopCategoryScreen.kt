/*
 * Defines a Circuit screen for one non-null catalog category and the UI state shown for it: a
 * loading flag, an ordered immutable list of typed sections, a grid span and an event sink.
 * Because CategorySection is sealed, a renderer can switch exhaustively over each section kind in
 * list order. Event carries the two user actions, tapping a category or a guide, back through
 * eventSink.
 */
package st.babyli.babylist.feature.shop.category

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.AnalyticsEvents.EventLocation
import unnamed.CatalogPromoBannerTileModel
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import unnamed.PromoState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent

@Parcelize
data class ShopCategoryScreen(
  val category: CatalogCategory,
  val from: EventLocation,
  val isTablet: Boolean,
) : Screen {
  /**
   * With the defaults, the state is not loading, has no sections, has a grid span of 2 and has a
   * sink that ignores events.
   */
  data class ShopCategoryState(
    val isLoading: Boolean = false,
    val sections: ImmutableList<CategorySection> = persistentListOf(),
    val gridSpan: Int = 2,
    val eventSink: (Event) -> Unit = {},
  ) : CircuitUiState

  /**
   * Each variant is one entry of sections; HomeHeaderSection, HomeFooterSection and CategoriesTitleSection carry no
   * data, so all instances of each are equal.
   */
  sealed interface CategorySection {
    data object HomeHeaderSection : CategorySection

    data object HomeFooterSection : CategorySection

    data class HeaderSection(val title: String, val teaser: String?) : CategorySection

    /**
     * ShopBannerSection and BannerAdSection hold the same BannerScreen.State type, so only the variant tells
     * them apart.
     */
    data class ShopBannerSection(val state: BannerScreen.State) : CategorySection

    data class BannerAdSection(val state: BannerScreen.State) : CategorySection

    data class PromotionalBannersSection(val banners: ImmutableList<CatalogPromoBannerTileModel>) : CategorySection

    /**
     * Only PromoState.Shown is accepted, so this section cannot hold any other promo state.
     */
    data class PromotionalProductsSection(val state: PromoState.Shown) : CategorySection

    data class GuidesSection(val guides: ImmutableList<CatalogCategoryGuide>) : CategorySection

    data object CategoriesTitleSection : CategorySection

    data class CategoryGridSection(val categories: ImmutableList<CatalogCategory>) : CategorySection
  }

  /**
   * Each event carries the whole tapped model instead of an identifier.
   */
  sealed interface Event : CircuitUiEvent {
    data class OnClickCategoryEvent(val category: CatalogCategory) : Event

    data class OnClickGuideEvent(val guide: CatalogCategoryGuide) : Event
  }
}
