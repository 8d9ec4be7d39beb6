/*
 * Declares a deprecated callback interface for lifecycle and state events on a TextFieldValue;
 * onStart, onEvent and onStateChanged default to no-ops, so implementers must supply only the
 * remaining five.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

@Deprecated("")
interface FileEventListener {

  fun onStart() {}

  fun onEvent(event: LayoutIntrinsics) {}

  fun onAttach(
    state: TextFieldValue,
    dispatcher: EventDispatcher,
    commands: CommandSet,
    config: ListenerConfig
  )

  fun onDetach()

  fun onReplace(oldState: TextFieldValue, newState: TextFieldValue)

  fun onStateChanged(
    state: TextFieldValue,
    event: TextSelectionRange,
    source: EventSource,
    kind: EventKind,
    oldState: LayoutIntrinsics,
    newState: LayoutIntrinsics
  ) {}

  fun onStop()

  fun onClear()
}
