/*
 * Renders the add-items home from the presenter's State: a top bar with a store search field, then
 * a scrolling list holding an optional share-tutorial tile, three alternative-gift banners, a
 * brands section and a stores section. Actions are not handled here; each one becomes an Event
 * passed to state.eventSink, and system back is routed the same way. The list's scroll position
 * feeds the top bar, which shrinks and shows a title once the first list item is out of view. The
 * search text is held as local UI state rather than in State.
 */
package st.babyli.babylist.feature.additemshome

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import st.babyli.babylist.R
import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen.Event
import st.babyli.babylist.model.StoreOrBrand
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BaseCard
import unnamed.BrandTilesEvent
import unnamed.BrandTilesState
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle
import unnamed.ShareTutorialTile
import unnamed.StoreOrBrandList
import unnamed.StoreOrBrandListPlaceholder
import unnamed.baseScaffold
import unnamed.bold
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

/**
 * Adapts Circuit's untyped Ui interface to the typed AddItemsHome composable.
 */
internal class AddItemsHomeUi : Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // The cast assumes the presenter for AddItemsHomeScreen produced this state; any other
        // state type throws ClassCastException.
        AddItemsHome(state = state as AddItemsHomeScreen.State, modifier = modifier)
    }
}


/**
 * Installs the back handler, then draws the content with the same state and modifier.
 */
@Composable
internal fun AddItemsHome(
    state: AddItemsHomeScreen.State,
    modifier: Modifier
) {
    // System back is routed into Event.OnBackPressed so the state handles it; while this handler is
    // composed, the default back action does not run.
    BackHandler {
        state.eventSink(Event.OnBackPressed)
    }

    AddItemsHomeContent(
        state = state,
        modifier = modifier,
    )
}

/**
 * Every child receives state.eventSink, so all clicks reach the presenter through that one
 * callback.
 */
@Composable
internal fun AddItemsHomeContent(
    state: AddItemsHomeScreen.State,
    modifier: Modifier
) {
    // The scaffold and the top bar share one colour, so the bar blends into the background.
    val containerColor = AppColors.accent.main
    // Hoisted here because both the LazyColumn and the isScrolled check below read it.
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // offset change. It turns true only once the first item (the share tutorial tile when it is
    // shown) has scrolled fully out of view.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    baseScaffold(
        modifier = modifier,
        containerColor = containerColor,
        topBar = {
            AddItemsTopBar(
                containerColor = containerColor,
                isScrolled = isScrolled.value,
                onClick = state.eventSink,
            )
        }
    ) { paddingValues ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
        ) {
            // When the tile is hidden, the alternative gifts become index 0, and the top bar then
            // collapses once they scroll away instead.
            if (state.showShareHowToTile) {
                item {
                    AddItemsShareTutorialTile(
                        onClick = state.eventSink,
                    )
                }
            }

            item {
                AlternativeGifts(state.eventSink)
            }

            // Both sections use state.isLoading from the repository result. The brand list itself
            // comes from the brand-tiles state.
            item {
                BrandsSection(
                    brandTiles = state.brandTilesState,
                    isLoading = state.isLoading,
                )
            }

            item {
                StoresSection(
                    stores = state.stores,
                    isLoading = state.isLoading,
                    onClick = state.eventSink,
                )
            }
        }
    }
}

@Composable
internal fun AddItemsShareTutorialTile(
    onClick: (Event) -> Unit
) {
    // The Box stacks the close button over the tile. Closing sends DismissShareTutorial and
    // tapping the tile sends GoToShareTutorial.
    Box(modifier = Modifier.padding(bottom = 16.dp)) {
        IconButton(
            onClick = {
                onClick(Event.DismissShareTutorial)
            },
            // Raised so the button stays above the tile drawn after it
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopEnd)
                .zIndex(1f),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        ShareTutorialTile(
            onClick = {
                onClick(Event.GoToShareTutorial)
            }
        )
    }
}

/**
 * At the top of the list isScrolled is false, giving a 160 dp bar with only the search field.
 * After the first item leaves view, the bar becomes 128 dp and gains the title above the search
 * field.
 */
@Suppress("MagicNumber")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddItemsTopBar(
    containerColor: Color,
    isScrolled: Boolean,
    onClick: (Event) -> Unit
) {
    val height = if (isScrolled) 128.dp else 160.dp
    // Copies the default Material 3 top bar colours and replaces only the container colour.
    val colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = containerColor)
    // The Column in the title slot places the optional title above the search field, which is
    // always shown.
    TopAppBar(
        title = {
            Column {
                ToolbarTitle(visible = isScrolled)
                StoreSearch(onClick)
            }
        },
        expandedHeight = height,
        colors = colors,
    )
}

/**
 * Animates between the toolbar title and nothing. When visible is false the content block emits
 * nothing, so the title takes no space.
 */
@Composable
fun ToolbarTitle(
    visible: Boolean
) {
    AnimatedContent(
        targetState = visible,
        label = "Toolbar animation",
    ) { isVisible ->
        if (isVisible) {
            Text(
                text = stringResource(R.string.add_items_toolbar_title),
                maxLines = 1,
                color = Color.White,
            )
        }
    }
}

