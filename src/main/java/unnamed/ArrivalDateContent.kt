/*
 * Lays out the arrival-date step as a ColumnScope extension, so the caller's Column stacks the
 * image, prompt, date picker, checkbox and button; it keeps no state of its own and hands every
 * change to the screen's eventSink.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDateScreen

/**
 * The resume journey's arrival-date step: the picked date (sent as UpdateArrivalDate), whether
 * multiples are expected (ToggleMultiples) and the button on to the emails step (OpenResumeEmails).
 */
@Composable
fun ColumnScope.ArrivalDateContent(state: ResumeArrivalDateScreen.State) {
    Image(painter = painterResource(R.drawable.screen_result_function), contentDescription = null, modifier = Modifier.size(64.dp))
    VerticalSpacer(4.dp)
    Text(text = stringResource(R.string.arrival_date_content_07d4), style = AppTypography.body)
    VerticalSpacer(32.dp)
    // One string serves as the picker's title and as its label while dateString is empty; once a
    // date has a non-empty dateString, that text replaces the label.
    val label = stringResource(R.string.arrival_date_content_string)
    // pickerDate holds a java.time date, converted to a kotlinx date for the picker and back into
    // a SimpleDate for the event.
    DatePicker(
        label = if (state.dateString.isEmpty()) label else state.dateString,
        date = state.pickerDate?.date?.toKotlinLocalDate(),
        title = label,
        onDateSelected = { state.eventSink(ResumeArrivalDateScreen.Event.UpdateArrivalDate(SimpleDate(it.toJavaLocalDate()))) },
    )
    VerticalSpacer(16.dp)
    // The box only mirrors isHavingMultiples; the event carries no value, so the screen decides
    // the new state.
    CheckboxSelectorRow(
        label = stringResource(R.string.arrival_date_content),
        checked = state.isHavingMultiples,
        onCheckedChange = { state.eventSink(ResumeArrivalDateScreen.Event.ToggleMultiples) },
    )
    TextButton(onClick = { state.eventSink(ResumeArrivalDateScreen.Event.OpenResumeEmails) }) {
        Text(stringResource(R.string.string_0621))
    }
}
