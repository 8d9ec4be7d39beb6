/*
 * Triggers an event refresh using a loading flag that is held in shared state.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import kotlinx.coroutines.CoroutineScope

import unnamed.BooleanState

/**
 * Calls [ShowerCollectionPresenter.refreshEvents] with the current loading value.
 */
internal class ToggleLoadingLambda(
  private val presenter: ShowerCollectionPresenter,
  private val isLoading: BooleanState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The flag is read when the coroutine runs, not when this object is built.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Whatever the flag holds at that moment goes straight to refreshEvents.
    presenter.refreshEvents(isLoading.value)
  }
}
