/*
 * Draws the shower-date sheet from State and sends every user action back as a UiEvent through
 * state.eventSink. The date field converts between the State's SimpleDate, kotlinx LocalDate and
 * the Material date picker's epoch millis. The bottom link's label and event come from
 * state.bottomLinkAction. While loading, a progress indicator is shown and Save is disabled.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.ExistingEventAction
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.State
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen.UiEvent
import unnamed.AppButton
import unnamed.ButtonSize
import unnamed.ButtonVariant
import androidx.compose.foundation.clickable
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toKotlinLocalDate
import unnamed.SimpleDate
import androidx.compose.material3.IconButton
import unnamed.BLTextButton as LinkButton
import unnamed.ProgressIndicator
import unnamed.AppColors
import unnamed.AppTypography

@Composable
private fun TopBar(state: State) {
    // The close icon sends Decline, the same event as the system back gesture, not Close.
    IconButton(
        onClick = { state.eventSink(UiEvent.Decline) },
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
private fun BottomLink(
    state: State,
    modifier: Modifier,
) {
    // Both values are assigned exactly once by the exhaustive when below, so adding an
    // ExistingEventAction case forces a branch here.
    val label: Int
    val event: UiEvent
    when (state.bottomLinkAction) {
        ExistingEventAction.Decline -> {
            label = R.string.create_shower_save_the_date_button_no
            event = UiEvent.Decline
        }

        ExistingEventAction.RemoveDate -> {
            label = R.string.create_shower_save_the_date_remove_date
            event = UiEvent.RemoveDate
        }
    }
    LinkButton(
        text = stringResource(id = label),
        onClick = { state.eventSink(event) },
        modifier = modifier,
    )
}

/**
 * The sheet's date field: the picked date (or the label as a placeholder); a tap opens the date
 * picker, which works in UTC midnight millis, and confirming hands the picked day on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowerDateField(
    text: String?,
    date: LocalDate?,
    label: String,
    onDateSelected: (LocalDate) -> Unit,
) {
    // Whether the dialog is open is kept in local UI state only, and the presenter never sees it.
    var open by remember { mutableStateOf(false) }
    Text(
        text = text ?: label,
        style = AppTypography.body,
        modifier = Modifier.fillMaxWidth().clickable { open = true }.padding(vertical = 12.dp),
    )
    if (open) {
        // The picker treats selections as UTC midnight millis, so a day D is converted at UTC
        // start of day. Reading it back in UTC below yields D again; using the local zone instead
        // could shift the result by one day.
        val pickerState = rememberDatePickerState(date?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds())
        DatePickerDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton(onClick = {
                    open = false
                    pickerState.selectedDateMillis?.let {
                        // If nothing is selected, the dialog still closes but no event is sent.
                        onDateSelected(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date)
                    }
                }) { Text(stringResource(R.string.confirm)) }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

@Composable
fun ShowerDateBottomSheetUi(
    modifier: Modifier,
    state: State
) {
    // The indicator is emitted before the Column, not inside it, so it appears alongside the
    // sheet's content rather than replacing it.
    if (state.isLoading) {
        ProgressIndicator()
    }

    // Back sends Decline, so leaving the sheet goes through the same path as the top bar's close
    // icon.
    BackHandler {
        state.eventSink(UiEvent.Decline)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        TopBar(state)

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
        ) {
            Text(
                text = stringResource(R.string.create_shower_save_the_date_label),
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(16.dp))
            ShowerDateField(
                text = state.dateString,
                date = state.pickerDate?.date?.toKotlinLocalDate(),
                label = stringResource(id = R.string.create_shower_save_the_date_date_label),
                onDateSelected = {
                    state.eventSink(UiEvent.UpdateDate(SimpleDate(it.toJavaLocalDate())))
                },
            )
            // The error line only takes up space when the presenter has set a message, for example
            // after Save with no date.
            if (state.dateErrorMessage != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = state.dateErrorMessage,
                    style = AppTypography.caption.copy(color = AppColors.text.error),
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            // Save stays disabled while loading to block a second launch, and tapping it without a
            // date only shows the error.
            AppButton(
                text = stringResource(R.string.string_resource_0817),
                style = ButtonVariant.Primary,
                size = ButtonSize.Large,
                onClick = { state.eventSink(UiEvent.Save) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSaveEnabled,
            )
            // The link is centred on its own, although the Column aligns its other children to the
            // start.
            BottomLink(
                state = state,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
