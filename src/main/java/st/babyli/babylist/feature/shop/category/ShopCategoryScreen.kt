package st.babyli.babylist.feature.shop.category

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.model.CatalogCategoryGuide
import st.babyli.babylist.model.catalog.CatalogCategory
import unnamed.AnalyticsEvents.EventLocation
import unnamed.CatalogPromoBannerTileModel
import unnamed.ItemHandler
import unnamed.ItemList
import kotlinx.collections.immutable.persistentListOf
import unnamed.PromoState
import unnamed.Screen
import unnamed.Target

@Parcelize
data class ShopCategoryScreen(
  val category: CatalogCategory,
  val from: EventLocation,
  val isTablet: Boolean,
) : Screen {
  /**
   * sections start empty and gridSpan is 2 unless set; the default eventSink ignores every click.
   */
  data class State(
    val isLoading: Boolean = false,
    val sections: ItemList<CategorySection> = persistentListOf(),
    val gridSpan: Int = 2,
    val eventSink: (CategoryNavEvent) -> Unit = {},
  ) : ItemHandler

  /**
   * Each variant is one entry of sections; HomeHeader, HomeFooter and CategoriesTitle carry no
   * data, so all instances of each are equal.
   */
  sealed interface CategorySection {
    data object HomeHeader : CategorySection

    data object HomeFooter : CategorySection

    data class Header(val title: String, val teaser: String?) : CategorySection

    /**
     * ShopBanner and BannerAd hold the same BannerScreen.State type, so only the variant tells
     * them apart.
     */
    data class ShopBanner(val state: BannerScreen.State) : CategorySection

    data class BannerAd(val state: BannerScreen.State) : CategorySection

    data class PromotionalBanners(val banners: ItemList<CatalogPromoBannerTileModel>) : CategorySection

    data class PromotionalProducts(val state: PromoState.Shown) : CategorySection

    data class Guides(val guides: ItemList<CatalogCategoryGuide>) : CategorySection

    data object CategoriesTitle : CategorySection

    data class CategoryGrid(val categories: ItemList<CatalogCategory>) : CategorySection
  }

  sealed interface CategoryNavEvent : Target {
    data class OnClickCategory(val category: CatalogCategory) : CategoryNavEvent

    data class OnClickGuide(val guide: CatalogCategoryGuide) : CategoryNavEvent
  }
}
