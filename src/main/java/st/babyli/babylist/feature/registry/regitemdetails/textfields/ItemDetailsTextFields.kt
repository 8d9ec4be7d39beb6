/*
 * Renders the item-details text inputs from a presenter-supplied state: an external registry URL
 * field and a note field stacked in a column, each shown only when its state flag allows. Every
 * keystroke goes back through the state's event sink as an update event instead of being held
 * locally, so the text on screen always comes from the state's values.
 */
package st.babyli.babylist.feature.registry.regitemdetails.textfields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BLTextField

@Composable
fun ItemDetailsTextFieldsUi(
  state: ItemDetailsTextFieldsScreen.State,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    ExternalRegistryUrlTextField(state = state)
    NoteTextField(state = state)
  }
}

@Composable
fun ExternalRegistryUrlTextField(
  state: ItemDetailsTextFieldsScreen.State,
) {
  // Returning early emits nothing, so a hidden field also drops its 24dp bottom padding from the
  // column.
  if (!state.showExternalRegistryUrlField) return

  // Whether the field is enabled follows the state's edit flag, and the error styling follows the
  // presenter's URL validity check on the current text.
  BLTextField(value = state.externalRegistryUrl,
    onValueChange = { state.eventSink(ItemDetailsTextFieldsScreen.Event.ExternalRegistryUrlUpdated(it)) },
    enabled = state.canEditExternalRegistryUrl,
    label = stringResource(R.string.label_registry_item_external_registry_url),
    helperText = stringResource(R.string.hint_registry_item_external_registry_url),
    isError = state.showInvalidUrlError,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    singleLine = true,
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp).fillMaxWidth())
}

@Composable
fun NoteTextField(
  state: ItemDetailsTextFieldsScreen.State,
) {
  if (!state.showNoteField) return

  // Read here during composition because the Done keyboard action runs later, outside composition,
  // where it cannot read the composition local itself.
  val focusManager: FocusManager = LocalFocusManager.current
  BLTextField(value = state.note,
    onValueChange = { newValue ->
      state.eventSink(ItemDetailsTextFieldsScreen.Event.NoteUpdated(newValue))
    },
    label = stringResource(R.string.label_registry_item_details),
    placeholder = stringResource(state.placeHolderRes),
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    maxLines = 4,
    minLines = 2,
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp).fillMaxWidth())
}
