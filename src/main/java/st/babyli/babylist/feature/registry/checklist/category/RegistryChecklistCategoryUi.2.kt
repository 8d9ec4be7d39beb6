package st.babyli.babylist.feature.registry.checklist.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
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
import st.babyli.babylist.design.util.onLazyItemsFirstVisible
import st.babyli.babylist.feature.registry.checklist.landing.LandingActionButton
import unnamed.ActionButton
import unnamed.AppShapes
import unnamed.BannerAction
import unnamed.BrandPalette
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ChecklistSub
import unnamed.ContentBanner
import unnamed.DesignColors
import unnamed.DropdownMenuState
import unnamed.HorizontalSpacer
import unnamed.ImageItem
import unnamed.ImageTint
import unnamed.OverlayColors
import unnamed.PlaceholderControl
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.TypeScale
import unnamed.VerticalSpacer
import unnamed.accented
import unnamed.bold
import unnamed.dropdownMenuButton
import unnamed.themedClickable

/**
 * These are three fixed rows for display. The second entry passes one argument fewer than the
 * others, so it uses ChecklistSub's default for the last parameter.
 */
val categoryItems: PersistentList<RegistryChecklistCategoryScreen.State.Row> = persistentListOf(
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            8,
            "Baby Monitor",
            true,
            true,
            1,
            431,
            "shop-all-monitors",
            "Baby Monitor",
            "https://www.store.example/store/shop-all-monitors",
            persistentListOf(
                ImageItem(
                    id = 619794442,
                    url = "https://images.store.example/image/fguimxbkabgrajikg5kd.jpg",
                ),
                ImageItem(
                    id = 640754007,
                    url = "https://images.store.example/image/l6f1ofrxwcfwyyrqvcdl.jpg",
                ),
                ImageItem(
                    id = 697307955,
                    url = "https://images.store.example/image/fjwcpx6rvnil5yzyqgev.jpg",
                ),
            ),
        ),
    ),
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            2,
            "Bassinet or Bedside Sleeper",
            false,
            true,
            1,
            103,
            "bassinets-and-bedside-sleepers",
            "Bassinet or Bedside Sleeper",
            "https://www.store.example/store/bassinets-and-bedside-sleepers",
        ),
    ),
    RegistryChecklistCategoryScreen.State.Row.CategoryRow(
        ChecklistSub(
            3,
            "Crib",
            true,
            true,
            1,
            50,
            "cribs",
            "Crib",
            "https://www.store.example/store/cribs",
            persistentListOf(
                ImageItem(
                    id = 640765655,
                    url = "https://images.store.example/image/bhdyk5glcu29kagndi5u.jpg",
                ),
            ),
        ),
    ),
)

/**
 * The add control for a subcategory. It shows the checked look and stops taking clicks once
 * checked is true.
 */
@Composable
fun AddButton(
    checked: Boolean,
    onClick: () -> Unit
) {
    // A completed subcategory disables this button. Clicks on the rest of the row still reach
    // onRowClick through the row's own clickable.
    IconButton(
        onClick = onClick,
        enabled = !checked,
        content = { AddButtonContent(checked = checked) }
    )
}

@Composable
fun ChecklistCategoryContent(
    category: RegistryChecklistCategoryScreen.State
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignColors.Background.secondary),
    ) {
        PageHeader(
            category = category,
            onActionClick = { category.onHeaderActionClick() }
        )
        // The same state object has to reach both the visibility modifier and the LazyColumn.
        // Otherwise first-visible indexes would be read from a list that never scrolls.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .onLazyItemsFirstVisible(listState) { index -> category.onItemFirstVisible(index) },
            state = listState,
        ) {
            checklistRows(category)
        }
    }
}

@Composable
fun FsaHsaBanner(
    onClick: () -> Unit
) {
    // This outer padding sits outside the banner. The banner's own contentPadding spaces its text
    // and actions.
    val modifier = Modifier
        .background(DesignColors.Background.secondary)
        .padding(16.dp)
    val title = stringResource(R.string.fsa_hsa_title)
    val body = stringResource(R.string.fsa_hsa_body)
    val bodyStyle = TypeScale.body
    ContentBanner(
        modifier,
        body,
        title,
        bodyStyle.bold().copy(color = BrandPalette.colors.primary),
        bodyStyle.copy(color = BrandPalette.colors.primary),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        actions = persistentListOf(
            BannerAction.Button(stringResource(2132019048), onClick, ButtonStyle.Secondary),
        ),
    )
}

@Composable
fun HiddenCategoriesHeader(count: Int) {
    Text(
        text = stringResource(R.string.hidden_categories_header, count).uppercase(Locale.current.platformLocale),
        modifier = Modifier
            .background(DesignColors.Background.secondary)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        color = TextColors.Default.muted,
        style = TypeScale.caption.bold(),
    )
}

