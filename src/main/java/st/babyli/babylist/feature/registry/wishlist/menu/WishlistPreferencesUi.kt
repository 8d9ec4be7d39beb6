/*
 * Draws the wishlist preferences form and turns every user action into an Event sent through
 * state.onEvent; the composables never change state themselves. WishlistPreferencesUi builds the
 * map of focus requesters and gives it to both UiEffect and the content. It also wraps the content
 * in the settings scaffold, whose back and action buttons send BackPressed and SaveClicked.
 * UiEffect reacts to Count events from state.events by focusing a field. The content reads
 * selections, field values and the updating and submitting flags from State, so each redraw shows
 * what the presenter last emitted.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.details.wishlist.preferences.ColorOption
import st.babyli.babylist.feature.registry.details.wishlist.preferences.PreferenceTextField
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen.Category
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen.Event
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.Argument
import kotlinx.coroutines.flow.Flow
import unnamed.FavoriteColor
import unnamed.LoadingDialog
import unnamed.rippleClickable

// Focuses the field of the section the screen was opened at. Joined to the presenter's events:
// its Count(category, index) is the effect's scroll-to-field (the content is a scrolled column
// here, so focusing the field brings it into view).
@Composable
fun UiEffect(
    effects: Flow<Event>,
    seenFields: Map<Category, FocusRequester>,
) {
    // Keyed on the flow itself, so collection restarts only when a different flow instance is
    // passed and stops when UiEffect leaves composition.
    LaunchedEffect(effects) {
        // collect suspends for as long as the flow lives; every event other than Count is ignored,
        // and runCatching swallows any exception from requestFocus, such as one thrown while the
        // requester is not yet attached to a field.
        effects.collect { effect ->
            when (effect) {
                // A section with no field is skipped by the safe call.
                is Event.Count -> seenFields[effect.category]?.let { runCatching { it.requestFocus() } }
                else -> Unit
            }
        }
    }
}

@Composable
fun WishlistPreferencesUi(
    modifier: Modifier,
    state: WishlistPreferencesScreen.State,
) {
    // Remembered without keys, so the map lives as long as this composable; only Preferences gets
    // a requester, so a Count for any other category finds no entry and does nothing.
    val seenFields = remember {
        listOf(Category.Preferences).associateWith { FocusRequester() }
    }
    UiEffect(state.events, seenFields)
    WishlistSettingsScaffold(
        modifier = modifier,
        onBackClick = { state.onEvent(Event.BackPressed) },
        onActionClick = { state.onEvent(Event.SaveClicked) },
    ) {
        WishlistPreferencesContent(
            state = state,
            seenFields = seenFields,
        )
    }
}

/**
 * The preferences' sections (written nowhere; drawn from the State): clothing size, shoe size (a
 * tab per size group and its sizes), what the child loves, needs and would rather not get, and the
 * favourite colour; the saving indicator and the unsaved-changes dialog over them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WishlistPreferencesContent(
    state: WishlistPreferencesScreen.State,
    seenFields: Map<Category, FocusRequester>,
) {
    // The two dialogs use independent ifs, so when updating and submitting are both true the
    // loading dialog and the unsaved-changes dialog show together.
    if (state.updating) LoadingDialog()
    if (state.submitting) {
        // Save sends SaveClicked, the other button discards with DoNotSaveClicked, and dismissing
        // the dialog sends DismissUnsavedChangesModal.
        AlertDialogWithOptionalContent(
            title = stringResource(R.string.all_text_unsavedChanges),
            body = null,
            primaryButtonText = stringResource(R.string.save),
            secondaryButtonText = stringResource(R.string.edit_product_info_do_not_save),
            onPrimaryButtonClick = { state.onEvent(Event.SaveClicked) },
            onSecondaryButtonClick = { state.onEvent(Event.DoNotSaveClicked) },
            onDismissRequest = { state.onEvent(Event.DismissUnsavedChangesModal) },
        )
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(stringResource(R.string.wishlist_preferences_clothing_size))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per ClothingSize entry; a chip is selected only when it equals
            // state.clothingSize, so at most one is selected, and none when no size matches.
            Argument.ClothingSize.entries.forEach { size ->
                FilterChip(
                    selected = state.clothingSize == size,
                    onClick = { state.onEvent(Event.ClothingSizeTapped(size)) },
                    label = { Text(size.sizeValue) },
                )
            }
        }
        SectionTitle(stringResource(R.string.registry_create_age_questions_shoe_sizes_title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Group chips act as tabs: tapping one sends TabSelected, and the row below then lists
            // that group's sizes.
            Argument.ShoeSize.ShoeSizeGroup.entries.forEach { group ->
                FilterChip(
                    selected = state.shoeSizeCategory == group,
                    onClick = { state.onEvent(Event.TabSelected(group)) },
                    label = { Text(stringResource(group.nameResId)) },
                )
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Sizes come from the selected group only, so a stored shoeSize from another group
            // shows no selected chip here.
            state.shoeSizeCategory.sizes().forEach { size ->
                FilterChip(
                    selected = state.shoeSize == size,
                    onClick = { state.onEvent(Event.ShoeSizeTapped(size)) },
                    label = { Text(size.sizeValue) },
                )
            }
        }
        // getValue throws on a missing key, but the remembered map always holds Preferences; this
        // first field is the only one UiEffect can focus.
        PreferenceTextField(
            textRes = R.string.baby_also_loves,
            modifier = Modifier.focusRequester(seenFields.getValue(Category.Preferences)),
            params = state.preferenceLoves,
            onValueChange = { state.onEvent(Event.LovesOneUpdated(it)) },
        )
        // Same label as the field above but its own value and event, so the two loves entries are
        // edited separately.
        PreferenceTextField(
            textRes = R.string.baby_also_loves,
            params = state.preferenceLoves2,
            onValueChange = { state.onEvent(Event.LovesTwoUpdated(it)) },
        )
        PreferenceTextField(
            textRes = R.string.baby_needs,
            params = state.preferenceNeeds,
            onValueChange = { state.onEvent(Event.NeedsUpdated(it)) },
        )
        // Last text field of the form, so it is marked as having no next field.
        PreferenceTextField(
            textRes = R.string.please_no,
            params = state.preferenceIsNo,
            hasNextField = false,
            onValueChange = { state.onEvent(Event.PleaseNoUpdated(it)) },
        )
        FlowRow {
            FavoriteColor.entries.forEach { color ->
                Box(Modifier.rippleClickable { state.onEvent(Event.FavoriteColorUpdated(color)) }) {
                    ColorOption(color = color, selected = state.favoriteColor == color)
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, Modifier.padding(top = 16.dp), color = AppColors.text.primary, style = AppTypography.sectionTitle)
}
