/*
 * Draws the resume step: a scrolling column with an email switch row, a push switch row and a
 * resume button. A loading dialog and a push-disabled dialog appear on top when State flags them.
 * Every interaction is sent as an Event through state.eventSink. No UI state is kept here, so the
 * switches and dialogs always reflect the latest State from the presenter.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen.Event
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen.State
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import androidx.compose.foundation.background
import unnamed.ResumeOnboardingScaffold
import unnamed.SettingsRowWithDetails
import unnamed.VerticalSpacer
import unnamed.LoadingDialog

@Composable
fun ResumeEmailsUi(modifier: Modifier, state: State) {
  // Composed alongside the content rather than in place of it, so the form stays underneath while
  // saving.
  if (state.isLoading) {
    LoadingDialog()
  }
  // Stays composed for as long as the presenter keeps showPushDisabledDialog true.
  if (state.showPushDisabledDialog) {
    PushDisabledDialog(state)
  }
  // Dismissing the scaffold counts as going back: it sends GoBack, which pops without saving.
  ResumeOnboardingScaffold(1f, modifier = modifier, onDismissed = { state.eventSink(Event.GoBack) }) {
    Column(
      modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      Text(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        text = stringResource(R.string.manage_your_email_and_push_subscriptions),
        style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        textAlign = TextAlign.Center,
        color = AppColors.text.secondary
      )

      Text(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        text = stringResource(R.string.email_subscription_label),
        style = AppTypography.label,
        textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        color = AppColors.text.secondary
      )

      Column(modifier = Modifier.fillMaxWidth().background(AppColors.surface.primary, AppShapes.large)) {
        state.run {
          // A switch does not change its own checked value. The tap sends a toggle, and the new
          // value arrives in the next State. For push, the presenter may refuse and open the
          // dialog, so the switch stays where it was.
          SwitchRow(
            titleRes = R.string.email_updates,
            detailsRes = R.string.email_updates_detail,
            onClick = { eventSink(Event.ToggleEmailSubscription) },
            checked = subscribeToEmails
          )

          SwitchRow(
            titleRes = R.string.push_notifications_title,
            detailsRes = R.string.push_notifications_description,
            onClick = { eventSink(Event.TogglePushSubscription) },
            checked = subscribeToPush
          )
        }
      }
      // The test tag is how UI tests find this button. A tap asks the presenter to send the
      // update.
      AppButton(
        modifier = Modifier .testTag("ResumeEmailsScreen.resumeRegistry") .padding(top = 16.dp).align(Alignment.CenterHorizontally),
        onClick = { state.eventSink(Event.ResumeRegistry) },
        text = stringResource(R.string.resume_button)
      )
    }
  }
}

@Composable
fun PushDisabledDialog(state: State) {
  // The dismiss request does nothing, so the flag stays true and the dialog stays up until one of
  // its two buttons is pressed. The primary button opens system settings, and the secondary one
  // ignores the prompt.
  AlertDialogWithOptionalContent(
    title = stringResource(R.string.communication_preferences_ui_kt_title),
    body = stringResource(R.string.positive_text_0233),
    primaryButtonText = stringResource(R.string.primary_action_text),
    secondaryButtonText = stringResource(R.string.secondary_action_text),
    onPrimaryButtonClick = { state.eventSink(Event.OpenSystemSettings) },
    onSecondaryButtonClick = { state.eventSink(Event.PushDisabledDialogIgnored) },
    onDismissRequest = { }
  )
}

@Composable
private fun SwitchRow(
  @StringRes titleRes: Int,
  @StringRes detailsRes: Int,
  checked: Boolean,
  onClick: () -> Unit,
) {
  VerticalSpacer(8.dp)
  SettingsRowWithDetails(
    title = stringResource(titleRes),
    details = stringResource(detailsRes),
    endDecoration = {
      Switch(
        modifier = Modifier.padding(end = 8.dp),
        onCheckedChange = { onClick() },
        checked = checked,
      )
    },
  )
}
