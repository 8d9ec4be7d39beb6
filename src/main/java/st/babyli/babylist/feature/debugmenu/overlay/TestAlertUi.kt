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

  // Confirm, cancel and outside dismissal all send OnBackPressed, which the presenter turns into
  // AlertResult.Dismissed.
  AlertDialogWithOptionalContent(
    confirmButtonText = "OK",
    title = state.text,
    text = "Some body text",
    cancelButtonText = "Cancel",
    onConfirmButtonClicked = { state.resultSink(TestAlertScreen.AlertEvent.OnBackPressed) },
    onCancelButtonClicked = { state.resultSink(TestAlertScreen.AlertEvent.OnBackPressed) },
    onDismissRequest = { state.resultSink(TestAlertScreen.AlertEvent.OnBackPressed) },
  )
}
