/*
 * Shows a tappable date field that opens a Material 3 date picker dialog, and an inline calendar,
 * both styled with the app's colours. DatePicker draws a CollapsedRow whose click sets
 * expandedState; while that flag is true, DatePickerDialog is shown, and ConfirmButton turns the
 * picker's selection into a LocalDate and then dismisses. Dates enter the picker as UTC-midnight
 * epoch millis and are read back through UTC, so the chosen day does not shift with the device
 * time zone. InlineCalendar instead reports each non-null selection as it happens, optionally
 * limited by SelectableAfter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DatePicker as MaterialDatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog as MaterialDatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.ranges.IntRange
import st.babyli.babylist.R

// Years offered by the picker: 1900 through next year.
val yearRange = IntRange(1900, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.year + 1)

/**
 * Arguments are routed by position: label is shown as the field's value, confirmText as its
 * placeholder, subtitle as the click label, initialMillis as the field background, and dismissText
 * as the dialog headline.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePicker(
    label: String,
    date: LocalDate?,
    modifier: Modifier = Modifier,
    expandedState: InteractionStateHolder = remember { InteractionStateHolder() },
    title: String,
    subtitle: String = stringResource(R.string.open_date_picker),
    years: IntRange = yearRange,
    confirmText: String = stringResource(R.string.select_date),
    dismissText: String = stringResource(R.string.select_date),
    initialMillis: Color = AppColors.background.secondary,
    onDateSelected: (LocalDate) -> Unit,
) {
    CollapsedRow(title, label, confirmText, modifier, subtitle, initialMillis) {
        expandedState.enabledState.value = true
    }

    // The Material picker works with UTC midnight millis.
    val millis = date?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
    // The state is remembered, so millis only seeds it: a later change to date does not move the
    // selection already held.
    val state = rememberDatePickerState(millis, yearRange = years)

    // The dialog stays composed while enabledState holds true; the row's click sets it, and the
    // dismiss callback clears it, including after a confirm.
    if (expandedState.enabledState.value) {
        DatePickerDialog(dismissText, state, {
            expandedState.enabledState.value = false
        }, onDateSelected)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    label: String,
    state: DatePickerState,
    onDismiss: () -> Unit,
    onSelect: (LocalDate) -> Unit
) {
    // Only the confirm button passes a date on; the dismiss button and a dismiss request both just
    // call onDismiss.
    MaterialDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ConfirmButton(state.selectedDateMillis, onSelect, onDismiss) },
        dismissButton = { DismissButton(onClick = onDismiss) },
        colors = DatePickerDefaults.colors().copy(containerColor = AppColors.surface.primary),
    ) {
        // The label passed in becomes the picker headline above the calendar.
        ThemedDatePicker(state, content = { Text(label) })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InlineCalendar(
    onSelect: (LocalDate) -> Unit,
    modifier: Modifier,
    date: LocalDate?,
    range: IntRange,
    selectable: LocalDate?,
) {
    // With selectable null, every date and year stays enabled.
    val selectableDates: SelectableDates = if (selectable != null) SelectableAfter(selectable) else SelectableAll()

    // For 2024-03-10 this gives 1710028800000, midnight UTC of that day.
    val millis = date?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
    val state = rememberDatePickerState(millis, yearRange = range, selectableDates = selectableDates)
    // Keyed on state, so the collector starts once per remembered state and keeps the onSelect
    // captured at launch. snapshotFlow emits the current value first, so a non-null initial date
    // is reported at once, then again on each change.
    LaunchedEffect(state) {
        snapshotFlow { state.selectedDateMillis }.collect { selected ->
            if (selected != null) {
                // Reading back through UTC, 1710028800000 yields 2024-03-10 again.
                onSelect(Instant.fromEpochMilliseconds(selected).toLocalDateTime(TimeZone.UTC).date)
            }
        }
    }

    ThemedDatePicker(state, modifier)
}

/**
 * Title and mode toggle are hidden, leaving only calendar input; content fills the headline slot,
 * and null leaves it empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemedDatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) = MaterialDatePicker(
    state = state,
    modifier = modifier,
    colors = DatePickerDefaults.colors().copy(
        containerColor = AppColors.surface.primary,
        selectedYearContentColor = AppColors.text.inverse,
        selectedYearContainerColor = AppColors.accent.main,
        dayContentColor = AppColors.text.primary,
        selectedDayContentColor = AppColors.text.inverse,
        selectedDayContainerColor = AppColors.accent.main,
        todayContentColor = AppColors.text.primary,
        todayDateBorderColor = AppColors.accent.main,
    ),
    title = null,
    headline = content,
    showModeToggle = false,
)

@Composable
fun CollapsedRow(
    label: String,
    value: String,
    hint: String,
    modifier: Modifier,
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    Column(modifier) {
        // The heading and its 6dp gap appear only for a non-empty label.
        if (label.isNotEmpty()) {
            Text(
                label,
                color = AppColors.text.secondary,
                style = AppTypography.label
            )
            VerticalSpacer(6.dp)
        }

        // By position, hint becomes DateText's placeholder, value its shown text and text its
        // click label.
        DateText(hint, value, text, textColor, onClick)
    }
}

@Composable
fun ConfirmButton(
    millis: Long?,
    onSelect: (LocalDate) -> Unit,
    onClick: () -> Unit
) {
    // A click delivers the selection, if any, before onClick, so onSelect runs while the dialog is
    // still open; with nothing selected it only closes.
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .rippleClickable(onClick = {
                if (millis != null) {
                    // millis comes from the caller's composition; in DatePickerDialog it is read
                    // from state inside the button slot, so the button recomposes as the selection
                    // changes.
                    onSelect(Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date)
                }
                onClick()
            })
    ) {
        Text(
            stringResource(R.string.confirm),
            Modifier
                .widthIn(min = 48.dp)
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = AppTypography.label.copy(color = AppColors.text.link),
        )
    }
}

@Composable
fun DateText(
    label: String,
    value: String?,
    hint: String,
    color: Color,
    onClick: () -> Unit,
) {
    // The background uses AppShapes.medium while the ripple is clipped to AppShapes.small.
    Row(
        Modifier
            .fillMaxWidth()
            .background(color, AppShapes.medium)
            .clip(AppShapes.small)
            .rippleClickable(onClickLabel = hint, onClick = onClick)
    ) {
        // A null or blank value shows the placeholder instead, in tertiary colour.
        if (!value.isNullOrBlank()) {
            Text(
                value,
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppColors.text.primary,
                style = AppTypography.body,
            )
        } else {
            Text(
                label,
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppColors.text.tertiary,
                style = AppTypography.body,
            )
        }

        // The weighted spacer pushes the calendar icon to the row's end.
        Spacer(Modifier.weight(1f))

        // The null content description marks the icon as decorative; the click label comes from
        // the row.
        Icon(
            painterResource(R.drawable.ic_calendar),
            null,
            Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
                .size(20.dp)
        )
    }
}

@Composable
fun DismissButton(onClick: () -> Unit) {
    Box {
        // Dismissing passes nothing to onSelect, so any selection made in the picker is dropped.
        Text(
            stringResource(R.string.dismiss),
            Modifier
                .widthIn(min = 48.dp)
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .align(Alignment.Center)
                .rippleClickable(onClick = onClick),
            textAlign = TextAlign.Center,
            style = AppTypography.label.copy(color = AppColors.text.tertiary),
        )
    }
}

/** Dates on or after [date] (and its year onwards) may be picked. */
@OptIn(ExperimentalMaterial3Api::class)
class SelectableAfter(private val date: LocalDate) : SelectableDates {
    /**
     * With date 2024-03-10 the threshold is 1710028800000; March 9 starts 86400000 ms earlier, so
     * it is disabled, while March 10 and later are enabled.
     */
    override fun isSelectableDate(utcTimeMillis: Long) =
        utcTimeMillis >= date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()

    /**
     * Years before date's year are disabled in the year list.
     */
    override fun isSelectableYear(year: Int) = year >= date.year
}

/** Every date may be picked. */
@OptIn(ExperimentalMaterial3Api::class)
class SelectableAll : SelectableDates
