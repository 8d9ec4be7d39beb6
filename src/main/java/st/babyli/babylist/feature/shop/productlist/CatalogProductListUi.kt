/*
 * Draws the catalog product list and turns every user action into an event on the model's
 * eventSink. CatalogProductListUi chooses between the empty-results view and the grid. ProductGrid
 * owns the grid scroll state and shares it with two listeners: the effect subscription that
 * scrolls to the top, and a watcher on the last visible index that asks for the next page. Inside
 * the grid, the header sections come first, then the products, then an optional guides row, all in
 * one lazy grid.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.HeaderSection
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.CatalogFeaturedDealTile
import unnamed.GuidesRow
import unnamed.LoadingDialog
import unnamed.LoadingEffect
import unnamed.LoadingStateLocal
import unnamed.PromoBanner
import unnamed.RemoteImage
import unnamed.bold
import unnamed.EmptyStateWithLink
import unnamed.ProductTile
import unnamed.emphasized
import unnamed.buildLinkedText

/**
 * Any model other than Content falls through to the empty-results view, so a new non-content state
 * would render that view too.
 */
@Composable
fun CatalogProductListUi(
    modifier: Modifier = Modifier,
    state: CatalogProductListScreen.ProductListUiModel
) {
    Scaffold(
        snackbarHost = { SnackbarHost(remember { SnackbarHostState() }) },
        containerColor = AppColors.background.secondary
    ) { contentPadding ->
        Column(modifier = modifier.padding(contentPadding)) {
            if (state is CatalogProductListScreen.ProductListUiModel.Content) {
                // While the first page loads, a shared loading indicator above is told; with none
                // above, a loading dialog shows.
                val loading = state.loadState == CatalogProductListScreen.LoadState.LOADING
                LoadingEffect(loading)
                if (loading && LoadingStateLocal.current == null) LoadingDialog()
                // A zero count renders no caption, so an empty or still-loading list shows no
                // product count.
                ProductCount(count = state.totalCount)
                ProductGrid(state = state)
            } else {
                NoResultsContent(state = state)
            }
        }
    }
}

/**
 * Keyed on Unit, so collection starts once when this enters composition and is not restarted when
 * state or gridState change later. It is cancelled when this leaves composition.
 */
@Composable
fun EffectSubscription(
    state: CatalogProductListScreen.ProductListUiModel,
    gridState: LazyGridState
) {
    LaunchedEffect(Unit) {
        state.effects.collect(ProductListStateCollector(this, gridState))
    }
}

@Composable
fun NoResultsContent(state: CatalogProductListScreen.ProductListUiModel) {
    val title = stringResource(R.string.no_shopping_list_results)
    val subtitle = stringResource(R.string.clear_filters_them_and_try_again)
    // Keyed on state, so a new model rebuilds the lambda and the link always reaches the current
    // eventSink.
    val onClear = remember(state) {
        { state.eventSink(CatalogProductListScreen.Event.ClearFilters) }
    }
    val style = AppTypography.body
    // The title and subtitle become one linked text, and tapping the link part sends ClearFilters.
    EmptyStateWithLink(
        buildLinkedText(
            title,
            subtitle,
            style.toSpanStyle(),
            style.emphasized().toSpanStyle(),
            onClear
        ),
        Modifier,
        ""
    ) {}
}

@Composable
fun ProductCount(count: Int) {
    if (count > 0) {
        Text(
            text = stringResource(R.string.product_count, count),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp
                ),
            color = AppColors.text.secondary,
            style = AppTypography.caption
        )
    }
}

