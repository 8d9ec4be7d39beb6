/*
 * Shows the category picker as a fully expanded modal bottom sheet with one button per registry
 * category, and the item's current category shaded and in bold. Every tap and dismissal goes to
 * the presenter through state.eventSink, so this composable holds no selection logic of its own.
 * It scrolls the list once on entry and shows a loading dialog while state.loading is true.
 */
package st.babyli.babylist.feature.registry.organize.items.choosecategory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AppColors
import unnamed.AppTypography as AppTextStyles
import unnamed.bold
import unnamed.LoadingDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrganizeItemsChooseCategoryContent(state: OrganizeItemsChooseCategoryOverlayScreen.State) {
    val lazyListState: LazyListState = rememberLazyListState()

    // Bring the item's current category into view when the sheet opens.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once when this composable enters composition, so it uses
        // the index from the first state only. A null index means the item's category is not in
        // the list, and the list stays at the top.
        state.currentCategoryIndex?.let { index ->
            lazyListState.scrollToItem(index)
        }
    }

    // Skipping the partially expanded stop makes the sheet open straight to full height and
    // collapse straight to dismissed.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { state.eventSink(OrganizeItemsChooseCategoryOverlayScreen.Event.Dismiss) },
        sheetState = sheetState,
        containerColor = AppColors.surface.primary,
    ) {
        Column {
            LazyColumn(state = lazyListState) {
                items(state.categories) { category: RegistryCategory ->
                    val isSelected: Boolean = category.id == state.regItemCategoryId
                    Button(
                        onClick = { state.eventSink(OrganizeItemsChooseCategoryOverlayScreen.Event.CategorySelected(category)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 40.dp)
                            .background(
                                color = if (isSelected) AppColors.surface.secondary else AppColors.surface.primary,
                                shape = RectangleShape
                            )
                            .align(Alignment.CenterHorizontally),
                    ) {
                        Text(
                            text = category.title,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = if (isSelected) AppTextStyles.body.bold() else AppTextStyles.body
                        )
                    }
                }
            }
        }
    }

    // Drawn outside the sheet so it covers the sheet once the presenter sets loading after a
    // different category is picked.
    if (state.loading) {
        LoadingDialog()
    }
}
