/*
 * Renders the registry filter screen from one state object and sends every user action back as a
 * RegistryFilterEvent through state.onEvent. Selection flags, labels and the price range are all
 * read from that state, and nothing here changes them directly. The only local state is the
 * snackbar host and the scroll position. A scaffold with back navigation holds a scrolling column
 * of sections: the show pills, price, categories, savings when there are any, and stores. A
 * divider and a clear-all/apply bar sit fixed below that column. The state's snackbar message is
 * consumed once: it is reported shown, then displayed.
 */
package st.babyli.babylist.feature.registry.filter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.LaunchedEffect
import st.babyli.babylist.R
import unnamed.FilterPriceSliderAndText
import unnamed.HorizontalSpacer
import unnamed.rippleClickable
import unnamed.scaffold

@Composable
fun RegistryFilterRevamp(
    state: RegistryFilterScreen.RegistryFilterState,
    modifier: Modifier
) {
    // remember keeps a single host across recompositions, so a snackbar being shown is not lost
    // when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // The state's message is shown as a snackbar, then reported shown.
    LaunchedEffect(state.snackbarMessage) {
        // The effect is keyed on the message and restarts whenever it changes; a null message
        // means there is nothing to show.
        val message = state.snackbarMessage ?: return@LaunchedEffect
        // SnackbarShown is sent before showSnackbar because showSnackbar suspends until the
        // snackbar is dismissed; sent afterwards, the report would wait for that dismissal.
        state.onEvent(RegistryFilterScreen.RegistryFilterEvent.SnackbarShown)
        snackbarHostState.showSnackbar(message.text)
    }

    // Both system back and the scaffold's navigation action send BackClicked, so leaving the
    // screen is decided by whoever handles the event, not here.
    BackHandler { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.BackClicked) }

    scaffold(
        title = stringResource(R.string.filter_title),
        modifier = modifier,
        onNavigate = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.BackClicked) },
    ) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
            FiltersContent(state)
            // Declared after FiltersContent so it draws on top, aligned to the bottom centre.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun Header(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The modifier is passed through so callers such as StoresFilter can give the header a weight
    // in a row.
    Text(
        text = text,
        modifier = modifier,
        color = st.babyli.babylist.ui.Tokens.Color.OnSurface,
        style = st.babyli.babylist.ui.Tokens.Typography.Header
    )
}

@Composable
fun FilterPill(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A selected pill fills with the same colour as its border and switches to the inverse text
    // colour. Selected gives ChipBorderSelected fill and border with OnSurfaceInverse text;
    // unselected gives a Surface fill, a ChipBorderDefault border and OnSurface text.
    val backgroundColor = if (selected) st.babyli.babylist.ui.Tokens.Color.ChipBorderSelected else st.babyli.babylist.ui.Tokens.Color.Surface
    val borderColor = if (selected) st.babyli.babylist.ui.Tokens.Color.ChipBorderSelected else st.babyli.babylist.ui.Tokens.Color.ChipBorderDefault
    val textColor = if (selected) st.babyli.babylist.ui.Tokens.Color.OnSurfaceInverse else st.babyli.babylist.ui.Tokens.Color.OnSurface

    // background and border each take CircleShape themselves; clip comes before rippleClickable so
    // the touch ripple stays inside the pill shape.
    Row(
        modifier = Modifier
            .height(44.dp)
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                border = BorderStroke(1.dp, borderColor),
                shape = CircleShape
            )
            .clip(CircleShape)
            .rippleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = textColor,
            style = st.babyli.babylist.ui.Tokens.Typography.Body
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CombinedFilters(state: RegistryFilterScreen.RegistryFilterState) {
    // FlowRow wraps pills onto new lines when the width runs out, with 16dp gaps in both
    // directions.
    FlowRow(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
    ) {
        // The purchase options, then the stock options (their "all" is the purchase options' one).
        state.purchasedFilters.forEach { filter ->
            FilterPill(
                text = filter.filterText,
                selected = filter.isSelected,
                onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.PurchaseFilterClicked(filter)) },
            )
        }
        // Entries are dropped by filterType, so every ALL entry in the stock list is removed; the
        // remaining stock pills keep their list order and send their own event type, which keeps
        // the two groups apart.
        state.stockStatusFilters.filter { it.filterType != StockFilter.Status.ALL }.forEach { filter ->
            FilterPill(
                text = filter.filterText,
                selected = filter.isSelected,
                onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.StockStatusFilterClicked(filter)) },
            )
        }
    }
}

