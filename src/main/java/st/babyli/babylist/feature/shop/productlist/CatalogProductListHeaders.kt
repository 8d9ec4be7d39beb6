/*
 * Composables for the product grid and its headers. A tile wrapper pads the grid's edge columns,
 * reports taps through its onEvent callback and picks a layout by item kind. The product tile and
 * the placeholder also send TileClicked to the SuccessState's onEvent. A category header shows an
 * optional banner, a title and a subtitle. A grid extension adds a section title that spans the
 * full row.
 */
package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ListItem
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ProductListEvent
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen.ScreenState.SuccessState
import unnamed.AppTypography
import unnamed.ProductTile
import unnamed.ProductTilePlaceholder
import unnamed.TextColors
import unnamed.bold
import unnamed.clickableTile
import unnamed.onTap

@Composable
fun CatalogProductListTile(
    index: Int,
    state: SuccessState,
    item: ProductListItem,
    onEvent: (ProductListItem) -> Unit,
) {
    // Only the first and last column of the grid get the 16dp edge inset.
    val column = index % state.columnCount
    // For example, with columnCount 3, index 3 gives column 0 and gets start padding, and index 5
    // gives column 2 and gets end padding. With columnCount 1, every tile gets both. A columnCount
    // of zero would make the remainder throw.
    val modifier =
        Modifier
            .padding(
                start = if (column == 0) 16.dp else 0.dp,
                end = if (column == state.columnCount - 1) 16.dp else 0.dp,
            )
            .onTap { onEvent(item) }

    Box(modifier) {
        // Product and Promoted items render the same tile. Placeholder draws a fixed 230dp-high
        // placeholder box, and tapping it still reports TileClicked for the item.
        when (item.kind) {
            ProductListItem.Kind.Product -> CatalogProductTile(state, item)
            ProductListItem.Kind.Placeholder ->
                Box(
                    Modifier
                        .height(230.dp)
                        .clickableTile { state.onEvent(ProductListEvent.TileEvent.TileClicked(item)) },
                ) {
                    ProductTilePlaceholder()
                }
            ProductListItem.Kind.Promoted -> CatalogProductTile(state, item)
        }
    }
}

@Composable
fun BoxScope.CatalogProductTile(
    state: SuccessState,
    item: ProductListItem,
) {
    // The tile's clickable modifier sends TileClicked for this item to the state's onEvent. The
    // trailing lambda supplies CatalogProductTileContent as the tile's extra composable content.
    ProductTile(
        Modifier.clickableTile { state.onEvent(ProductListEvent.TileEvent.TileClicked(item)) },
        item.imageUrl,
        item.title,
        item.subtitle,
        item.price,
        false,
        false,
        {},
    ) {
        CatalogProductTileContent(item, state)
    }
}

@Composable
fun Header(item: ListItem.CategoryHeaderItem) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is drawn above the title only when it is marked visible.
        if (item.banner.isVisible) {
            renderBanner(item.banner)
        }
        // The title Text is emitted even when the title is empty, so its padding still takes up
        // space.
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp),
            color = TextColors.Primary.color,
            style = AppTypography.title.bold(),
        )
        // The subtitle is shown only below a non-empty title.
        if (item.title.isNotEmpty() && item.subtitle.isNotEmpty()) {
            Text(
                text = item.subtitle,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
                color = TextColors.Secondary.color,
                style = AppTypography.body,
            )
        }
    }
}

/**
 * The item key is built from sectionId, so each sectionId must be unique within the grid, because
 * lazy grids reject duplicate keys.
 */
fun LazyGridScope.headerSectionTitle(title: String, sectionId: String) {
    // Section titles span the whole row of the grid.
    item(
        key = "header_section_title" + sectionId,
        span = { GridItemSpan(maxLineSpan) },
    ) {
        Text(text = title)
    }
}
