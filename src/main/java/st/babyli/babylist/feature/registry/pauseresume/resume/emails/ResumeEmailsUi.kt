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
import unnamed.FilledPrimaryButton
import unnamed.ResumeOnboardingScaffold
import unnamed.RoundedContainer
import unnamed.SecondaryPalette
import unnamed.SettingsRowStyle
import unnamed.SettingsRowWithDetails
import unnamed.VerticalSpacer
import unnamed.LoadingDialog

/**
 * This function keeps no state of its own. Every user action becomes an event sent through
 * state.eventSink.
 */
@Composable
fun ResumeEmailsUi(modifier: Modifier, state: State) {
  // Covers the screen while the unpause request is running (isLoading mirrors the presenter's
  // saving flag).
  if (state.isLoading) {
    LoadingDialog()
  }
  // Appears after push was toggled while device notifications were off.
  if (state.showPushDisabledDialog) {
    PushDisabledDialog(state)
  }
  // Back sends GoBack, and the presenter pops this screen.
  ResumeOnboardingScaffold(1f, modifier = modifier, backClick = { state.eventSink(Event.GoBack) }) {
    Column(
      modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      Text(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        text = stringResource(R.string.manage_your_email_and_push_subscriptions),
        style = MaterialTheme.typography.bodyMediumEmphasized,
        textAlign = TextAlign.Center,
        color = SecondaryPalette.secondary
      )

      Text(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        text = stringResource(R.string.email_subscription_label),
        style = MaterialTheme.typography.labelMediumEmphasized,
        textAlign = TextAlign.Start,
        fontWeight = FontWeight(700),
        color = SecondaryPalette.secondary
      )

      // state.run lets the rows read eventSink and the flags without a state prefix.
      RoundedContainer {
        state.run {
          // The checked value comes only from State. A tap sends a toggle event, and the presenter
          // decides whether the value changes.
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
      // Tests locate this button by its tag string, so keep the string unchanged.
      FilledPrimaryButton(
        modifier = Modifier .testTag("ResumeEmailsScreen.resumeRegistry") .padding(top = 16.dp).align(Alignment.CenterHorizontally),
        onClick = { state.eventSink(Event.ResumeRegistry) },
        label = stringResource(R.string.resume_button)
      )
    }
  }
}

@Composable
fun PushDisabledDialog(state: State) {
  // Dismiss requests are ignored, so the dialog closes only through its two actions. Both of them
  // clear showPushDisabledDialog.
  AlertDialogWithOptionalContent(
    title = stringResource(2132017716),
    text = stringResource(2132017715),
    primaryActionText = stringResource(2132017717),
    secondaryActionText = stringResource(2132019159),
    onPrimaryActionClick = { state.eventSink(Event.OpenSystemSettings) },
    onSecondaryActionClick = { state.eventSink(Event.PushDisabledDialogIgnored) },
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
  // The spacer before each row separates the rows inside the rounded container.
  VerticalSpacer(8.dp)
  SettingsRowWithDetails(
    title = stringResource(titleRes),
    details = stringResource(detailsRes),
    style = SettingsRowStyle.Default,
    endDecoration = {
      Switch(
        modifier = Modifier.padding(end = 8.dp),
        onCheckedChange = { onClick() },
        checked = checked,
      )
    },
  )
}
