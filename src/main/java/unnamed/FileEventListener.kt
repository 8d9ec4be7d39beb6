package unnamed

/**
 * onStart, onEvent and onStateChanged default to no-ops, while every other callback must be
 * implemented.
 */
@Deprecated("")
interface FileEventListener {

  fun onStart() {}

  fun onEvent(event: LayoutIntrinsics) {}

  fun onAttach(
    state: TextFieldParams,
    dispatcher: EventDispatcher,
    commands: CommandSet,
    config: ListenerConfig
  )

  fun onDetach()

  fun onReplace(oldState: TextFieldParams, newState: TextFieldParams)

  fun onStateChanged(
    state: TextFieldParams,
    event: TextSelectionRange,
    source: EventSource,
    kind: EventKind,
    oldState: LayoutIntrinsics,
    newState: LayoutIntrinsics
  ) {}

  fun onStop()

  fun onClear()
}
