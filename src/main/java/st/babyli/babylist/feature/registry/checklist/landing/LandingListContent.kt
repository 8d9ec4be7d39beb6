/*
 * Renders the checklist landing's scroll list as an extension on its State and sends every tap
 * through state.eventSink as a landing Event. The header is a single lazy item holding the
 * description, progress, filter chips, the optional transfer banner and the download button. Each
 * non-hidden parent category follows as its own row. TopLevelCategoryRow decides per category
 * whether it counts as completed, which dims its image and text and hides its counts.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.Event
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.ParentCategoryUiModel
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.State
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonStyle
import unnamed.ChecklistFilter
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.appClickable
import unnamed.thenIf

/**
 * The checklist landing's list: the banner, the checklist's progress for the selected filter, the
 * filters, the transfer banner when shown, the download button and the shown parent categories,
 * each opening its subcategories.
 */
@Composable
fun State.ListContent() {
    // Named so the LazyColumn's receiver lambdas can still reach the state explicitly.
    val state = this
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { renderBanner(state.bannerState) }
        item {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = stringResource(state.descriptionRes), style = AppTypography.title)
                // With 3 of 12 subcategories completed, this reads "3 / 12".
                Text(text = "${state.completedSubcategoriesCount} / ${state.totalSubcategoriesCount}", style = AppTypography.bodySmall)
                // With no subcategories the bar stays at 0 instead of dividing 0 by 0; 3 of 12
                // gives 0.25.
                LinearProgressIndicator(
                    progress = { if (state.totalSubcategoriesCount > 0) state.completedSubcategoriesCount.toFloat() / state.totalSubcategoriesCount else 0f },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip per ChecklistFilter entry, in enum order. The chip equal to
                    // selectedFilter is marked, and each label is the filter's raw key rather than
                    // a string resource.
                    ChecklistFilter.entries.forEach { filter ->
                        FilterChip(
                            selected = filter == state.selectedFilter,
                            onClick = { state.eventSink(Event.FilterSelected(filter)) },
                            label = { Text(filter.key) },
                        )
                    }
                }
                // Both buttons only send events; the banner goes away only when a later state
                // clears showCyoaTransferBanner.
                if (state.showCyoaTransferBanner) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = { state.eventSink(Event.CyoaBannerTransferClicked) }) { Text(stringResource(R.string.cyoa_transfer_button)) }
                        TextButton(onClick = { state.eventSink(Event.CyoaBannerDismissed) }) { Text(stringResource(R.string.dismiss)) }
                    }
                }
                AppButton(text = stringResource(R.string.registry_checklist_landing_ui_text), onClick = { state.eventSink(Event.DownloadClicked) }, style = ButtonStyle.Tertiary)
            }
        }
        // Hidden categories are dropped before the rows are built, and keying by id keeps each row
        // bound to its category when the list changes.
        items(state.categories.filterNot { it.isHidden }, key = { it.id }) { category ->
            TopLevelCategoryRow(category) { state.eventSink(Event.CategoryClicked(category.id)) }
            HorizontalDivider()
        }
    }
}

@Composable
private fun TopLevelCategoryRow(category: ParentCategoryUiModel, onClick: () -> Unit) {
    // A category counts as completed only when it has at least one subcategory and all of them are
    // done, so a category with 0 of 0 is never completed and still shows its count.
    val isCompleted = category.subcategoriesCount > 0 && category.subcategoriesCompletedCount == category.subcategoriesCount
    Row(
        modifier = Modifier.fillMaxWidth().appClickable(onClick = onClick).padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.size(70.dp).padding(10.dp)) {
            // A completed category draws its image at half opacity.
            RemoteImage(category.imageUrl, null, Modifier.weight(1f).thenIf(isCompleted) { alpha(0.5f) })
            // The bar shows only for started, unfinished categories: a completionRatio of 0.4
            // draws it, while 0 or a completed category hides it.
            if (!isCompleted && category.completionRatio > 0f) {
                LinearProgressIndicator(progress = { category.completionRatio }, modifier = Modifier.fillMaxWidth())
            }
        }
        Text(
            text = category.name,
            modifier = Modifier.weight(1f).padding(start = 20.dp),
            style = AppTypography.bodyMedium,
            color = if (isCompleted) TextColors.tertiary else TextColors.primary,
        )
        // The count passes subcategoriesCompletedCount and subcategoriesCount as the string's two
        // format arguments, and is left out once the category is completed.
        if (!isCompleted) {
            Text(
                text = stringResource(R.string.gift_tracker_presenter_text, category.subcategoriesCompletedCount, category.subcategoriesCount),
                style = AppTypography.bodyMedium.copy(color = TextColors.secondary),
            )
        }
    }
}
