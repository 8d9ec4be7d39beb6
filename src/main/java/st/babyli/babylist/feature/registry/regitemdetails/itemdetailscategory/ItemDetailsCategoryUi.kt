/*
 * Renders the category dropdown from the presenter's UiState and forwards each pick to eventSink
 * as a CategorySelected event. Nothing is shown when the category cannot be changed.
 */
package st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.CategoryDropdown

@Composable
fun ItemDetailsCategoryUi(
    state: ItemDetailsCategoryScreen.UiState,
    modifier: Modifier = Modifier
) {
    // Returning early emits no UI at all, so no padding or title takes up space.
    if (!state.canChangeCategory) return
    CategoryDropdown(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        titleText = stringResource(R.string.registry_item_category_title),
        categoryOptions = state.categoryOptions,
        quantityTitleOverride = stringResource(R.string.registry_category_favorites_title),
        selectedCategoryOption = state.selectedCategoryOption,
        optionLabel = { it.name },
        onCategorySelected = { state.eventSink(ItemDetailsCategoryScreen.Event.CategorySelected(it)) },
        trailingContent = {}
    )
}
