/*
 * Turns the home state into lazy grid entries, with a few composables the home screen draws
 * alongside them. homeGridItems adds one or more entries for each home item, most of them full
 * width. Keys and content types let the grid reuse rows and keep their state. The header entry
 * writes its measured height into a MutableIntState that the caller owns and reads.
 */
package st.babyli.babylist.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import st.babyli.babylist.feature.home.HomeScreen.RegItemsState.RegItemsContent
import st.babyli.babylist.feature.placements.renderBanner
import unnamed.AppColors
import unnamed.AppShapes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.feed.items.FeedItemContent
import st.babyli.babylist.feature.home.HomeScreen.HomeContent
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.feature.home.HomeScreen.State as HomeState
import st.babyli.babylist.feature.home.header.peek.PeekState
import st.babyli.babylist.feature.home.notices.noticesUi
import st.babyli.babylist.model.home.HomeItem
import unnamed.AppTypography
import unnamed.HomeHeaderState
import unnamed.TextColors

/**
 * This span takes the whole line whatever the grid's column count: maxLineSpan is the number of
 * columns, so in a 2-column grid this gives GridItemSpan(2).
 */
private val fullLine: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }

/**
 * The home grid's entries in the order of the state's home items, as the compiled grid
 * (unnamed/HomeScreenContentBuilder) lays them out: the header under the banner (its height written
 * to [headerHeight] for the gradient), the summary, the notices, the stores, brands, transfer and
 * share tiles, the products (heading, a tile per product, view-all; nothing when empty), the guides,
 * the registry items (heading, tiles or the add button), the external registries and the
 * share-registry section, then the feed (an entry per feed item, drawn by the feed).
 */
