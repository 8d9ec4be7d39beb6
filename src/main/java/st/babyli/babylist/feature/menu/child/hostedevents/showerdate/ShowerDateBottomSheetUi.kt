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
import unnamed.DatePickerField
import unnamed.DateSelection
import androidx.compose.material3.IconButton
import unnamed.LinkButton
import unnamed.ProgressIndicator
import unnamed.SemanticColors
import unnamed.TypeScale
import unnamed.coloredTextStyle
import unnamed.textStyle

@Composable
private fun TopBar(state: State) {
    // The close icon sends the same DeclineEvent as the back press and the decline link.
    IconButton(
        onClick = { state.eventSink(UiEvent.DeclineEvent) },
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
private fun BottomLink(
    state: State,
    modifier: Modifier,
) {
    // Both vals must be set in every branch of the when below. A new ExistingEventAction value
    // needs its own branch.
    val label: Int
    val event: UiEvent
    when (state.bottomLinkAction) {
        ExistingEventAction.DeclineAction -> {
            label = R.string.create_shower_save_the_date_button_no
            event = UiEvent.DeclineEvent
        }

        ExistingEventAction.RemoveDateAction -> {
            label = R.string.create_shower_save_the_date_remove_date
            event = UiEvent.RemoveDateEvent
        }
    }
    LinkButton(
        text = stringResource(id = label),
        onClick = { state.eventSink(event) },
        modifier = modifier,
    )
}

@Composable
fun ShowerDateBottomSheetUi(
    modifier: Modifier,
    state: State
) {
    // The indicator is drawn alongside the form, not in place of it. Save stays blocked through
    // isSaveEnabled.
    if (state.isLoading) {
        ProgressIndicator()
    }

    // The back press is turned into DeclineEvent, so the presenter handles it like the close icon.
    BackHandler {
        state.eventSink(UiEvent.DeclineEvent)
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
                style = textStyle(TypeScale.title),
            )
            Spacer(modifier = Modifier.height(16.dp))
            DatePickerField(
                text = state.dateString,
                date = state.selectedDate,
                helperText = "",
                label = stringResource(id = R.string.create_shower_save_the_date_date_label),
                placeholder = stringResource(id = R.string.create_shower_save_the_date_date_label),
                onDateSelected = {
                    state.eventSink(DateSelection.SelectedEvent(it))
                },
            )
            // The error text and its 4dp spacer appear only when a message is present.
            if (state.dateErrorMessage != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = state.dateErrorMessage,
                    style = coloredTextStyle(TypeScale.caption, SemanticColors.Error.base),
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            AppButton(
                text = stringResource(2132019223),
                variant = ButtonVariant.Filled,
                size = ButtonSize.Large,
                onClick = { state.eventSink(UiEvent.SaveEvent) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSaveEnabled,
            )
            // The link's text and event follow bottomLinkAction, set by whether an event already
            // exists.
            BottomLink(
                state = state,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
