/*
 * Draws the communication preferences screen from a State: a top bar with Save, and one row with
 * the push-notification switch. A loading dialog appears while saving, and state.dialog chooses at
 * most one of two alerts. Every user action becomes an Event sent through state.eventSink, and the
 * composables keep no state of their own. Both alerts use AlertDialogWithOptionalContent and
 * differ only in their text and in the events their buttons send.
 */
package st.babyli.babylist.feature.communicationprefs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Dialog
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Event
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.State
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppTypography
import unnamed.LoadingDialog
import unnamed.scaffold

@Composable
fun CommunicationPreferencesUi(modifier: Modifier, state: State) {
  // System back sends the same BackClicked as the top-bar navigation, so the presenter decides
  // whether to leave or ask about unsaved changes; keying on state rebuilds the lambda when a new
  // state carries a new sink.
  BackHandler(onBack = remember(state) { { state.eventSink(Event.BackClicked) } })

  // The loading dialog is drawn over the screen, not in place of it.
  if (state.isSaving) {
    LoadingDialog()
  }

  when (state.dialog) {
    // No dialog means no alert is shown.
    null -> {}
    Dialog.PUSH_DISABLED -> {
      PushDisabledAlert(state)
    }
    Dialog.UNSAVED_CHANGES -> {
      UnsavedChangesAlert(state)
    }
  }

  scaffold(
    title = stringResource(R.string.communication_preferences_ui_kt_title_0238),
    modifier = modifier,
    onNavigate = remember(state) { { state.eventSink(Event.BackClicked) } },
    // Save is offered once the switch differs from the saved choice.
    topBar = {
      TextButton(onClick = { state.eventSink(Event.ActionClicked) }, enabled = state.hasChanges && !state.isSaving) {
        Text(stringResource(R.string.save))
      }
    },
  ) { padding ->
    Row(Modifier.padding(padding).fillMaxWidth().padding(16.dp)) {
      // Takes the remaining width so the switch stays at the row's end.
      Column(Modifier.weight(1f)) {
        Text(stringResource(R.string.push_notifications_title), style = AppTypography.body)
        Text(stringResource(R.string.push_notifications_description), style = AppTypography.bodySmall)
      }
      // The new value is not passed on; the presenter flips its own isChecked, so the switch
      // always shows state.
      Switch(checked = state.isChecked, onCheckedChange = { state.eventSink(Event.ToggleChanged) })
    }
  }
}

@Composable
fun PushDisabledAlert(state: State) {
  // The primary button opens the system notification settings, and the secondary button and a
  // dismiss both just clear the dialog.
  AlertDialogWithOptionalContent(
    title = stringResource(R.string.communication_preferences_ui_kt_title),
    body = stringResource(R.string.primary_action_text),
    primaryButtonText = stringResource(R.string.positive_text_0233),
    secondaryButtonText = stringResource(R.string.confirm_label),
    onPrimaryButtonClick = remember(state) { { state.eventSink(Event.OpenSettingsClicked) } },
    onSecondaryButtonClick = remember(state) { { state.eventSink(Event.DialogDismissed) } },
    onDismissRequest = remember(state) { { state.eventSink(Event.DialogDismissed) } },
  )
}

@Composable
fun UnsavedChangesAlert(state: State) {
  // Save sends ActionClicked, the same event as the top-bar Save, so saving here also leaves the
  // screen on success; discard leaves without saving.
  AlertDialogWithOptionalContent(
    title = stringResource(R.string.all_text_unsavedChanges),
    body = null,
    primaryButtonText = stringResource(R.string.all_text_save),
    secondaryButtonText = stringResource(R.string.all_text_discardChanges),
    onPrimaryButtonClick = remember(state) { { state.eventSink(Event.ActionClicked) } },
    onSecondaryButtonClick = remember(state) { { state.eventSink(Event.DiscardClicked) } },
    onDismissRequest = remember(state) { { state.eventSink(Event.DialogDismissed) } },
  )
}
