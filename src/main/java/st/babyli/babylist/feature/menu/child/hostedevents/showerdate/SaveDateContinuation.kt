/*
 * Saves the picked date for the given, possibly null, registry through the presenter, then clears
 * the picker's loading flag once the save call returns.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.registry.Registry
import unnamed.PickerState
import unnamed.SimpleDate

internal class SaveDateContinuation(
  private val presenter: ShowerDateBottomSheetPresenter,
  private val date: SimpleDate,
  private val registry: Registry?,
  private val loadingState: PickerState,
) {
  internal suspend operator fun CoroutineScope.invoke() {
    presenter.save(date, registry)
    loadingState.isLoading.value = false
  }
}
