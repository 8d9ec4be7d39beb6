/*
 * Builds the shop category screen's state as an ordered list of sections and handles the events
 * the UI sends back. Each present call logs a screen-viewed event through an impression effect and
 * reads the banner ad presenter. It then builds one of two layouts: a home layout from placements,
 * promoted products and banners from the repository's state flow, or a plain layout from the
 * category's title, children and guides. While home data loads, the placeholder flag limits the
 * list to the ad or shop banner and the header. eventSink turns clicks into activity starts or URL
 * navigation and forwards click and impression properties to tracking.
 */
package st.babyli.babylist.feature.shop.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.CategorySection
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AnalyticsEvents
import unnamed.BrowserDestination
import unnamed.CatalogCategoryIntentFactory
import unnamed.DeeplinkNavigator
import unnamed.EventPayload
import unnamed.FeatureFlagsState
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.PlacementFactory
import unnamed.PromoState
import unnamed.PromotionalProductsPresenter
import unnamed.isTopBanner
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

/**
 * Created per screen through the assisted Factory below; navigator and screen come from the
 * caller, the rest are injected.
 */
class ShopCategoryPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: ShopCategoryScreen,
    private val analytics: DeeplinkNavigator,
    private val homePlacements: PlacementFactory,
    private val homeSectionsState: PromotionalProductsPresenter,
    private val repository: FeatureFlagsState,
    private val linkHandler: EventTracker,
    bannerPresenterFactory: BannerAdPresenter.Factory
) : Presenter<ShopCategoryScreen.ShopCategoryState> {
    /**
     * Bound to the Shop placement and created once per presenter, so every present call reuses the
     * same banner presenter.
     */
    private val bannerAdPresenter = bannerPresenterFactory.create(
        BannerScreen(BannerScreen.Placement.Shop)
    )
    private val category = screen.category
    /**
     * Converted once so the grid section receives the same immutable list on every recomposition.
     */
    private val categories = category.children.toImmutableList()
    private val isHome = category.isHome
    /**
     * Kept as a presenter field so both the section builder and the returned state read it; only
     * the home branch writes it, so other categories always report false.
     */
    private val placeholder = mutableStateOf(false)

    @Composable
    override fun present(): ShopCategoryScreen.ShopCategoryState {
        TrackScreenViewed()
        val ad = bannerAdPresenter.present()
        val showAd = ad.bannerVisible

        val sections = if (isHome) {
            val homeBannerPlacements = homePlacements.present()
            val promoState = homeSectionsState.present()
            val promoProducts = promoState as? PromoState.Shown
            // A missing value yields an empty banner list, so the filters below need no null
            // handling.
            val bannersResult = repository.stateFlow.collectAsState().value
            val banners = bannersResult.getValueOrNull() ?: emptyList()
            // Banners are split into the ones shown above and below the promoted products
            val promoBanners = banners.filter { it.isTopBanner() }
                .takeIf { it.isNotEmpty() }
                ?.toImmutableList()
            // Each list becomes null when empty, so the builder skips that section rather than
            // adding an empty one; two top banners and no others give promoBanners of size 2 and
            // promoBanners2 null.
            val promoBanners2 = banners.filterNot { it.isTopBanner() }
                .takeIf { it.isNotEmpty() }
                ?.toImmutableList()

            // Keyed on Unit, so the refresh starts once when the home branch enters composition,
            // not on each recomposition.
            LaunchedEffect(Unit) { repository.refresh() }

            // If products are shown but banners are still loading, this is true and everything
            // after the header is left out.
            placeholder.value = promoState is PromoState.Loading || bannersResult.isLoading()

            // The keys cover every input the builder reads (showAd comes from ad), so the list is
            // rebuilt only when one of them changes.
            remember(placeholder.value, ad, homeBannerPlacements, promoProducts, promoBanners, promoBanners2) {
                buildList<CategorySection> {
                    // The ad takes precedence; the shop placement banner is added only when no ad
                    // is visible, so at most one of the two appears.
                    if (showAd) {
                        add(CategorySection.BannerAdSection(ad))
                    } else if (homeBannerPlacements.bannerVisible) {
                        add(CategorySection.ShopBannerSection(homeBannerPlacements))
                    }
                    add(CategorySection.HomeHeaderSection)
                    // Once loaded, sections follow a fixed order: top banners, promoted products,
                    // remaining banners, then title, category grid and footer.
                    if (!placeholder.value) {
                        promoBanners?.let {
                            add(
                                CategorySection.PromotionalBannersSection(
                                    it
                                )
                            )
                        }
                        promoProducts?.let {
                            add(
                                CategorySection.PromotionalProductsSection(
                                    it
                                )
                            )
                        }
                        promoBanners2?.let {
                            add(
                                CategorySection.PromotionalBannersSection(
                                    it
                                )
                            )
                        }

                        add(CategorySection.CategoriesTitleSection)
                        add(CategorySection.CategoryGridSection(categories))
                        add(CategorySection.HomeFooterSection)
                    }
                }.toImmutableList()
            }
        } else {
            // Only the ad is a key because the category's title, children and guides come from the
            // screen and stay fixed for this presenter.
            remember(ad) {
                buildList<CategorySection> {
                    if (showAd) {
                        add(CategorySection.BannerAdSection(ad))
                    }
                    add(CategorySection.HeaderSection(category.title, category.teaserText))
                    add(CategorySection.CategoryGridSection(categories))
                    // The guides section is omitted entirely when the category has no guides.
                    if (category.guides.isNotEmpty()) {
                        add(CategorySection.GuidesSection(category.guides.toImmutableList()))
                    }
                }.toImmutableList()
            }
        }

        return ShopCategoryScreen.ShopCategoryState(
            isLoading = placeholder.value,
            sections = sections,
            gridSpan = if (screen.isTablet) 3 else 2,
            eventSink = remember(this) { ::eventSink },
        )
    }

    @Composable
    private fun TrackScreenViewed() {
        LaunchedImpressionEffect {
            screen.category.logScreenViewedEvent(linkHandler, screen.from)
        }
    }

    /**
     * Routes each UI event to its action; category and guide clicks start new destinations, while
     * generic clicks and impressions also feed tracking.
     */
    private fun eventSink(event: ShopCategoryScreen.Event) {
        when (event) {
            is ShopCategoryScreen.Event.OnClickCategoryEvent -> {
                // Opens the tapped category as a catalog destination, passing along where this
                // screen was opened from.
                analytics.startActivity(
                    CatalogCategoryIntentFactory(
                        event.category,
                        screen.from
                    ),
                    null
                )
            }

            is ShopCategoryScreen.Event.OnClickGuideEvent -> {
                // Opens the guide's URL in a standard browser destination, titled with the guide's
                // title.
                analytics.startActivity(
                    BrowserDestination.Standard(
                        EventPayload.WebPage(
                            event.guide.url,
                            event.guide.title
                        )
                    ),
                    null
                )
            }

            is OnClick -> {
                // Click tracking runs only when properties are present; navigation to the URL
                // happens either way.
                event.props?.let { linkHandler.trackClick(it) }
                analytics.navigate(
                    event.url,
                    EventLocation.STORE,
                )
            }

            is OnImpression -> linkHandler.trackImpression(event.props)
        }
    }

    /**
     * Dagger generates the implementation; ShopCategoryPresenterFactory calls it with the
     * navigator and screen.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            navigator: Navigator,
            screen: ShopCategoryScreen
        ): ShopCategoryPresenter
    }
}
