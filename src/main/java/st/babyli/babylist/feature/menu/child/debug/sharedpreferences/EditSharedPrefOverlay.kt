/*
 * Shows a dialog for editing one preference entry and closes it by finishing the overlay navigator
 * with an Action. A local draft, seeded from the entry's value, is handed to BodyContent, which
 * writes edits back into it. Confirm finishes with SubmitClicked carrying the latest draft. Cancel
 * and the dialog's dismiss request finish with their own actions, and Footer adds buttons that
 * finish with ResetClicked or DismissClicked.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.AlertDialogBase
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

internal data class EditSharedPrefOverlay<T : Any>(
  val pref: DebugSharedPreferencesScreen.PrefsState.PrefEntry<T>,
) : Overlay<EditSharedPrefOverlay.Action<T>> {

  @Composable
  override fun Content(navigator: OverlayNavigator<Action<T>>) {
    // Remembered so edits survive recomposition. BodyContent's onChange replaces it, so confirming
    // submits the last accepted edit rather than the original value.
    var value: T by remember { mutableStateOf(pref.value) }
    // Goes false only when BodyContent calls its fourth callback, which it does for an unsupported
    // value type. That swaps the confirm label and hides the footer note.
    var enabled by remember { mutableStateOf(true) }
    AlertDialogBase(
      title = stringResource(R.string.debug_shared_prefs_key_label),
      confirmText = if (enabled) {
        stringResource(R.string.debug_shared_prefs_begin_edit_body)
      } else {
        stringResource(R.string.sync_process_message)
      },
      dismissText = stringResource(R.string.cancel),
      content = {
        BodyContent(pref, value, { newValue -> value = newValue }, { enabled = false })
        Footer(enabled, navigator)
      },
      onConfirm = { navigator.finish(Action.SubmitClicked(value)) },
      onDismiss = { navigator.finish(Action.CancelClicked<T>()) },
      onDismissRequest = { navigator.finish(Action.DismissClicked<T>()) },
    )
  }

  /**
   * Results the caller receives when the overlay finishes. Each button or dismiss path produces
   * one of these.
   */
  sealed interface Action<T> {
    /**
     * Produced both by the dialog's dismiss request and by Footer's secondary button.
     */
    class DismissClicked<T> : Action<T>
    class CancelClicked<T> : Action<T>
    class ResetClicked<T> : Action<T>
    data class SubmitClicked<T>(val newValue: T) : Action<T>
  }
}
