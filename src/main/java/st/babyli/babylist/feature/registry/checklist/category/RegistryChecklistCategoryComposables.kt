/*
 * Builds the Compose UI for one registry checklist category: a header with the category name,
 * completion text, an action icon and optional filter chips, then a lazy list of subcategory rows,
 * banners and hidden subcategories. Every user action is sent back as an event, either through the
 * screen state's eventSink or through a row's DropdownMenuState sink. Apart from the list's scroll
 * state, the composables keep no state of their own. Each subcategory row combines a completion
 * button, an essential badge, a strip of registered-item thumbnails and an overflow menu.
 * categoryItems holds three fixed category rows built from ChecklistSub values.
 */
package st.babyli.babylist.feature.registry.checklist.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthbanner.HealthBannerUi
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ChecklistFilter
import unnamed.ChecklistSub
import unnamed.DropdownMenuState
import unnamed.HorizontalSpacer
import unnamed.RegItem
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.appClickable
import unnamed.bold
import unnamed.emphasized

/**
 * Three CategoryRow entries under parentId 1. The first is complete with three registered items,
 * so its strip shows one thumbnail and a "more" tile for 2. The second is incomplete with no
 * regItems, so its row shows no strip. The third has one item, so it gets a thumbnail and no count
 * tile.
 */
val categoryItems: PersistentList<RegistryChecklistCategoryScreen.State.Row> = persistentListOf(
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            id = 8,
            name = "Baby Monitor",
            isComplete = true,
            isEssential = true,
            parentId = 1,
            catalogCategoryId = 431,
            storeSlug = "shop-all-monitors",
            searchTerm = "Baby Monitor",
            storeUrl = "https://www.store.example/store/shop-all-monitors",
            regItems = persistentListOf(
                RegItem(
                    id = 619794442,
                    thumbnail = "https://images.store.example/image/fguimxbkabgrajikg5kd.jpg",
                ),
                RegItem(
                    id = 640754007,
                    thumbnail = "https://images.store.example/image/l6f1ofrxwcfwyyrqvcdl.jpg",
                ),
                RegItem(
                    id = 697307955,
                    thumbnail = "https://images.store.example/image/fjwcpx6rvnil5yzyqgev.jpg",
                ),
            ),
        ),
    ),
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            id = 2,
            name = "Bassinet or Bedside Sleeper",
            isComplete = false,
            isEssential = true,
            parentId = 1,
            catalogCategoryId = 103,
            storeSlug = "bassinets-and-bedside-sleepers",
            searchTerm = "Bassinet or Bedside Sleeper",
            storeUrl = "https://www.store.example/store/bassinets-and-bedside-sleepers",
        ),
    ),
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            id = 3,
            name = "Crib",
            isComplete = true,
            isEssential = true,
            parentId = 1,
            catalogCategoryId = 50,
            storeSlug = "cribs",
            searchTerm = "Crib",
            storeUrl = "https://www.store.example/store/cribs",
            regItems = persistentListOf(
                RegItem(
                    id = 640765655,
                    thumbnail = "https://images.store.example/image/bhdyk5glcu29kagndi5u.jpg",
                ),
            ),
        ),
    ),
)

/**
 * Shows a check icon and disables itself when checked, so taps on a complete subcategory's button
 * are ignored. When unchecked it shows a plus and forwards taps to onClick.
 */
@Composable
fun AddButton(
    checked: Boolean,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        enabled = !checked,
        content = { Icon(if (checked) Icons.Filled.Check else Icons.Filled.Add, contentDescription = null) }
    )
}

/**
 * The header sits above the list, and the list takes the remaining height through weight(1f), so
 * only the rows scroll.
 */
@Composable
fun ChecklistCategoryContent(
    category: RegistryChecklistCategoryScreen.State
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background.secondary),
    ) {
        // The header's action icon is wired here to send DownloadClicked.
        PageHeader(
            category = category,
            onActionClick = { category.eventSink(RegistryChecklistCategoryScreen.Event.DownloadClicked) }
        )
        // The remembered list state keeps the scroll position across recompositions of this
        // content.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            state = listState,
        ) {
            checklistRows(category)
        }
    }
}

/**
 * The subcategory rows and banners, then the hidden subcategories under their header; each row
 * sends its event through the state's sink.
 */
