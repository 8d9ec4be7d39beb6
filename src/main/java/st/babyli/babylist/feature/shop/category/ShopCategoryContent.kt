/*
 * Renders the shop category screen as one scrolling list built from the ordered sections in
 * ShopCategoryState. ShopCategoryUiContent wraps the list in a Scaffold, and categorySections
 * turns each section into one or more lazy list entries. User actions are passed back as events
 * through state.eventSink: guide and category taps, promo banner impressions and CTA clicks. The
 * category grid is split into rows of state.gridSpan tiles, and CategoryTile spreads the
 * screen-edge gutters across each row.
 */
package st.babyli.babylist.feature.shop.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.CategorySection
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.CategorySection.HeaderSection
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.ShopCategoryState
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLSnackbarHost
import unnamed.BaseCard
import unnamed.CatalogPromoBannerTileModel
import unnamed.CategoryTileContent
import unnamed.LoadingDialog
import unnamed.PageInteractionProperties
import unnamed.PromoBanner
import unnamed.PromoContent
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.onFirstVisible

@Composable
fun CategoriesTitle() {
    Text(
        text = stringResource(R.string.shop_categories),
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        style = AppTypography.title.copy(color = TextColors.primary)
    )
}

@Composable
fun Header(header: HeaderSection, index: Int) {
    // Only the first entry in state.sections gets 16dp above its title, because index is the
    // section's position in the whole list. Any later header gets 8dp.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The first section sits closer to the top edge than the following ones
        VerticalSpacer(if (index != 0) 8.dp else 16.dp)
        Text(
            text = header.title,
            style = AppTypography.heading.copy(color = TextColors.primary)
        )
        // Without a teaser, the title is followed only by the closing 8dp spacer.
        if (header.teaser != null) {
            VerticalSpacer(8.dp)
            Text(
                text = header.teaser,
                style = AppTypography.bodyMedium.copy(color = TextColors.tertiary)
            )
        }
        VerticalSpacer(8.dp)
    }
}

@Composable
fun HomeHeader(index: Int) {
    // The vertical padding applies above and below, so a leading home header gets 16dp on both
    // sides.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = if (index == 0) 16.dp else 8.dp)
    ) {
        Text(
            text = stringResource(R.string.shop_header),
            style = AppTypography.heading.copy(color = TextColors.primary)
        )
        VerticalSpacer(4.dp)
        Text(
            text = stringResource(R.string.shop_description),
            style = AppTypography.body.copy(color = TextColors.secondary)
        )
    }
}

@Composable
fun HomePromotionalBanners(
    banners: List<CatalogPromoBannerTileModel>,
    onBannerClick: (PageInteractionProperties) -> Unit,
    onCtaClick: (String, PageInteractionProperties?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each banner reports its interaction properties once, when it first becomes visible. Both
        // click paths pass the same properties as well; a banner without a link opens nothing.
        banners.fastForEach { item ->
            PromoBanner(
                Modifier
                    .padding(horizontal = 16.dp)
                    .onFirstVisible { item.pageInteractionProperties?.let(onBannerClick) },
                item.bannerModel,
                { item.ctaUrl?.let { onCtaClick(it, item.pageInteractionProperties) } },
                { url -> onCtaClick(url, item.pageInteractionProperties) }
            )
        }
    }
}

@Composable
fun HomeFooter() {
    Text(
        text = stringResource(R.string.shop_footer),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.caption.copy(color = TextColors.tertiary)
    )
}

