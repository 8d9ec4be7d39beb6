/*
 * Draws a horizontal carousel section on the product details page, with a header row over a lazy
 * row of fixed-width product tiles. `ProductDetailsProductLists` places `Header` above the row and
 * renders each entry of the section's `tileData` with `ProductTile`. Clicks on the header, on a
 * tile and on a tile's add button each go to their own callback with the clicked value. A scroll
 * observer tied to the row's `LazyListState` reports whichever tile becomes first visible. The two
 * top-level sections are sample data built from the same action and item types.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.HorizontalSpacer
import unnamed.ItemGroup
import unnamed.ProductCard
import unnamed.ProductTileBadge
import unnamed.bold
import unnamed.clickableWithValue
import unnamed.rowScrollBehavior
import unnamed.tappable

/**
 * The ids are unique within this section's `tileData`, which the `LazyRow` key needs. `ctaUrl` is
 * null, so the header gets no arrow.
 */
val moreToConsiderSection = ProductDetailsCartAction(
    title = "More to consider",
    ctaUrl = null,
    ctaType = 1,
    itemListTypeForLogging = "pdp.current.pdp-current-personalized",
    tileData = persistentListOf(
        ProductDetailsItemAction(
            id = 1,
            imageUrl = "",
            name = "Yuzu 8-in-1 Convertible Crib with All-Stages Conversion",
            brand = "Yuzu",
            rating = 5.0,
            ratingsTotal = 10,
            priceDisplay = ItemGroup(
                serverPrice = "$399.00",
                oldServerPrice = "$549.00",
                priceDisplay = "10% off",
                titlePriceDisplay = true,
            ),
            badge = ProductTileBadge(
                title = "Store Exclusive",
                logo = "https://images.store.example/badges/exclusive.png?w=210&h=210"
            ),
            labelDisplay = "+ 5 more colors"
        ),
        ProductDetailsItemAction(
            id = 2,
            imageUrl = "",
            name = "Yuzu 8-in-1 Convertible Crib with All-Stages Conversion",
            brand = "Yuzu",
            rating = 5.0,
            ratingsTotal = 10,
            priceDisplay = ItemGroup(
                serverPrice = "$549.00",
                titlePriceDisplay = false
            )
        )
    )
)

/**
 * Unlike `moreToConsiderSection`, this one has a non-null `ctaUrl`, so its header shows the
 * trailing arrow.
 */
val moreToLoveSection = ProductDetailsCartAction(
    title = "More to love from Yuzu",
    ctaUrl = "https://www.store.example/store/b/yuzu",
    ctaType = 1,
    itemListTypeForLogging = "pdp.current.pdp-current-personalized",
    tileData = persistentListOf(
        ProductDetailsItemAction(
            id = 1,
            imageUrl = "",
            name = "Yuzu 8-in-1 Convertible Crib with All-Stages Conversion",
            brand = "Yuzu",
            rating = 5.0,
            ratingsTotal = 10,
            priceDisplay = ItemGroup(
                serverPrice = "$549.00",
                titlePriceDisplay = false
            )
        )
    )
)

/**
 * The whole row is the click target for the section's `ctaUrl`, and the value passed to
 * `onMoreClick` comes from `clickableWithValue`.
 */
@Composable
fun Header(item: ProductDetailsCartAction, onMoreClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickableWithValue(item.ctaUrl) {
                onMoreClick(it)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long titles are cut to one line with an ellipsis so the arrow stays on the same row.
        Text(
            text = item.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.heading.bold()
        )

        // The spacer and arrow appear only when there is a URL to follow, which marks the header
        // as tappable.
        if (item.ctaUrl != null) {
            HorizontalSpacer(8.dp)
            AppIcons.ArrowRight()
        }
    }
}

/**
 * Click and add events carry the tapped item up to the caller; this function holds no state of its
 * own beyond the remembered scroll state.
 */
@Composable
fun ProductDetailsProductLists(
    section: ProductDetailsCartAction,
    onMoreClick: (String) -> Unit,
    onItemShown: (ProductDetailsItemAction) -> Unit,
    onItemClick: (ProductDetailsItemAction) -> Unit,
    onAdd: (ProductDetailsItemAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(top = 24.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Header(item = section, onMoreClick = onMoreClick)
        // The list state is remembered so it outlives recomposition, and the scroll effect below
        // watches this same instance.
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                // Reports the tile that scrolls to the start of the row.
                .composed {
                    // The effect restarts only when `listState` changes. `snapshotFlow` emits the
                    // starting index, 0, at once, so the first tile is reported when the row
                    // appears. After that it emits only when the index changes. For example,
                    // scrolling until the third tile reaches the start gives index 2, so
                    // `tileData[2]` is reported. `getOrNull` skips an index with no matching tile,
                    // such as with an empty `tileData`.
                    LaunchedEffect(listState) {
                        snapshotFlow { listState.firstVisibleItemIndex }
                            .collect { index ->
                                section.tileData.getOrNull(index)?.let(onItemShown)
                            }
                    }
                    // The returned modifier adds nothing to layout or drawing; `composed` is used
                    // here only to host the effect.
                    Modifier
                }
                .rowScrollBehavior(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying by `id` ties each tile's composition to its product across list changes.
            // Compose requires these keys to be unique within the row, so duplicate ids in
            // `tileData` would fail.
            items(
                section.tileData,
                key = { productDetailsItemAction ->
                    productDetailsItemAction.id
                }
            ) { item ->
                ProductTile(
                    item = item,
                    onClick = {
                        onItemClick(item)
                    },
                    onAddClick = {
                        onAdd(item)
                    }
                )
            }
        }
    }
}

/**
 * Wraps `ProductCard` at a fixed 160 dp width and puts the item's price into its content slot.
 */
@Composable
fun ProductTile(
    item: ProductDetailsItemAction,
    onClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    // The modifier clips to the card shape before `tappable`, so the touch area follows the
    // clipped shape.
    ProductCard(
        Modifier
            .width(160.dp)
            .clip(AppShapes.card)
            .tappable {
                onClick()
            },
        item.imageUrl,
        item.name,
        item.brand,
        item.badge,
        true,
        item.isAdded,
        onAddClick,
    ) {
        // Only `serverPrice` is shown here; `oldServerPrice` and the price display label are not
        // used by the tile.
        Text(text = item.priceDisplay.serverPrice)
    }
}
