/*
 * Draws the screen for reordering and managing registry categories: a scaffold whose body stacks a
 * header with an add button above a drag-and-drop list of category cards. Each user action (back,
 * add, drop, delete, open) becomes an OrganizeCategoryScreen.Event sent through the state's
 * eventSink. These composables keep no state of their own and only render what State provides, so
 * every change has to come back as a new State.
 */
package st.babyli.babylist.feature.registry.organize.category

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BlScaffold as AppScaffold
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.AppColors
import unnamed.DragAndDropLazyColumn
import unnamed.LoadingDialog
import unnamed.TextColors
import unnamed.emphasized

/**
 * Round 32 dp button with an arrow pointing toward the end of the row: left in right-to-left
 * layouts, right otherwise. The icon has no content description, so the button offers no spoken
 * label of its own.
 */
@Composable
internal fun CardAction(
    onClick: () -> Unit,
    modifier: Modifier,
    isRtl: Boolean,
) {
    // The background is given its own CircleShape because it comes before clip in the chain, and
    // clip affects only what is drawn after it.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(32.dp)
            .background(AppColors.background.secondary, CircleShape)
            .clip(CircleShape),
    ) {
        Icon(
            imageVector = if (isRtl) Icons.Filled.KeyboardArrowLeft else Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}

/**
 * Lays the categories out in a reorderable column, 12 dp apart inside 16 dp of padding. Rows are
 * keyed by category id rather than by index, and the cast in the key lambda throws
 * ClassCastException if an item is not a RegistryCategory.
 */
@Composable
internal fun CategoriesList(state: OrganizeCategoryScreen.State) {
    DragAndDropLazyColumn(
        modifier = Modifier.fillMaxSize(),
        items = state.categories,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        contentPadding = PaddingValues(16.dp),
        key = { (it as RegistryCategory).id },
        onDrop = { from, to ->
            state.eventSink(OrganizeCategoryScreen.Event.MoveCategory(from, to))
        },
        itemContent = { _, category, _ ->
            CategoryCard(
                modifier = Modifier.fillMaxWidth(),
                category = category as RegistryCategory,
                eventSink = state.eventSink,
            )
        },
    )
}

/**
 * Strip above the list with the drag hint and a small tertiary button for adding a category. The
 * button is never shown loading.
 */
@Composable
internal fun OrganizeCategoriesHeader(state: OrganizeCategoryScreen.State) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background.secondary),
    ) {
        Text(
            text = stringResource(R.string.drag_to_reorder_description),
            style = AppTypography.bodyMedium.emphasized().copy(color = TextColors.secondary),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically),
        )
        AppButton(
            text = stringResource(R.string.registry_add_category_title_new),
            style = ButtonStyle.Tertiary,
            size = ButtonSize.Small,
            onClick = { state.eventSink(OrganizeCategoryScreen.Event.AddCategoryClicked) },
            isLoading = false,
        )
    }
}

/**
 * Entry composable of the screen. The system back gesture and the toolbar navigation button send
 * the same OnBackPressed event, so one handler serves both.
 */
@Composable
internal fun OrganizeCategoryUi(
    modifier: Modifier,
    state: OrganizeCategoryScreen.State,
) {
    BackHandler {
        state.eventSink(OrganizeCategoryScreen.Event.OnBackPressed)
    }

    // While loading, LoadingDialog is drawn in addition to the scaffold, not instead of it, so the
    // list stays composed underneath.
    if (state.isLoading) {
        LoadingDialog()
    }
    AppScaffold(
        title = stringResource(R.string.organize_categories),
        modifier = modifier,
        onNavigationClick = { state.eventSink(OrganizeCategoryScreen.Event.OnBackPressed) },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
            ) {
                OrganizeCategoriesHeader(state)
                CategoriesList(state)
            }
        },
    )
}

/**
 * One category of the list: its title and item count, a delete action and the arrow that opens its
 * items.
 */
@Composable
internal fun CategoryCard(
    modifier: Modifier,
    category: RegistryCategory,
    eventSink: (OrganizeCategoryScreen.Event) -> Unit,
) {
    Row(
        modifier = modifier
            .background(AppColors.background.primary)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title column all remaining width, which pushes the delete and arrow
        // buttons to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = category.title, style = AppTypography.bodyMedium.emphasized())
            // The count is shown as a bare number with no label.
            Text(text = category.getItemCount().toString(), style = AppTypography.bodySmall.copy(color = TextColors.secondary))
        }
        // The card does not remove itself. It only emits DeleteCategoryClicked with the whole
        // category, and the handler of that event decides what happens.
        IconButton(onClick = { eventSink(OrganizeCategoryScreen.Event.DeleteCategoryClicked(category)) }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
        }
        CardAction(
            onClick = { eventSink(OrganizeCategoryScreen.Event.CategoryClicked(category)) },
            modifier = Modifier,
            isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl,
        )
    }
}