fun LazyGridScope.homeGridItems(
    state: HomeState,
    firstItemPercentage: Float,
    headerHeight: MutableIntState,
    peekState: PeekState,
) {
    // The grid's order follows this list. An item kind with no branch below falls through to else
    // and adds no entry.
    state.homeItems.forEach { content ->
        when (content) {
            HomeContent.Header -> item(contentType = "header", span = fullLine) {
                // onSizeChanged writes the pixel height of banner plus header each time it
                // changes, so headerHeight follows the banner showing or going.
                Column(Modifier.onSizeChanged { headerHeight.intValue = it.height }) {
                    renderBanner(state.bannerState)
                    HomeHeader(state.headerState, Modifier)
                }
            }
            is HomeContent.Item -> when (val homeItem = content.item) {
                is HomeItem.HomeSummary -> item(contentType = "summary", span = fullLine) {
                    homeSummarySection(homeItem)
                }
                is HomeItem.HomeNotices -> item(contentType = "notices", span = fullLine) {
                    noticesUi(Modifier.fillMaxWidth(), state.noticesState)
                }
                is HomeItem.HomeFeedItem.AddItems.Stores -> item(key = homeItem.id, contentType = "stores", span = fullLine) {
                    homeStoresSection(homeItem, state.eventSink)
                }
                is HomeItem.HomeFeedItem.TransferRegistry -> item(key = homeItem.id, contentType = "transfer", span = fullLine) {
                    transferRegistriesTile(homeItem, state.eventSink)
                }
                is HomeItem.HomeProducts -> {
                    val productsState = state.productsState
                    // With no products, the heading, the tiles and the view-all footer are all
                    // left out.
                    if (productsState.products.isNotEmpty()) {
                        item(contentType = "products_header", span = fullLine) { homeProductsHeader(productsState) }
                        // Each product tile spans 2 columns, so a 4-column grid puts two tiles on
                        // a line and a 2-column grid puts one. The product_ prefix keeps product
                        // keys apart from the other ids in the grid.
                        itemsIndexed(productsState.products, key = { _, product -> "product_${product.id}" }, span = { _, _ -> GridItemSpan(2) }, contentType = { _, _ -> "product" }) { index, product ->
                            homeProductTile(product, index, productsState)
                        }
                        item(contentType = "products_footer", span = fullLine) { homeProductsSectionViewAll(productsState) }
                    }
                }
                is HomeItem.HomeFeedItem.AddItems.Brands -> item(key = homeItem.id, contentType = "brands", span = fullLine) {
                    homeBrandsSection(homeItem, state.brandTilesState, state.eventSink)
                }
                is HomeItem.HomeFeedItem.ShareExtension -> item(key = homeItem.id, contentType = "feed", span = fullLine) {
                    shareExtensionTile(homeItem, state.eventSink)
                }
                is HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry -> item(key = "registry_home_share_details", contentType = "feed", span = fullLine) {
                    shareRegistrySection(homeItem, state.eventSink)
                }
                is HomeItem.HomeGuides -> items(homeItem.guides, span = { GridItemSpan(maxLineSpan) }, contentType = { "guide" }) {
                    guideRow(it, state.eventSink)
                }
                is HomeItem.HomeFeedItem.LinkAndTransferRegistryDayZero -> item(key = homeItem.id, contentType = "feed", span = fullLine) {
                    transferRegistryDayZeroTile { state.eventSink(HomeScreenEvent.DayZeroTransferRegistryClicked(homeItem)) }
                }
                else -> Unit
            }
            is HomeContent.RegItems -> {
                val regItems = content.state.regItems
                item(contentType = "reg_items_header", span = fullLine) { regItemsHeader(state.eventSink) }
                // The header and the footer spacer are added either way; only the middle switches
                // between the add button and the tiles.
                if (regItems.isEmpty()) {
                    item(contentType = "reg_items_empty", span = fullLine) { regItemsEmpty(state.eventSink) }
                } else {
                    // The modifier is built once and shared by every tile. Each tile is square,
                    // gets an 8dp gap below, and sits on the primary background with medium
                    // corners. clip keeps its content inside the rounded shape.
                    val tileModifier = Modifier.padding(bottom = 8.dp).aspectRatio(1f).background(AppColors.background.primary, AppShapes.medium).clip(AppShapes.medium)
                    // Tiles take the grid's default one-cell span. An entry that is not a
                    // RegItemsContent.Item gets the fixed key reg_items_see_all, so only one such
                    // entry can appear.
                    items(regItems, key = { (it as? RegItemsContent.Item)?.regItem?.id ?: "reg_items_see_all" }, contentType = { "reg_item" }) {
                        regItemTile(it, tileModifier, state.eventSink)
                    }
                }
                item(contentType = "reg_items_footer", span = fullLine) { Spacer(Modifier.height(16.dp)) }
            }
            is HomeContent.ExternalRegistries -> item(contentType = "external_registries", span = fullLine) {
                externalRegistriesHomeSection(content.state)
            }
            is HomeContent.Feed -> items(content.state.items, key = { it.item.id }, span = { GridItemSpan(maxLineSpan) }, contentType = { "feed" }) {
                FeedItemContent(it, content.state)
            }
            else -> Unit
        }
    }
}

/** The home header: the greeting and the registry's title. */
@Composable
fun HomeHeader(headerState: HomeHeaderState, modifier: Modifier) {
    // The 16dp vertical padding spaces the header from the banner above it and from the summary
    // below it.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(headerState.welcomeText, style = AppTypography.heading, color = TextColors.heading)
        Text(headerState.babyRegistryTitle, style = AppTypography.body, color = TextColors.primary)
    }
}

/** A paused registry's home: its paused label in place of the grid. */
@Composable
fun PausedContent(state: HomeState) {
    // The label is centred in the whole available area, with a 16dp inset from the edges.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.paused_registry_registry_info_label), style = AppTypography.body, color = TextColors.primary)
    }
}

/**
 * Material3's pull-to-refresh indicator is experimental, so the opt-in is required. It is a
 * BoxScope extension, so it must be drawn inside a Box, and it is aligned to the top centre of
 * that Box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.RefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean) {
    PullToRefreshDefaults.Indicator(state = state, isRefreshing = isRefreshing, modifier = Modifier.align(Alignment.TopCenter))
}
