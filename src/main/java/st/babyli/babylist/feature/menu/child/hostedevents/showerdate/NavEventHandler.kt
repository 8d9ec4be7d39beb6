package st.babyli.babylist.feature.menu.child.hostedevents.showerdate

import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.OverlayNavigator

/** Finishes the overlay with the popped result, or with Dismiss when the result is not one of ours. */
internal class NavEventHandler(
  private val overlayNavigator: OverlayNavigator<ShowerDateBottomSheetScreen.NavEvent>,
) : (NavEvent) -> Unit {
  /**
   * Only Pop closes the sheet; every other navigation event is ignored and leaves it open.
   */
  override fun invoke(input: NavEvent) =
    when (input) {
      is NavEvent.Pop ->
        overlayNavigator.finish(
          input.result as? ShowerDateBottomSheetScreen.NavEvent ?: ShowerDateBottomSheetScreen.NavEvent.Dismiss,
        )
      is NavEvent.ResetRoot -> Unit
      is NavEvent.GoTo -> Unit
    }
}