fun LazyListScope.checklistRows(category: RegistryChecklistCategoryScreen.State) {
    // Keys come from each row's key. Both items calls feed the same LazyColumn, so these keys must
    // not collide with the hidden rows' keys, or Compose rejects the duplicate.
    items(category.rows, key = { it.key }) { row ->
        when (row) {
            is RegistryChecklistCategoryScreen.State.Row.CategoryRow -> SubcategoryRow(
                row.subcategory, row.dropdownMenuState, ScreenEventAction(category, row), DetailEventAction(category, row),
            )
            is RegistryChecklistCategoryScreen.State.Row.HealthBannerRow -> HealthBannerUi(state = row.state)
            // FsaHsaBannerRow is matched as a single object with no data of its own. Its button
            // action is built from the screen state alone.
            RegistryChecklistCategoryScreen.State.Row.FsaHsaBannerRow -> FsaHsaBanner(HealthBannerAction(category))
        }
    }
    // Hidden rows always follow all visible rows. A Header shows the hidden count, and each hidden
    // category gets an action built from the state and that row.
    items(category.hiddenCategoryRows, key = { it.key }) { row ->
        when (row) {
            is RegistryChecklistCategoryScreen.State.HiddenCategoryRow.Header -> HiddenCategoriesHeader(row.hiddenCount)
            is RegistryChecklistCategoryScreen.State.HiddenCategoryRow.HiddenCategory ->
                HiddenSubcategoryRow(row, ItemEventAction(category, row))
        }
    }
}

@Composable
fun FsaHsaBanner(
    onClick: () -> Unit
) {
    // Background is applied before both paddings, so it fills the whole banner. The two paddings
    // add up: 16dp here plus 16/16/16/8 on the Column insets the text by 32dp at start, top and
    // end, and by 24dp at the bottom.
    val modifier = Modifier
        .background(AppColors.background.secondary)
        .padding(16.dp)
    val title = stringResource(R.string.fsa_hsa_title)
    val body = stringResource(R.string.fsa_hsa_body)
    val bodyStyle = AppTypography.body
    Column(
        modifier.padding(PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Title and body share the body style and accent colour; only the title is bold.
        Text(title, style = bodyStyle.bold().copy(color = AppColors.accent.main))
        Text(body, style = bodyStyle.copy(color = AppColors.accent.main))
        // Only the button is clickable, so taps on the text do nothing.
        AppButton(text = stringResource(R.string.registry_checklist_category_ui), onClick = onClick, style = ButtonStyle.Secondary)
    }
}

@Composable
fun HiddenCategoriesHeader(count: Int) {
    // The count is formatted into the string resource first. The whole result is then uppercased
    // with the current platform locale, so that locale's casing rules apply.
    Text(
        text = stringResource(R.string.hidden_categories_header, count).uppercase(Locale.current.platformLocale),
        modifier = Modifier
            .background(AppColors.background.secondary)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        color = TextColors.secondary,
        style = AppTypography.caption.bold(),
    )
}

/**
 * The whole row and the Restore button both call onUnhide, so a tap anywhere on the row restores
 * the category.
 */
@Composable
fun HiddenSubcategoryRow(
    category: RegistryChecklistCategoryScreen.State.HiddenCategoryRow.HiddenCategory,
    onUnhide: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(AppColors.background.primary)
            .fillMaxWidth()
            .appClickable(onClick = onUnhide)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take the free width and pushes the button to the end. The
        // secondary text colour sets the hidden rows apart from the visible ones.
        Text(
            text = category.name,
            modifier = Modifier.weight(1f),
            style = AppTypography.body.bold().copy(color = TextColors.secondary),
        )
        AppButton(
            text = stringResource(R.string.hidden_category_restore),
            style = ButtonStyle.Tertiary,
            size = ButtonSize.Small,
            onClick = onUnhide,
        )
    }
}

/**
 * Emits several siblings into the caller's Column: the title row, then either filter chips or a
 * spacer, then a divider.
 */
@Composable
fun PageHeader(
    category: RegistryChecklistCategoryScreen.State,
    onActionClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets long names or completion text wrap, keeping the icon at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = category.categoryName,
                style = AppTypography.title.bold()
            )
            VerticalSpacer(4.dp)
            Text(
                text = category.completionText,
                style = AppTypography.caption.emphasized(TextColors.primary)
            )
        }

        HorizontalSpacer(6.dp)
        // The icon has no content description; its tap goes straight to onActionClick.
        IconButton(onClick = onActionClick) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
    }

    // When the segmented controls are off, a 20dp spacer keeps a gap above the divider in their
    // place.
    if (category.showSegmentedControls) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per ChecklistFilter entry, in declaration order. A chip is selected when
            // its entry equals selectedFilter, and tapping sends FilterSelected for that entry.
            // The label shows filter.key as it stands.
            ChecklistFilter.entries.forEach { filter ->
                FilterChip(
                    selected = filter == category.selectedFilter,
                    onClick = { category.eventSink(RegistryChecklistCategoryScreen.Event.FilterSelected(filter)) },
                    label = { Text(filter.key) },
                )
            }
        }
    } else {
        VerticalSpacer(20.dp)
    }

    HorizontalDivider(color = AppColors.border.primary)
}

