/*
 * Builds the Compose edit form for one guest of a hosted event. GuestDetailsEditForm renders only
 * what it reads from GuestDetailsScreen.State and turns each user action into a
 * GuestDetailsScreen.Event sent through state.eventSink, so the form keeps no guest data of its
 * own. The smaller composables draw the name field, the RSVP and party-size dropdowns, a read-only
 * note and a remove button. The name and contact fields report focus loss only after they have
 * been focused, and the party-size picker appears only once an RSVP status is set.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import st.babyli.babylist.R
import st.babyli.babylist.model.hostedevents.EventGuest

import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.BLTextField
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CategoryDropdown
import unnamed.PhoneOrEmailInput

/**
 * Single-line name input that shows the required-name helper text and raises onFocusLost each time
 * the field goes from focused to unfocused.
 */
@Composable
fun EditFormNameField(
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
) {
    // The Next IME action clears focus rather than moving it to another field, so pressing Next
    // also triggers the focus-lost callback below.
    val focus = LocalFocusManager.current
    BLTextField(
        label = stringResource(R.string.guest_label_name),
        value = value,
        onValueChange = onValueChange,
        isError = isError,
        helperText = stringResource(R.string.guest_name_required_supporting),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focus.clearFocus() }),
        singleLine = true,
        modifier = Modifier
            .fillMaxWidth()
            // Reports focus loss once the field has had focus
            .composed {
                // Remembered inside composed, so each field keeps its own flag; it starts false
                // because onFocusChanged also reports the initial unfocused state when attached,
                // and that report must not count as focus loss.
                var wasFocused by remember { mutableStateOf(false) }
                Modifier.onFocusChanged { focusState ->
                    if (wasFocused && !focusState.isFocused) onFocusLost()
                    // Updated after the check so the check compares the previous state with the
                    // new one: focused then unfocused fires once, while a repeated unfocused
                    // report fires nothing.
                    wasFocused = focusState.isFocused
                }
            },
    )
}

/**
 * Labelled, read-only block that shows the guest's note text.
 */
@Composable
fun EditFormNote(text: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.guests_field_note_title),
            style = AppTypography.label.copy(color = AppColors.text.secondary),
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = text,
            style = AppTypography.body.copy(color = AppColors.text.primary),
        )
    }
}

/**
 * Full-width tertiary button that only forwards the click to onRemove.
 */
@Composable
fun EditFormRemoveButton(
    onRemove: () -> Unit,
) {
    BLTextButton(
        text = stringResource(R.string.guests_field_remove),
        style = ButtonStyle.Tertiary,
        size = ButtonSize.Large,
        onClick = onRemove,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
    )
}

/**
 * Editable guest details: name, phone, RSVP, party size, a read-only note
 * and a remove action pinned below the scrollable fields.
 */
@Composable
fun GuestDetailsEditForm(
    state: GuestDetailsScreen.State,
) {
    // The inner column takes weight 1f, so it fills the height left after the remove button and
    // scrolls by itself, which keeps the button visible below the fields.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background.primary),
    ) {
        // Scrollable body
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Spacer(Modifier.height(16.dp))

            // Name
            EditFormNameField(
                value = state.name,
                isError = state.nameError,
                onValueChange = { state.eventSink(GuestDetailsScreen.Event.NameChanged(it)) },
                onFocusLost = { state.eventSink(GuestDetailsScreen.Event.NameFocusLost) },
            )

            Spacer(Modifier.height(24.dp))

            // Phone
            PhoneOrEmailInput(
                state = state.phoneOrEmailState,
                modifier = Modifier
                    // Reports focus loss once the field has had focus
                    .composed {
                        // Same focus-loss pattern as the name field, but the event goes straight
                        // to eventSink as ContactFocusLost.
                        var wasFocused by remember { mutableStateOf(false) }
                        Modifier.onFocusChanged { focusState ->
                            if (wasFocused && !focusState.isFocused) {
                                state.eventSink(GuestDetailsScreen.Event.ContactFocusLost)
                            }
                            wasFocused = focusState.isFocused
                        }
                    },
            )

            Spacer(Modifier.height(24.dp))

            // RSVP dropdown
            RsvpDropdownField(
                value = state.rsvpStatus,
                onSelect = { newStatus ->
                    state.eventSink(GuestDetailsScreen.Event.RsvpStatusChanged(newStatus))
                },
            )

            // Party size once an RSVP is chosen
            if (state.rsvpStatus != null) {
                // The spacer sits inside the condition, so no gap is left when party size is
                // hidden.
                Spacer(Modifier.height(24.dp))
                // A null partySize shows the dropdown with nothing selected.
                PartySizeDropdownField(
                    value = state.partySize,
                    maxSize = state.maxPartySize,
                    onSelect = { newSize -> state.eventSink(GuestDetailsScreen.Event.PartySizeChanged(newSize)) },
                )
            }

            // Note (read-only)
            val note = state.note
            // Null, empty and whitespace-only notes all hide the section and its spacer; the local
            // val lets note smart-cast to a non-null String.
            if (!note.isNullOrBlank()) {
                Spacer(Modifier.height(24.dp))
                EditFormNote(text = note)
            }
        }

        // Remove Row: destructive text button pinned below the form
        EditFormRemoveButton(
            onRemove = { state.eventSink(GuestDetailsScreen.Event.RemoveGuestClicked) },
        )
    }
}

/**
 * RSVP picker with a fixed set of options and supporting text below it.
 */
@Composable
fun RsvpDropdownField(
    value: EventGuest.RsvpStatus?,
    onSelect: (EventGuest.RsvpStatus) -> Unit,
) {
    // The options are shown in this order, YES, MAYBE, NO, and each label is the enum constant's
    // name, so the dropdown shows the raw names.
    val options = listOf(
        EventGuest.RsvpStatus.YES,
        EventGuest.RsvpStatus.MAYBE,
        EventGuest.RsvpStatus.NO,
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        CategoryDropdown(
            titleText = stringResource(R.string.guests_field_rsvp),
            quantityTitleOverride = stringResource(R.string.dropdown_select),
            categoryOptions = options,
            selectedCategoryOption = value,
            onCategorySelected = onSelect,
            optionLabel = { status -> status.name },
            modifier = Modifier.fillMaxWidth(),
        )
        // Placed after the dropdown so the supporting text appears directly beneath it.
        Text(
            text = stringResource(R.string.guests_field_rsvp_supporting),
            style = AppTypography.bodySmall.copy(color = AppColors.text.secondary),
        )
    }
}

/**
 * Party-size picker whose choices are whole numbers from 1 up to maxSize.
 */
@Composable
fun PartySizeDropdownField(
    value: Int?,
    maxSize: Int,
    onSelect: (Int) -> Unit,
) {
    // For example, maxSize 4 gives the options [1, 2, 3, 4]; a maxSize below 1 gives an empty
    // list.
    val options = (1..maxSize).toList()
    CategoryDropdown(
        titleText = stringResource(R.string.guests_field_party_size),
        quantityTitleOverride = "",
        categoryOptions = options,
        selectedCategoryOption = value,
        onCategorySelected = onSelect,
        optionLabel = { size -> size.toString() },
        modifier = Modifier.fillMaxWidth(),
    )
}
