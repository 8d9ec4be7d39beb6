/*
 * Renders the stateless edit-arrival-date bottom sheet entirely from an
 * EditArrivalDateBottomSheetScreen.State, sending every user action back as an Event through
 * state.eventSink. The root composable picks which overlays to draw (unsaved-changes dialog,
 * loading dialog, toolbar) from state flags. It then lays out a header, date picker, checkbox and
 * display-preference rows that read from the same state. One-off effects are collected separately
 * by subscribeToEffects and handed to ErrorToastCollector.
 */
package st.babyli.babylist.feature.registry.editarrivaldate

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegistryTheme
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.CheckboxSelectorRow
import unnamed.DatePicker
import unnamed.LoadingDialog
import unnamed.RadioRowContent
import unnamed.SelectorEmphasis
import unnamed.SelectorRowStyle
import unnamed.SimpleDate
import unnamed.VerticalSpacer
import unnamed.rippleClickable

@Composable
fun EditArrivalDateBottomSheetUi(
    modifier: Modifier,
    state: EditArrivalDateBottomSheetScreen.State
) {
    // The three dialog outcomes map to SaveDialog, DoNotSaveDialog and DismissDialog; what each
    // one does is left to whoever consumes the events.
    if (state.showUnsavedChangesModal) {
        AlertDialogWithOptionalContent(
            title = stringResource(R.string.all_text_unsavedChanges),
            body = null,
            primaryButtonText = stringResource(R.string.all_text_save),
            secondaryButtonText = stringResource(R.string.all_text_discardChanges),
            onPrimaryButtonClick = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.SaveDialog) },
            onSecondaryButtonClick = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.DoNotSaveDialog) },
            onDismissRequest = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.DismissDialog) },
        )
    }

    // The loading dialog is drawn in addition to the sheet content, not in place of it.
    if (state.isLoading) {
        LoadingDialog()
    }

    // System back sends Close, so the presenter rather than the default back behaviour decides
    // what happens next.
    BackHandler {
        state.eventSink(EditArrivalDateBottomSheetScreen.Event.Close)
    }

    // Called on every recomposition, but the LaunchedEffect inside starts collecting only once.
    subscribeToEffects(state)

    /* Main Content */
    Column(
        modifier = modifier
    ) {
        if (state.showDialogToolbar) {
            BottomSheetTopBar(state = state)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            VerticalSpacer(24.dp)

            Header()

            // In the date picker below, a null dateString shows the placeholder label. The picked
            // java LocalDate is converted to kotlinx for display, and the selection is converted
            // back and wrapped in SimpleDate for the Update event.
            VerticalSpacer(32.dp)

            /* Date Picker */
            DatePicker(
                label = state.dateString ?: stringResource(R.string.date_placeholder_a),
                date = state.pickerDate?.date?.toKotlinLocalDate(),
                title = stringResource(R.string.will_arrive_on_text_a),
                onDateSelected = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.Update(SimpleDate(it.toJavaLocalDate()))) }
            )

            VerticalSpacer(24.dp)

            Checkbox(state = state)

            VerticalSpacer(24.dp)

            ArrivalDateDisplay(state)
        }
    }
}

/**
 * With Unit as the key, collection starts when this enters composition and is cancelled when it
 * leaves. The collector keeps the context and state captured on that first run.
 */
@Composable
fun subscribeToEffects(state: EditArrivalDateBottomSheetScreen.State) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.effectFlow.collect(
            ErrorToastCollector(
                context = context,
                state = state
            )
        )
    }
}

/**
 * The image has a null content description, so accessibility services treat it as decorative.
 */
@Composable
fun Header() {
    Image(
        painter = painterResource(R.drawable.ic_car_arrival),
        contentDescription = null
    )

    VerticalSpacer(4.dp)

    Text(
        text = stringResource(R.string.will_arrive_on_text_a),
        style = AppTypography.title
    )
}

/**
 * The checked state has no flag of its own and is derived from dateString. For example, null or "
 * " gives checked with the extra description, while any non-blank date gives unchecked with no
 * description. Toggling only sends ToggleCheckbox, so the box changes only when the presenter
 * changes dateString.
 */
@Composable
fun Checkbox(state: EditArrivalDateBottomSheetScreen.State) {
    CheckboxSelectorRow(
        label = stringResource(R.string.mark_status_as_final_text_a),
        checked = state.dateString.isNullOrBlank(),
        onCheckedChange = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.ToggleCheckbox) },
        description = if (state.dateString.isNullOrBlank()) {
            AnnotatedString(stringResource(R.string.mark_status_as_final_text_b))
        } else null
    )
}

/**
 * Close here sends the same Close event as system back, and the Save button's enabled state comes
 * straight from isSaveEnabled.
 */
@Composable
fun BottomSheetTopBar(state: EditArrivalDateBottomSheetScreen.State) {
    /* Close button & save button */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.Close) }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        /* Pushes the save button to the end of the row */
        Spacer(modifier = Modifier.weight(1f))

        BLTextButton(
            text = stringResource(R.string.save_button_text_a),
            onClick = { state.eventSink(EditArrivalDateBottomSheetScreen.Event.Save) },
            enabled = state.isSaveEnabled
        )
    }
}

@Composable
fun ArrivalDateDisplay(
    state: EditArrivalDateBottomSheetScreen.State
) {
    // With no display options, nothing is emitted at all, including the caption and trailing
    // spacing.
    if (state.arrivalDateDisplays.isEmpty()) return

    Text(
        text = stringResource(R.string.your_guests_will_see_text_a),
        style = AppTypography.body.copy(color = AppColors.text.secondary)
    )

    VerticalSpacer(12.dp)

    // A row is shown as selected when its option's value equals state.arrivalDatePreference, and
    // tapping it requests that value through UpdateDisplayPreference.
    for (displayInfo in state.arrivalDateDisplays) {
        ArrivalDateRow(
            labelResId = displayInfo.labelResId,
            currentPreference = state.arrivalDatePreference,
            preference = displayInfo.value,
            preview = displayInfo.previewText,
            onSelect = {
                state.eventSink(
                    EditArrivalDateBottomSheetScreen.Event.UpdateDisplayPreference(displayInfo.value)
                )
            }
        )
    }

    VerticalSpacer(24.dp)
}

@Composable
fun ArrivalDateRow(
    @StringRes labelResId: Int,
    currentPreference: RegistryTheme.ArrivalDisplayPreference,
    preference: RegistryTheme.ArrivalDisplayPreference,
    preview: String,
    onSelect: () -> Unit
) {
    // The whole row is the tap target. SpaceBetween pushes the preview text to the far end,
    // opposite the radio label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = { onSelect() })
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio receives no click callback of its own, so taps are handled only by the row's
        // rippleClickable.
        RadioRowContent(
            label = stringResource(labelResId),
            checked = currentPreference == preference,
            rowStyle = SelectorRowStyle.Default,
            emphasis = SelectorEmphasis.SECONDARY,
            enabled = true
        )

        Text(
            text = preview,
            style = AppTypography.body.copy(color = AppColors.text.secondary)
        )
    }
}
