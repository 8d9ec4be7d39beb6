/*
 * Renders the wishlist size editor: a loading dialog while state is loading, then a save-toolbar
 * scaffold holding a scrolling column with a clothing-size dropdown followed by a shoe-size
 * section. Every user choice is sent outward as an event through state.eventSink. The displayed
 * selections change only when a new state arrives. The shoe-size dropdown's options are looked up
 * from the currently selected shoe size group, so picking a different group radio row swaps the
 * list. Each dropdown's open or closed flag is the only state this file holds itself.
 */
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
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen.EditSizesScreenEvent
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen.State as EditSizesState
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.Argument.ShoeSize.ShoeSizeGroup
import unnamed.RadioButtonSelectorRow
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import unnamed.VerticalSpacer
import unnamed.LoadingDialog

@Composable
fun EditSizes(modifier: Modifier, state: EditSizesState) {
    // The dialog is drawn in addition to the scaffold, not instead of it, so the form stays
    // composed underneath while loading.
    if (state.isLoading)
        LoadingDialog()

    SaveToolbarScaffold(
        titleRes = R.string.title_res_id,
        state = state.toolbarState,
        modifier = modifier,
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, so sending an event
        // and receiving new state does not jump the form back to the top.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            VerticalSpacer(24.dp)
            // When clothingSize is null the placeholder is shown; picking an option sends
            // ClothingSizeSelected with the option string and does not change the label itself.
            ShoeSizeDropdown(
                modifier = Modifier.padding(horizontal = 16.dp),
                label = stringResource(R.string.wishlist_preferences_clothing_size),
                options = EditSizesScreen.clothingSizeOptions,
                selected = state.clothingSize?.sizeValue,
                placeholder = stringResource(R.string.compose_content_lambda3_placeholder),
                onSelect = { state.eventSink(EditSizesScreenEvent.ClothingSizeSelected(it)) }
            )
            // ShoeSizesSection has no container of its own, so its spacer, title, rows and
            // dropdown stack directly inside this scrolling Column.
            ShoeSizesSection(state)
        }
    }
}

@Composable
fun ShoeSizesSection(
    state: EditSizesState
) {
    VerticalSpacer(24.dp)
    Text(
        text = stringResource(R.string.registry_create_age_questions_shoe_sizes_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.text.primary,
        style = AppTypography.sectionTitle,
    )
    VerticalSpacer(4.dp)

    // One selectable row per shoe size group
    ShoeSizeGroup.entries.forEach { shoeSizeGroup ->
        RadioButtonSelectorRow(
            label = stringResource(shoeSizeGroup.nameResId),
            checked = state.shoeSizeGroup == shoeSizeGroup,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            onSelect = { state.eventSink(EditSizesScreenEvent.ShoeSizeGroupSelected(shoeSizeGroup)) }
        )
    }

    // The options list follows state.shoeSizeGroup, while the button text follows state.shoeSize,
    // so the two are read independently from state.
    VerticalSpacer(16.dp)
    ShoeSizeDropdown(
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(R.string.registry_create_age_questions_shoe_sizes_label),
        // Groups without configured sizes show an empty list
        options = EditSizesScreen.shoeSizeOptionsByGroup.get(state.shoeSizeGroup) ?: persistentListOf(),
        selected = state.shoeSize?.sizeValue,
        placeholder = stringResource(R.string.baby_model_sex_hint),
        onSelect = {
            state.eventSink(EditSizesScreenEvent.ShoeSizeSelected(it))
        }
    )
}

/** The group's name as the radio row shows it. */
private val ShoeSizeGroup.nameResId: Int
    get() = when (this) {
        // Because this when is an expression over the enum, it must cover every ShoeSizeGroup
        // entry for the code to compile, so a new group needs a name here.
        ShoeSizeGroup.Baby -> R.string.shoe_size_group_baby
        ShoeSizeGroup.Toddler -> R.string.shoe_size_group_toddler
        ShoeSizeGroup.Kids -> R.string.shoe_size_group_kids
    }

/** The size field: the picked size, or [placeholder] while none is picked, opening [options]. */
@Composable
private fun ShoeSizeDropdown(
    modifier: Modifier,
    label: String,
    options: List<String>,
    selected: String?,
    placeholder: String,
    onSelect: (String) -> Unit,
) {
    // remember ties this flag to the call position, so the clothing and shoe dropdowns each keep a
    // separate flag.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier) {
        Text(text = label, style = AppTypography.label, color = AppColors.text.secondary)
        // The Box makes the DropdownMenu anchor to the TextButton, so the menu opens at the
        // button.
        Box {
            TextButton(onClick = { expanded = true }) {
                Text(text = selected ?: placeholder, style = AppTypography.body)
            }
            // Dismissing and picking both reset expanded to false; picking also passes the chosen
            // string to onSelect. With an empty options list the menu opens with no items.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEach { option ->
                    DropdownMenuItem(text = { Text(option) }, onClick = { expanded = false; onSelect(option) })
                }
            }
        }
    }
}
