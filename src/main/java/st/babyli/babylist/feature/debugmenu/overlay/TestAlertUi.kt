package st.babyli.babylist.feature.debugmenu.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.AlertDialogWithOptionalContent

/**
 * Sample componet to demonstrate full functional overlay setup.
 */
@Composable
fun TestAlertUi(
  modifier: Modifier,
  state: TestAlertScreen.State,
) {

  // Confirm, cancel and outside dismissal all send Dismiss, which the presenter turns into
  // AlertResult.Dismissed.
  AlertDialogWithOptionalContent(
    primaryButtonText = "OK",
    title = state.text,
    body = "Some body text",
    secondaryButtonText = "Cancel",
    onPrimaryButtonClick = { state.resultSink(TestAlertScreen.AlertEvent.Dismiss) },
    onSecondaryButtonClick = { state.resultSink(TestAlertScreen.AlertEvent.Dismiss) },
    onDismissRequest = { state.resultSink(TestAlertScreen.AlertEvent.Dismiss) },
  )
}