@Composable
fun HiddenSubcategoryRow(
    category: RegistryChecklistCategoryScreen.State.HiddenCategoryRow.HiddenCategory,
    onUnhide: () -> Unit,
) {
    // The clickable comes before the padding, so the padded area also unhides. The restore button
    // calls the same onUnhide.
    Row(
        modifier = Modifier
            .background(DesignColors.Background.primary)
            .fillMaxWidth()
            .themedClickable(onClick = onUnhide)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = category.name,
            modifier = Modifier.weight(1f),
            style = TypeScale.body.bold().copy(color = TextColors.Default.muted),
        )
        ActionButton(
            text = stringResource(R.string.hidden_category_restore),
            style = ButtonStyle.Tertiary,
            size = ButtonSize.Small,
            onClick = onUnhide,
        )
    }
}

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
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = category.categoryName,
                style = TypeScale.title.bold()
            )
            VerticalSpacer(4.dp)
            Text(
                text = category.completionText,
                style = TypeScale.caption.accented(TextColors.Default.primary)
            )
        }

        HorizontalSpacer(6.dp)

        LandingActionButton(onClick = onActionClick)
    }

    // When there is no filter control, a fixed 20dp gap keeps the divider at a similar distance
    // below the title block.
    if (category.showSegmentedControls) {
        PlaceholderControl(category.selectedFilter) { category.onFilterSelected(it) }
    } else {
        VerticalSpacer(20.dp)
    }

    HorizontalDivider(color = DesignColors.Border.Default.primary)
}

@Composable
fun SubcategoryDropdownMenuButton(
    subcategoryName: String,
    dropdownMenuState: DropdownMenuState,
    onClick: () -> Unit
) = dropdownMenuButton(
    dropdownMenuState = dropdownMenuState,
    onClick = onClick,
    content = { dropdownMenuLabel(subcategoryName) }
)

@Composable
fun SubcategoryRegItems(
    items: List<ImageItem>,
    onItemClick: () -> Unit
) {
    // One shape clips the tappable area, clips each thumbnail and draws the image border, so the
    // ripple and the tiles keep matching corners.
    val shape = AppShapes.small
    Row(
        modifier = Modifier
            .clip(shape)
            .themedClickable(
                role = Role.Button,
                onClickLabel = stringResource(2132017639, items.size),
                onClick = onItemClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
    ) {
        val thumbnailModifier = Modifier
            .size(48.dp)
            .clip(shape)
            .background(DesignColors.Fill.secondary)
        // Only the first item gets a thumbnail, and an empty list draws no image. The border goes
        // on the image tile only, not on the count tile.
        items.firstOrNull()?.let { item ->
            RemoteImage(
                url = item.url,
                contentDescription = null,
                modifier = thumbnailModifier.border(1.dp, DesignColors.Border.Default.secondary, shape),
                contentScale = ContentScale.Fit,
                colorFilter = ImageTint(3, OverlayColors.scrim),
            )
        }
        // The count tile stands in for every item after the first. With three items it shows a
        // count of 2 next to the first thumbnail.
        if (items.size > 1) {
            Box(
                modifier = thumbnailModifier,
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.more_items, items.size - 1),
                    textAlign = TextAlign.Center,
                    style = TypeScale.body.bold().copy(color = TextColors.Default.tertiary),
                )
            }
        }
    }
}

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
            .themedClickable(onClick = onRowClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This shares onRowClick with the row, so tapping the button or the row does the same
        // thing while the subcategory is incomplete.
        AddButton(
            checked = subcategory.isComplete,
            onClick = onRowClick
        )
        HorizontalSpacer(16.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = subcategory.name,
                style = TypeScale.body.bold().copy(color = TextColors.Default.primary)
            )
            if (subcategory.isEssential) {
                VerticalSpacer(4.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painter = painterResource(R.drawable.icon_essential), contentDescription = null)
                    HorizontalSpacer(4.dp)
                    Text(
                        text = stringResource(R.string.essential),
                        style = TypeScale.caption.accented(BrandPalette.colors.primary)
                    )
                }
            }
        }
        // The thumbnails and their click target are left out when there are no items, so the
        // dropdown button sits right after the name column.
        if (subcategory.regItems.isNotEmpty()) SubcategoryRegItems(subcategory.regItems, onRegItemsClick)

        SubcategoryDropdownMenuButton(
            subcategoryName = subcategory.name,
            dropdownMenuState = dropdownMenuState,
            onClick = { dropdownMenuState.show(subcategory) },
        )
    }
    // The divider is inset 16dp on both sides to line up with the row's horizontal padding.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = DesignColors.Border.Default.secondary,
    )
}