@Composable
fun ProductGrid(
    state: CatalogProductListScreen.ProductListUiModel.Content
) {
    // This state is shared by the effect subscription, the pagination watcher and the grid itself.
    val gridState = rememberLazyGridState()
    EffectSubscription(
        state = state,
        gridState = gridState
    )
    // Requests the next page once the last item has been scrolled into view
    LaunchedEffect(gridState) {
        // Emits only when the last visible index changes, and gives null when nothing is visible,
        // which is dropped. The index counts every grid item, including header rows and the guides
        // row, not just products. Keyed only on gridState, so the collector keeps the state
        // captured when the effect first launched.
        snapshotFlow {
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.filterNotNull().collect(ProductCountCollector(gridState, state))
    }
    // The column count comes from the model. The 56dp bottom padding keeps the last row clear of
    // the screen's bottom edge.
    LazyVerticalGrid(
        columns = GridCells.Fixed(state.columnCount),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(bottom = 56.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Header rows come before the products. The index passed to ProductClickHandler below is
        // therefore the position in state.items, not in the grid.
        headerSections(state)
        itemsIndexed(state.items) { index, item ->
            ProductTile(
                item = item,
                onClick = ProductClickHandler(state, item, index)
            )
        }
        // The category's guides follow the products.
        if (state.guides.isNotEmpty()) fullRow("guides") {
            // A guide click sends that guide's URL and title.
            GuidesRow(state.guides) { state.eventSink(CatalogProductListScreen.Event.OpenGuide(it.url, it.title)) }
        }
    }
}

/**
 * The row spans every column. Each key must be unique within the grid, which is why section rows
 * append "_title" or "_toggle" to their section id.
 */
private fun LazyGridScope.fullRow(key: String, content: @Composable () -> Unit) =
    item(key = key, span = { GridItemSpan(maxLineSpan) }) { content() }

/**
 * The presenter's header sections above the products, one grid item for each row it counts for
 * ScrollToFilters: a section's title, then its content. A promotional link goes to the presenter
 * as a query URL with its path (a link to this list applies its parameters in place, any other
 * opens).
 */
fun LazyGridScope.headerSections(state: CatalogProductListScreen.ProductListUiModel.Content) {
    // Sends the part before the first '?' as the path, together with the whole URL. For example,
    // "/store/cribs?sort=price" gives "/store/cribs" and the full string; a URL with no '?' gives
    // the whole string twice.
    val open = { url: String -> state.eventSink(CatalogProductListScreen.Event.SearchQueryChanged(url.substringBefore('?'), url)) }
    state.headerSections.forEach { section ->
        when (section) {
            is HeaderSection.CategoryHeader -> fullRow(section.key) {
                Column {
                    renderBanner(section.banner)
                    Text(section.title, Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp), style = AppTypography.title.bold())
                    if (section.subtitle.isNotEmpty()) Text(section.subtitle, Modifier.padding(horizontal = 16.dp), AppColors.text.secondary, style = AppTypography.body)
                }
            }
            is HeaderSection.ProductGrid -> {
                fullRow(section.id + "_title") { SectionTitle(section.title) }
                val expanded = section.id in state.expandedSectionIds
                val tiles = section.grid.items
                // A collapsed section shows at most its first 6 tiles. The click index counts
                // within this section, not within the main product list.
                itemsIndexed(if (expanded) tiles else tiles.take(6)) { index, item -> ProductTile(item = item, onClick = ProductClickHandler(state, item, index)) }
                // The toggle appears only with more than 6 tiles. For example, 10 tiles collapsed
                // show 6 plus "show all", and 6 tiles show no toggle.
                if (tiles.size > 6) fullRow(section.id + "_toggle") {
                    // The label follows the current expanded flag. The click only sends the
                    // section id, so the model decides the new state through expandedSectionIds.
                    Text(stringResource(if (expanded) R.string.product_list_show_less else R.string.product_list_show_all), Modifier.clickable { state.eventSink(CatalogProductListScreen.Event.ExpandSectionClicked(section.id)) }.padding(16.dp), AppColors.text.link)
                }
            }
            is HeaderSection.CategoryTiles -> {
                fullRow(section.id + "_title") { SectionTitle(section.title) }
                // Each category tile fills one grid cell, and a click sends its URL through open.
                items(section.tiles) { tile ->
                    Column(Modifier.clickable { open(tile.url) }) {
                        RemoteImage(tile.imageUrl, tile.title, Modifier.fillMaxWidth().height(120.dp), ContentScale.Crop)
                        Text(tile.title, style = AppTypography.body)
                    }
                }
            }
            is HeaderSection.Carousel -> {
                fullRow(section.id + "_title") { SectionTitle(section.title) }
                // The whole carousel is a single full-width grid item that scrolls sideways on its
                // own.
                fullRow(section.id) {
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(section.tiles) { tile -> CatalogFeaturedDealTile(Modifier, tile) { open(tile.url) } }
                    }
                }
            }
            is HeaderSection.PromoBanner -> {
                // The title row is added only when the title is present and not blank.
                section.title?.takeIf { it.isNotBlank() }?.let { title -> fullRow(section.id + "_title") { SectionTitle(title) } }
                fullRow(section.id) {
                    // Tapping the banner with no ctaUrl sends nothing. open is also passed on as
                    // the banner's last argument.
                    PromoBanner(Modifier.padding(horizontal = 16.dp), section.banner.bannerModel, { section.banner.ctaUrl?.let(open) }, open)
                }
            }
        }
    }
}

/**
 * Used by every section type except CategoryHeader, which keeps its own title with 4dp of bottom
 * space instead of 8dp.
 */
@Composable
private fun SectionTitle(title: String) =
    Text(title, Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp), style = AppTypography.title.bold())
