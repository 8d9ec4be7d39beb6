package st.babyli.babylist.feature.registry.details.wishlist.sizes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen.EditSizesState
import unnamed.CategoryDropdown
import unnamed.AppColors as ColorPalette
import unnamed.ColorSchemes
import unnamed.RadioButtonSelectorRow
import unnamed.ShoeSizesSectionContent
import unnamed.SizeOption.Shoe.ShoeSizeGroup
import androidx.compose.material3.Text
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.LoadingDialog

/**
 * State is only read here; every user action goes back through state.eventSink.
 */
@Composable
fun EditSizesUi(modifier: Modifier, state: EditSizesState) {
    // The loading dialog is layered over the screen while state.isLoading is true; the scaffold
    // below is still composed.
    if (state.isLoading)
        LoadingDialog()

    SaveToolbarScaffold(
        titleResId = 2132019366,
        toolbarState = state.toolbarState,
        modifier = modifier,
        padding = { paddingValues ->
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                ShoeSizesSection(state)
            }
        }
    )
}

/**
 * This emits its children straight into the caller's layout, so it must be called inside a Column
 * for them to stack vertically.
 */
@Composable
fun ShoeSizesSection(
    state: EditSizesState
) {
    VerticalSpacer(24.dp)
    Text(
        text = stringResource(R.string.registry_create_age_questions_shoe_sizes_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = TextColors.PrimaryPalette.primary,
        style = ColorSchemes.textStyle(ColorPalette.sectionTitle),
    )
    VerticalSpacer(4.dp)

    // One selectable row per shoe size group
    ShoeSizeGroup.entries.forEach { shoeSizeGroup ->
        RadioButtonSelectorRow(
            text = stringResource(shoeSizeGroup.nameResId),
            selected = state.shoeSizeGroup == shoeSizeGroup,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            onClick = { state.eventSink(EditSizesState.Event.UpdateShoeSizeGroup(shoeSizeGroup)) }
        )
    }

    VerticalSpacer(16.dp)
    // Options come from the currently selected group, so switching groups replaces the list. A
    // null shoeSize leaves nothing selected and shows the hint.
    CategoryDropdown(
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(R.string.registry_create_age_questions_shoe_sizes_label),
        // Groups without configured sizes show an empty list
        options = EditSizesScreen.shoeSizeOptionsByGroup.get(state.shoeSizeGroup) ?: persistentListOf(),
        content = ShoeSizesSectionContent(),
        selectedOption = state.shoeSize?.value,
        hint = stringResource(R.string.baby_model_sex_hint),
        onSelected = {
            state.eventSink(
                EditSizesState.Event.UpdateShoeSize(state.shoeSizeGroup, it)
            )
        }
    )
}
