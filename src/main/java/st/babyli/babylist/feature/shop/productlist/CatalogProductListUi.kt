package st.babyli.babylist.feature.shop.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.EmptyStateWithLink
import unnamed.ProductTile
import unnamed.emphasized
import unnamed.buildLinkedText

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
            // Only the success state carries items, a count and column settings; every other state
            // falls back to the no-results view with its clear-filters link.
            if (state is CatalogProductListScreen.ProductListUiModel.Content) {
                ProductCount(count = state.totalCount)
                ProductGrid(state = state)
            } else {
                NoResultsContent(state = state)
            }
        }
    }
}

@Composable
fun EffectSubscription(
    state: CatalogProductListScreen.ProductListUiModel,
    gridState: LazyGridState
) {
    // Keyed on Unit, so collection starts once when this enters composition and is not restarted
    // when a new state object is passed in.
    LaunchedEffect(Unit) {
        state.effects.collect(ProductListStateCollector(this, gridState))
    }
}

@Composable
fun NoResultsContent(state: CatalogProductListScreen.ProductListUiModel) {
    val title = stringResource(R.string.no_shopping_list_results)
    val subtitle = stringResource(R.string.clear_filters_them_and_try_again)
    // Keyed on state so the link always clears through the state currently shown, not one captured
    // earlier.
    val onClear = remember(state) {
        { state.eventSink(CatalogProductListScreen.Event.ClearFilters) }
    }
    val style = AppTypography.body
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
    // A count of zero or less shows no caption at all rather than a zero count.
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
    // The same grid state is shared by the effect collector and the paging watcher below, so
    // scroll-to-top and load-more act on one grid.
    val gridState = rememberLazyGridState()
    EffectSubscription(
        state = state,
        gridState = gridState
    )
    // Requests the next page once the last item has been scrolled into view
    LaunchedEffect(gridState) {
        snapshotFlow {
            // snapshotFlow only emits when this index changes, so staying on the last item does
            // not request a page over and over.
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.filterNotNull().collect(ProductCountCollector(gridState, state))
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(state.columnCount),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(bottom = 56.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index within the grid is passed on as the click position for the event.
        itemsIndexed(state.items) { index, item ->
            ProductTile(
                item = item,
                onClick = ProductClickHandler(state, item, index)
            )
        }
    }
}
