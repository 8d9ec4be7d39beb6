/*
 * Bundles three one-argument functions into one Function1, choosing by kind how the captured
 * target and the argument p1 are used.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen

class DispatchingLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val captured = target
        return when (kind) {
            0 -> {
                val state = captured as DateTimePickerScreen.State
                // Kind 0 forwards the boolean argument as a DateChanged event and returns Unit.
                val dateChanged = p1 as Boolean
                state.onEvent.invoke(DateTimePickerScreen.Event.DateChanged(dateChanged))
                Unit
            }
            1 -> {
                // Lets the first null value through once and rejects it afterwards.
                val seen = captured as Ref.BooleanRef
                var result = true
                if (!seen.element && p1 == null) {
                    seen.element = true
                    result = false
                }
                result
            }
            else -> {
                val replacement = captured as SelectionValue?
                val selection = p1 as SelectionModel.Selection
                // A WithValue selection is rebuilt around the captured replacement when one
                // exists. Every other selection, and any selection when the replacement is null,
                // is returned as is.
                when (selection) {
                    is SelectionModel.Selection.WithValue ->
                        if (replacement != null) SelectionModel.Selection.WithValue(replacement) else selection
                    is SelectionModel.Selection.Default -> selection
                    else -> selection
                }
            }
        }
    }
}
