package st.babyli.babylist.feature.menu.child.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.TextFieldContent
import unnamed.AlertDialogBase

/**
 * Asks the debug menu's user for one value (a feed session id, a user's email to spoof);
 * finishes with the text entered, or an empty string when cancelled.
 */
data class DebugInputOverlay(
  val title: String,
  val label: String,
  val numbersOnly: Boolean,
) : Overlay<String> {
  @Composable
  override fun Content(navigator: OverlayNavigator<String>) {
    var value by remember { mutableStateOf("") }
    AlertDialogBase(
      title = title,
      confirmText = stringResource(R.string.save),
      dismissText = stringResource(R.string.cancel),
      content = {
        TextFieldContent(label = label, value = value, allowNumbersOnly = numbersOnly, onChange = { value = it })
      },
      onConfirm = { navigator.finish(value) },
      onDismiss = { navigator.finish("") },
      onDismissRequest = { navigator.finish("") },
    )
  }
}
