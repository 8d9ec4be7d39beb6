/*
 * Renders the checklist add-item screen from a RegistryChecklistAddItemScreen.State: a fixed
 * heading with the category name, then a scrolling column of store rows, a tutorial card and a
 * search field. Every click or search is turned into a RegistryChecklistAddItemEvent and handed to
 * state.eventSink. The only state kept here is the search field's text. ChecklistAddItemList walks
 * state.stores and hands each entry to StoreRow, which picks a label, icon and event per
 * StoreSelection variant and lets StoreRowContent draw the row.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.HorizontalSpacer
import unnamed.SearchField
import unnamed.SearchFieldSize
import unnamed.SearchFieldStyle
import androidx.compose.material3.Text
import unnamed.VerticalSpacer
import unnamed.emphasized
import unnamed.rippleClickable
import unnamed.withColor
import st.babyli.babylist.R

@Composable
fun ChecklistAddItemContent(
    state: RegistryChecklistAddItemScreen.State
) {
    // The heading sits outside the scrolling column, so it stays in place while the list below it
    // scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        Heading(text = state.checklistCategoryName)
        ChecklistAddItemList(state = state)
    }
}

@Composable
fun ChecklistAddItemList(
    state: RegistryChecklistAddItemScreen.State
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxWidth()
    ) {
        VerticalSpacer(20.dp)
        // The lowercase category name is formatted into the subheading's string resource.
        Subheading(text = stringResource(R.string.registry_checklist_add_item_ui_text, state.checklistCategoryNameLowercase))
        VerticalSpacer(16.dp)

        // Rows follow the order of state.stores, and a divider follows every row, including the
        // last. An empty list shows no rows, so the tutorial card comes right after the
        // subheading.
        state.stores.forEach { selection ->
            StoreRow(
                selection = selection,
                listStoreName = state.checklistCategoryNameLowercase,
                state = state
            )
            HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
        }

        VerticalSpacer(8.dp)
        // ShowMeHow and SearchBar both place their own top spacing, so no spacer is needed between
        // them here.
        ShowMeHow(onClick = { state.eventSink(RegistryChecklistAddItemEvent.ShareTutorialClicked) })
        SearchBar(onSearch = { query -> state.eventSink(RegistryChecklistAddItemEvent.SearchPerformed(query)) })
    }
}

/**
 * This emits its spacers, subheading and field straight into the caller's Column, with no
 * container of its own.
 */
@Composable
fun SearchBar(onSearch: (String) -> Unit) {
    VerticalSpacer(32.dp)
    Subheading(text = stringResource(R.string.registry_checklist_add_item_ui_text_0763))
    VerticalSpacer(8.dp)
    // The typed text lives only in this remembered state and is not part of State. It reaches the
    // event sink only when a search is submitted, and it is sent as typed, even if empty.
    var searchText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    SearchField(
        modifier = Modifier.padding(horizontal = 16.dp),
        size = SearchFieldSize.Medium,
        style = SearchFieldStyle.Inverted,
        value = searchText,
        placeholder = stringResource(R.string.registry_checklist_add_item_ui_placeholder),
        onClear = { searchText = "" },
        onSearch = {
            focusManager.clearFocus()
            onSearch(searchText)
        },
        onValueChange = { searchText = it },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
    )
    VerticalSpacer(24.dp)
}

@Composable
fun ShowMeHow(onClick: () -> Unit) {
    VerticalSpacer(32.dp)
    Subheading(text = stringResource(R.string.registry_checklist_add_item_ui_text_0767))
    VerticalSpacer(8.dp)
    // Modifier order matters here. The first padding makes the outer margin, clip rounds the
    // corners, the rectangular background is painted inside that clip so it looks rounded, and the
    // last padding insets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(AppShapes.medium)
            .background(AppColors.background.secondary, RectangleShape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.registry_checklist_add_item_ui_painter),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(110.dp)
                .align(Alignment.CenterVertically)
        )
        HorizontalSpacer(16.dp)
        Column {
            Text(
                text = stringResource(R.string.registry_checklist_add_item_ui_text_0765),
                color = AppColors.text.secondary,
                style = AppTypography.body
            )
            VerticalSpacer(16.dp)
            // The button and the tutorial text share a column to the right of the 110dp image.
            AppButton(
                text = stringResource(R.string.registry_checklist_add_item_ui_text_0766),
                style = ButtonStyle.Secondary,
                size = ButtonSize.Small,
                onClick = { onClick() }
            )
        }
    }
}