@Composable
fun CategoryTile(
    category: CatalogCategory,
    index: Int,
    cols: Int,
    onClick: () -> Unit,
) {
    // Splits the 16dp gutters between the columns so the outer tiles line up with the screen edges
    val col = index % cols
    // The start and end padding add up to 16 + 16/cols per tile, and the two sides of each inner
    // gap add up to 16dp. For cols = 3: col 0 gets 16 and 5.33, col 1 gets 10.67 and 10.67, col 2
    // gets 5.33 and 16. Each gap is 5.33 + 10.67 = 16dp. Index must be non-negative and cols must
    // be above zero, or the modulo and division fail.
    BaseCard(
        Modifier.padding(
            start = (16f - col * 16f / cols).dp,
            end = ((col + 1) * 16f / cols).dp,
        ).clickable(onClick = onClick),
        2.dp,
    ) {
        CategoryTileContent(category)
    }
}

@Composable
fun ShopCategoryUiContent(state: ShopCategoryState, modifier: Modifier = Modifier) {
    // The loading dialog is drawn on top of the Scaffold, not instead of it, so the list stays
    // composed while loading.
    if (state.isLoading) LoadingDialog()
    // The snackbar host state is remembered locally, so it survives recomposition. No caller gets
    // a handle to it.
    Scaffold(
        snackbarHost = { BLSnackbarHost(remember { SnackbarHostState() }) },
        containerColor = AppColors.background.secondary,
    ) { innerPadding ->
        MainContent(state, innerPadding, modifier)
    }
}

@Composable
fun MainContent(state: ShopCategoryState, innerPadding: PaddingValues, modifier: Modifier = Modifier) {
    // The Scaffold's inner padding is applied after fillMaxSize, which keeps the list out of the
    // space the Scaffold reserves.
    LazyColumn(modifier = modifier.fillMaxSize().padding(innerPadding)) {
        categorySections(state)
        // A trailing 16dp spacer always follows the last section, even when there are no sections.
        item { VerticalSpacer(16.dp) }
    }
}

/** One list entry per section; the category grid in rows of gridSpan tiles. */
fun LazyListScope.categorySections(state: ShopCategoryState) {
    state.sections.forEachIndexed { index, section ->
        when (section) {
            // Singleton sections are matched by equality; sections that carry data are matched by
            // type.
            CategorySection.HomeHeaderSection -> item { HomeHeader(index) }
            CategorySection.HomeFooterSection -> item { HomeFooter() }
            is HeaderSection -> item { Header(section, index) }
            is CategorySection.BannerAdSection -> item { renderBanner(section.state) }
            is CategorySection.ShopBannerSection -> item { renderBanner(section.state) }
            is CategorySection.PromotionalBannersSection -> item {
                // The callback given as onBannerClick sends an impression event. It is fired from
                // onFirstVisible inside HomePromotionalBanners. Both CTA paths send OnClick with
                // the URL.
                HomePromotionalBanners(
                    section.banners,
                    { props -> state.eventSink(OnImpression(props)) },
                    { url, props -> state.eventSink(OnClick(url, props)) },
                )
            }
            is CategorySection.PromotionalProductsSection -> item { PromoContent(state = section.state) }
            is CategorySection.GuidesSection -> items(section.guides) { guide ->
                Text(
                    text = guide.title,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { state.eventSink(ShopCategoryScreen.Event.OnClickGuideEvent(guide)) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = AppTypography.body.copy(color = TextColors.link),
                )
            }
            // This title is its own section, so it appears only where the section list places it.
            CategorySection.CategoriesTitleSection -> item { CategoriesTitle() }
            is CategorySection.CategoryGridSection -> items(section.categories.chunked(state.gridSpan)) { row ->
                Row(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    row.forEachIndexed { col, category ->
                        Box(Modifier.weight(1f)) {
                            // The tile receives its position within the row, which already lies
                            // below gridSpan, so its modulo returns that position unchanged.
                            CategoryTile(category, col, state.gridSpan) {
                                state.eventSink(ShopCategoryScreen.Event.OnClickCategoryEvent(category))
                            }
                        }
                    }
                    // A short last row is padded with weighted spacers, so its tiles keep the same
                    // width as full rows. With 1 tile and gridSpan 2, one spacer fills the second
                    // slot.
                    repeat(state.gridSpan - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
