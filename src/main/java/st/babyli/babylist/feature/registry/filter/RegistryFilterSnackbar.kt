package st.babyli.babylist.feature.registry.filter

import unnamed.SnackbarController
import unnamed.SnackbarData
import unnamed.SnackbarStyle

// Shows the pending snackbar message, then reports it as shown.
internal suspend fun showPendingSnackbar(
    state: RegistryFilterScreen.State,
    snackbarController: SnackbarController,
) {
  // With no pending message, nothing is shown and no event is sent.
  val message = state.snackbarMessage ?: return
  snackbarController.show(SnackbarData(message, SnackbarStyle.Default))
  // Sent only after show returns. If show throws, the message stays pending.
  state.eventSink(RegistryFilterScreen.Event.SnackbarShown)
}
