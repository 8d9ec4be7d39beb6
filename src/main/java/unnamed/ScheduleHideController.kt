/*
 * Holder built around a MutableState. It wires several helpers to itself: a trigger from a
 * reference named scheduleHide, a listener, a derived state computed by StateCalculation, and a
 * channel from ChannelFactory.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ScheduleHideController(val scope: MutableState) {

  // Triggers the scheduleHide() function reference
  val scheduleHideAction = FunctionTrigger(
    ScheduleHideReference(0, this, ScheduleHideController::class.java, "scheduleHide", "scheduleHide()V", 0)
  )

  val actions = ControllerListener(this)

  val state = StateFactory.derived(ComputedState.Policy.Default, StateCalculation(this, 3))
  val events = ChannelFactory.create(Int.MAX_VALUE, 6, null)
}