/**
 * Clickable card with an icon, a title and a subtitle.
 */
@Composable
fun ArrowBanner(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable is applied before padding, so the whole row, including its 16 dp inset, responds
    // to taps.
    BaseCard(elevation = 2.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(icon), contentDescription = null)
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(text = title)
                Text(text = subtitle)
            }
        }
    }
}

/**
 * Draws the registry heading and three banners in fixed order, mapped to GiftCards, CashFunds and
 * HelpFavors. Each click first clears focus, such as the search field's, and then sends
 * AlternativeGiftClicked with that option.
 */
@Composable
internal fun AlternativeGifts(
    onClick: (Event) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.add_items_registry_brand_picker),
        style = AppTypography.title.bold(),
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Read once during composition and captured by all three click lambdas.
    val focusManager = LocalFocusManager.current
    ArrowBanner(
        icon = R.drawable.ic_alternative_gift_1,
        title = stringResource(R.string.add_items_alternative_gift_1_title),
        subtitle = stringResource(R.string.add_items_alternative_gift_1_subtitle),
        onClick = {
            focusManager.clearFocus()
            onClick(Event.AlternativeGiftClicked(AddItemsHomeScreen.AlternativeGift.GiftCards))
        },
    )
    Spacer(modifier = Modifier.height(12.dp))
    ArrowBanner(
        icon = R.drawable.ic_alternative_gift_2,
        title = stringResource(R.string.add_items_alternative_gift_2_title),
        subtitle = stringResource(R.string.add_items_alternative_gift_2_subtitle),
        onClick = {
            focusManager.clearFocus()
            onClick(Event.AlternativeGiftClicked(AddItemsHomeScreen.AlternativeGift.CashFunds))
        },
    )
    Spacer(modifier = Modifier.height(12.dp))
    ArrowBanner(
        icon = R.drawable.ic_alternative_gift_3,
        title = stringResource(R.string.add_items_alternative_gift_3_title),
        subtitle = stringResource(R.string.add_items_alternative_gift_3_subtitle),
        onClick = {
            focusManager.clearFocus()
            onClick(Event.AlternativeGiftClicked(AddItemsHomeScreen.AlternativeGift.HelpFavors))
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The subheader and list follow from loading and emptiness. While loading with no brands, a
 * placeholder shows and there is no subheader. Once loaded and empty, the empty-section text shows
 * and there is no list. When brands are present the list shows, and the subheader appears only
 * after loading has ended.
 */
@Composable
fun BrandsSection(
    brandTiles: BrandTilesState,
    isLoading: Boolean
) {
    val brands: List<StoreOrBrand.Brand> = brandTiles.brands
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.add_items_brands_header),
        style = AppTypography.title.bold(),
    )
    if (!isLoading) {
        Text(
            text = stringResource(
                if (brands.isEmpty()) R.string.add_items_section_empty else R.string.add_items_brands_subheader
            ),
            style = AppTypography.body,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    if (brands.isNotEmpty()) {
        // Clicks are forwarded to brandTiles together with the item's position; the brand tiles'
        // presenter reports their impressions itself.
        StoreOrBrandList(
            items = brandTiles.brands,
            onItemShown = null,
            onItemClick = { brand, position -> brandTiles.eventSink(BrandTilesEvent.BrandClicked(brand, position)) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    } else if (isLoading) {
        StoreOrBrandListPlaceholder()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Follows the same loading and empty rules as BrandsSection, applied to the stores from State.
 */
@Composable
internal fun StoresSection(
    stores: List<StoreOrBrand>,
    isLoading: Boolean,
    onClick: (Event) -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.add_items_stores_header),
        style = AppTypography.title.bold(),
    )
    if (!isLoading) {
        Text(
            text = stringResource(
                if (stores.isEmpty()) R.string.add_items_section_empty else R.string.add_items_stores_subheader
            ),
            style = AppTypography.body,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    if (stores.isNotEmpty()) {
        // The list position is dropped; only the store goes into StoreClicked.
        StoreOrBrandList(
            items = stores,
            onItemShown = null,
            onItemClick = { store, _ -> onClick(Event.StoreClicked(store)) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    } else if (isLoading) {
        StoreOrBrandListPlaceholder()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The typed text lives in remembered local state, so it survives recomposition and reaches the
 * presenter only when a search is submitted.
 */
@Composable
internal fun StoreSearch(onClick: (Event) -> Unit) {
    var query by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Clearing resets only the local query and sends no event. Submitting ignores the callback's
    // argument, clears focus and sends the local query as typed.
    SearchField(
        modifier = Modifier.padding(horizontal = 8.dp),
        size = SearchFieldSize.Medium,
        style = SearchFieldStyle.Inverted,
        value = query,
        placeholder = stringResource(R.string.add_items_store_search_hint),
        onClear = { query = "" },
        onSearch = { _ ->
            focusManager.clearFocus()
            onClick(Event.Search(query))
        },
        onValueChange = { query = it },
    )
}
