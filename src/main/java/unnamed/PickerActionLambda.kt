/*
 * Holds a target and a value and runs one of two no-argument actions chosen by classId: 0 sends a
 * date-time picker selection event, and any other id performs haptic feedback before calling a
 * stored callback, if one is present.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen

class PickerActionLambda(
    @JvmField val classId: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val value = this.value
        val target = this.target
        when (classId) {
            0 -> {
                val state = target as DateTimePickerScreen.State
                val selection = value as DateTimePickerScreen.State.Selection?
                val select = DateTimePickerScreen.Event.Select(if (state.selected == selection) null else selection)
                state.onEvent.invoke(select)
            }
            else -> {
                val function0 = target as Function0<*>?
                val hapticFeedback = value as HapticFeedback
                if (function0 != null) {
                    hapticFeedback.performHapticFeedback(0)
                    function0.invoke()
                }
            }
        }
        return Unit
    }
}
