/*
 * Flips the debug setting that controls whether all home item types are shown, stores it,
 * refreshes navigation and shows a snackbar for the new state with an action to relaunch the page.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter

/**
 * Toggles whether the home page shows all item types.
 */
internal class HomeItemTypeToggle(private val homeDebugState: DebugHomePresenter) {
  suspend operator fun invoke() {
    // The new value is the inverse of the current state, read before anything is changed.
    val showAllItemTypes = !homeDebugState.allHomeItemTypesState.value

    with(homeDebugState) {
      // Loading is shown only while the preference is written and the navigator is refreshed.
      isLoadingState.value = true

      val editor = preferences.edit()
      editor.putBoolean("home_all_item_types", showAllItemTypes)
      // commit is called before navigator.refresh, so the write is issued before the refresh runs.
      editor.commit()
      navigator.refresh()

      isLoadingState.value = false

      // Both branches attach the same relaunch action and differ only in the message string for
      // the enabled or disabled state.
      if (showAllItemTypes) {
        dispatcher.messages.notify(
          SnackbarMessage(
            message = buildStyledText(resourceProvider.getString(R.string.home_item_type_toggle), null, null),
            dismissAction = SnackbarMessage.Action.ButtonAction(
              label = resourceProvider.getString(R.string.debug_lbl_relaunch_homepage),
              action = { refreshPage() }
            )
          )
        )
      } else {
        dispatcher.messages.notify(
          SnackbarMessage(
            message = buildStyledText(resourceProvider.getString(R.string.home_item_type_toggle_02ae), null, null),
            dismissAction = SnackbarMessage.Action.ButtonAction(
              label = resourceProvider.getString(R.string.debug_lbl_relaunch_homepage),
              action = { refreshPage() }
            )
          )
        )
      }
    }
  }
}