@Composable
fun FiltersContent(state: RegistryFilterScreen.RegistryFilterState) {
    // The inner column takes all remaining height through weight(1f), so ApplyFiltersSection stays
    // pinned below it while the sections scroll.
    Column(verticalArrangement = Arrangement.Bottom) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 28.dp, end = 16.dp),
        ) {
            Header(text = stringResource(id = R.string.wanted_items_show_filter))
            CombinedFilters(state)
            // Every section is followed by the same 48dp gap.
            Spacer(modifier = Modifier.height(48.dp))
            Header(text = stringResource(id = R.string.filters_price))
            PriceFilter(state)
            Spacer(modifier = Modifier.height(48.dp))
            Header(text = stringResource(id = R.string.filters_categories))
            ItemSettings(state)
            Spacer(modifier = Modifier.height(48.dp))

            // Savings section is only shown when there are savings options
            if (state.savingsFilterOptions.isNotEmpty()) {
                Header(text = stringResource(id = R.string.filters_savings))
                SavingsSettings(state)
                Spacer(modifier = Modifier.height(48.dp))
            }

            // StoresFilter draws its own header and draws nothing when there are no stores; the
            // spacer after it is outside that check and always appears.
            StoresFilter(state)
            Spacer(modifier = Modifier.height(48.dp))
        }

        ApplyFiltersSection(state)
    }
}

/**
 * Shared by the category and savings options; attribute is a drawable resource id, or null for a
 * text-only chip.
 */
@Composable
fun ItemSetting(
    selected: Boolean,
    attribute: Int?,
    text: String,
    onClick: () -> Unit,
) {
    val backgroundColor = if (selected) st.babyli.babylist.ui.Tokens.Color.ChipBgSelected else st.babyli.babylist.ui.Tokens.Color.Surface
    // Selection shows as a thicker 2dp Primary border plus the selected fill; unselected chips get
    // a 1dp default border on Surface.
    val border = if (selected) {
        BorderStroke(2.dp, st.babyli.babylist.ui.Tokens.Color.Primary)
    } else {
        BorderStroke(1.dp, st.babyli.babylist.ui.Tokens.Color.ChipBorderDefault)
    }

    Row(
        modifier = Modifier
            .height(40.dp)
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                border = border,
                shape = CircleShape
            )
            .clip(CircleShape)
            .rippleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an icon, the chip is 12dp of space, a 20dp icon and 8dp of space, then text with no
        // start padding; without one, the text gets 16dp of start padding instead.
        if (attribute != null) {
            HorizontalSpacer(12.dp)
            Image(
                painter = painterResource(id = attribute),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            HorizontalSpacer(8.dp)
        }
        Text(
            text = text,
            modifier = Modifier.padding(
                start = if (attribute != null) 0.dp else 16.dp,
                end = 16.dp
            ),
            color = st.babyli.babylist.ui.Tokens.Color.OnSurface,
            style = st.babyli.babylist.ui.Tokens.Typography.Body
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemSettings(state: RegistryFilterScreen.RegistryFilterState) {
    FlowRow(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip sends the option itself; the state decides what the new selection becomes.
        state.itemFilterOptions.forEach { setting ->
            ItemSetting(
                selected = setting.isSelected,
                attribute = setting.icon,
                text = setting.filterName,
                onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.ItemSettingsUpdated(setting)) },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SavingsSettings(state: RegistryFilterScreen.RegistryFilterState) {
    FlowRow(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Same chip and layout as ItemSettings, but clicks send SavingsSettingsUpdated, so the
        // state handles savings options separately from categories.
        state.savingsFilterOptions.forEach { item ->
            ItemSetting(
                selected = item.isSelected,
                attribute = item.icon,
                text = item.filterName,
                onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.SavingsSettingsUpdated(item)) },
            )
        }
    }
}

@Composable
fun PriceFilter(state: RegistryFilterScreen.RegistryFilterState) {
    // The slider bounds are fixed at 0 to 2000 here, while the selected range and both text values
    // come from the state.
    val range = state.priceRange
    // The arguments are positional, so their order must match FilterPriceSliderAndText's
    // parameters; swapping the start and end text callbacks would send edits to the wrong bound.
    // The two middle callbacks both send the same ValidatePriceRangeText event.
    FilterPriceSliderAndText(
        0f..2000f,
        range,
        state.priceRangeStartText,
        state.priceRangeEndText,
        { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.PriceRangeUpdated(it)) },
        { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.ValidatePriceRangeText) },
        { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.ValidatePriceRangeText) },
        { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.PriceRangeStartUpdated(it)) },
        { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.PriceRangeEndUpdated(it)) },
    )
}