@Composable
fun StoreRow(
    selection: RegistryChecklistAddItemScreen.StoreSelection,
    listStoreName: String,
    state: RegistryChecklistAddItemScreen.State
) {
    // Each branch sends the click event of its selection. Only the Google row uses
    // listStoreName; the Babylist row always uses a fixed label and icon.
    when (selection) {
        is RegistryChecklistAddItemScreen.StoreSelection.Babylist -> {
            StoreRowContent(
                storeName = AnnotatedString(stringResource(R.string.registry_checklist_add_item_ui)),
                storeIcon = R.drawable.store_icon_026f,
                onClick = { state.eventSink(RegistryChecklistAddItemEvent.BabylistShopClicked(selection.categorySlug)) }
            )
        }
        is RegistryChecklistAddItemScreen.StoreSelection.ExternalStore -> {
            StoreRowContent(
                storeName = AnnotatedString(selection.name),
                storeIcon = selection.logoResId,
                onClick = { state.eventSink(RegistryChecklistAddItemEvent.ExternalStoreClicked(selection.searchUrl, selection.name, selection.searchTerm)) }
            )
        }
        is RegistryChecklistAddItemScreen.StoreSelection.Google -> {
            val style = AppTypography.caption
            val primary = AppColors.text.primary
            val label = stringResource(R.string.registry_checklist_add_item_ui_0762, listStoreName)
            // indexOf returns -1 when the name is missing from the label; coerceAtLeast(0) turns
            // that into 0.
            val start = label.indexOf(listStoreName).coerceAtLeast(0)
            // When the name is missing, start and end are both 0. The first two pieces are then
            // empty and the whole label is drawn in the plain style. An empty listStoreName also
            // gives 0 and 0. For example, with the label "Search Google for strollers" and the
            // name "strollers", start is 18 and end is 27.
            val end = if (label.contains(listStoreName)) start + listStoreName.length else 0
            StoreRowContent(
                // The store name inside the label is shown with the emphasized style.
                storeName = buildAnnotatedString {
                    // Because 0 <= start <= end <= label.length, the three substrings rebuild the
                    // full label. Only the first match of the name gets the emphasized style.
                    withStyle(style.withColor(primary).toSpanStyle()) { append(label.substring(0, start)) }
                    withStyle(style.emphasized().copy(color = primary).toSpanStyle()) { append(label.substring(start, end)) }
                    withStyle(style.withColor(primary).toSpanStyle()) { append(label.substring(end)) }
                },
                storeIcon = R.drawable.store_icon,
                onClick = { state.eventSink(RegistryChecklistAddItemEvent.GoogleClicked(selection.searchUrl, selection.searchTerm)) }
            )
        }
    }
}

@Composable
fun StoreRowContent(
    storeName: AnnotatedString,
    storeIcon: Int,
    onClick: () -> Unit
) {
    // rippleClickable comes before padding, so both the touch area and the ripple include the 16dp
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = { onClick() })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the icon and name take the leftover width, and SpaceBetween keeps the
        // Next arrow at the trailing edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(storeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
            )
            HorizontalSpacer(12.dp)
            Text(
                text = storeName,
                color = AppColors.text.primary,
                style = AppTypography.label.emphasized()
            )
            // This spacer keeps a gap between a long name and the arrow.
            HorizontalSpacer(10.dp)
        }
        AppIcons.Next(
            modifier = Modifier.size(24.dp),
            tint = AppColors.icon.primary
        )
    }
}

@Composable
fun Heading(text: String) {
    // The heading text and its divider are emitted as siblings into the caller's layout.
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        style = AppTypography.title.emphasized()
    )
    HorizontalDivider(color = AppColors.border.divider)
}

@Composable
fun Subheading(text: String) {
    // The 16dp horizontal padding lines subheadings up with the search field and tutorial card.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.text.secondary,
        style = AppTypography.label.emphasized()
    )
}