/**
 * The Box anchors the DropdownMenu to the icon. Expansion is owned entirely by dropdownMenuState:
 * the icon only calls onClick, dismissing sends CloseMenu, and the menu opens only when the
 * state's expanded becomes true.
 */
@Composable
fun SubcategoryDropdownMenuButton(
    subcategoryName: String,
    dropdownMenuState: DropdownMenuState,
    onClick: () -> Unit
) = Box {
    // The subcategory name is used as the content description, which tells the overflow buttons of
    // different rows apart for screen readers.
    IconButton(onClick = onClick) { Icon(Icons.Filled.MoreVert, contentDescription = subcategoryName) }
    DropdownMenu(
        expanded = dropdownMenuState.expanded,
        onDismissRequest = { dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.CloseMenu) },
    ) {
        // Menu items come from the state, and each is titled by its string resource. A tap sends
        // OnClickItem with that item; closing the menu afterwards is left to the state.
        dropdownMenuState.items.forEach { item ->
            DropdownMenuItem(
                text = { Text(stringResource(item.titleRes)) },
                onClick = { dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(item)) },
            )
        }
    }
}

/**
 * The whole strip is one clickable button whose click label includes the item count. It shows at
 * most two tiles: the first item's thumbnail and a count of the rest. Four items give one
 * thumbnail and a "3" tile. An empty list draws no tiles, which SubcategoryRow prevents by
 * skipping the call.
 */
@Composable
fun SubcategoryRegItems(
    items: List<RegItem>,
    onItemClick: () -> Unit
) {
    val shape = AppShapes.small
    Row(
        modifier = Modifier
            .clip(shape)
            .clickable(
                role = Role.Button,
                onClickLabel = stringResource(R.string.on_click_label, items.size),
                onClick = onItemClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
    ) {
        // The thumbnail and the count tile share this 48dp clipped, shaded modifier so they match
        // in size and shape.
        val thumbnailModifier = Modifier
            .size(48.dp)
            .clip(shape)
            .background(AppColors.surface.secondary)
        // Only the first item's thumbnail is loaded, and only the image tile gets a border.
        items.firstOrNull()?.let { item ->
            RemoteImage(
                model = item.thumbnail,
                contentDescription = null,
                modifier = thumbnailModifier.border(1.dp, AppColors.border.subtle, shape),
                contentScale = ContentScale.Fit,
            )
        }
        // The count tile appears only for two or more items, showing the number beyond the first.
        if (items.size > 1) {
            Box(
                modifier = thumbnailModifier,
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.more_items, items.size - 1),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body.bold().copy(color = TextColors.tertiary),
                )
            }
        }
    }
}

/**
 * The row tap and AddButton share onRowClick. Once the subcategory is complete, AddButton is
 * disabled, but tapping the row still fires onRowClick. Thumbnails use onRegItemsClick, and the
 * overflow icon opens the menu by sending OpenMenu with this subcategory.
 */
@Composable
fun SubcategoryRow(
    subcategory: ChecklistSub,
    dropdownMenuState: DropdownMenuState,
    onRowClick: () -> Unit,
    onRegItemsClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onRowClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AddButton(
            checked = subcategory.isComplete,
            onClick = onRowClick
        )
        HorizontalSpacer(16.dp)
        // weight(1f) gives the name column all free width, keeping the thumbnails and menu icon at
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = subcategory.name,
                style = AppTypography.body.bold().copy(color = TextColors.primary)
            )
            // The essential badge, an icon and a label in accent colour, appears only for
            // essential subcategories.
            if (subcategory.isEssential) {
                VerticalSpacer(4.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(R.drawable.icon_essential), contentDescription = null)
                    HorizontalSpacer(4.dp)
                    Text(
                        text = stringResource(R.string.essential),
                        style = AppTypography.caption.emphasized(AppColors.accent.main)
                    )
                }
            }
        }
        // Guarding on isNotEmpty avoids an empty but clickable thumbnail strip.
        if (subcategory.regItems.isNotEmpty()) SubcategoryRegItems(subcategory.regItems, onRegItemsClick)

        SubcategoryDropdownMenuButton(
            subcategoryName = subcategory.name,
            dropdownMenuState = dropdownMenuState,
            onClick = { dropdownMenuState.eventSink(DropdownMenuState.DropdownMenuEvent.OpenMenu(subcategory)) },
        )
    }
    // The divider is a sibling after the Row, inset 16dp on both sides, so each lazy item draws
    // its own separator below it.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.border.subtle,
    )
}