@Composable
fun ApplyFiltersSection(state: RegistryFilterScreen.RegistryFilterState) {
    // The divider marks off the fixed bottom bar from the scrolling sections above it.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = st.babyli.babylist.ui.Tokens.Color.ChipBorderDefault
    )

    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.ClearAllFilters) },
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Text(text = stringResource(id = R.string.filters_clear_all))
        }

        // The weighted spacer pushes Clear all to the start edge and the apply button to the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        // The padding comes before the background, so the 16dp end margin stays outside the
        // rounded fill.
        TextButton(
            onClick = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.ApplyFilters) },
            modifier = Modifier
                .padding(end = 16.dp)
                .background(
                    color = st.babyli.babylist.ui.Tokens.Color.ButtonBackground,
                    shape = CircleShape
                ),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        ) {
            // The state gives the apply button its text (the count of items the filters show).
            Text(
                text = state.filteredItemText,
                color = st.babyli.babylist.ui.Tokens.Color.OnSurface
            )
        }
    }
}

@Composable
fun StoresFilter(state: RegistryFilterScreen.RegistryFilterState) {
    val stores = state.stores
    // An empty store list hides the whole section, header and select-all link included.
    if (stores.isNotEmpty()) {
        Column {
            Row {
                Header(
                    text = stringResource(id = R.string.filters_stores),
                    modifier = Modifier.weight(1f)
                )
                // Link that selects or deselects every store
                Text(
                    text = stringResource(
                        id = if (state.allStoreFiltersSelected) R.string.filters_deselect_all else R.string.filters_select_all
                    ),
                    modifier = Modifier.clickable {
                        // The flag is read again at click time and picks the same branch as the
                        // label, so the link text and its action agree. With every store selected,
                        // the link reads deselect all and sends DeselectAllStoreFilters.
                        state.onEvent(
                            if (state.allStoreFiltersSelected) RegistryFilterScreen.RegistryFilterEvent.DeselectAllStoreFilters
                            else RegistryFilterScreen.RegistryFilterEvent.SelectAllStoreFilters
                        )
                    },
                    color = st.babyli.babylist.ui.Tokens.Color.Link,
                    style = st.babyli.babylist.ui.Tokens.Typography.emphasized(st.babyli.babylist.ui.Tokens.Typography.Body)
                )
            }

            // One row per store: a 24dp circular logo from its drawable id, the name filling the
            // middle, and a checkbox at the end.
            stores.forEach { store ->
                Row(
                    modifier = Modifier.padding(vertical = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = store.storeImage),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                    )
                    Text(
                        text = store.storeName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        color = st.babyli.babylist.ui.Tokens.Color.OnSurface,
                        style = st.babyli.babylist.ui.Tokens.Typography.Body
                    )
                    // The callback passes the new checked value together with the store; it does
                    // not flip store.selected itself.
                    // The event toggles the store from its current selection.
                    Checkbox(
                        checked = store.isSelected,
                        onCheckedChange = { state.onEvent(RegistryFilterScreen.RegistryFilterEvent.StoreFilterUpdated(store)) },
                    )
                }
            }
        }
    }
}
