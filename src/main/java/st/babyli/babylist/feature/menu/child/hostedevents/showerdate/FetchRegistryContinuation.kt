/*
 * Fetches from the presenter's data store and folds the outcome: one branch records a
 * registry-settings update for the screen's referring location and pops Declined, the other shows
 * the throwable and clears the picker's loading flag.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.utility.EventTracker
import unnamed.PickerState

internal class FetchRegistryContinuation(
  private val presenter: ShowerDateBottomSheetPresenter,
  private val loadingState: PickerState,
) {
  internal suspend operator fun CoroutineScope.invoke() {
    presenter.dataStore.fetch().fold({
      EventTracker.runTracking {
        presenter.tracker.registrySettingsUpdate(
          location = presenter.screen.referringLocation,
        )
      }
      presenter.eventSink.pop(ShowerDateBottomSheetScreen.NavEvent.Declined)
    }) {
      presenter.errorReporter.showThrowable(it)
      loadingState.isLoading.value = false
    }
  }
}
