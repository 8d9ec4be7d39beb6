/*
 * Kind 0 forwards the argument to a form's event sink as a field change. Kind 1 returns a copy of
 * an edit-sizes state whose shoe size matches the selected value. Kind 2 renders into the argument
 * scope with the resolved style. Any other kind attaches a completion handler, holding the calling
 * thread and scope, to the task and returns a Running state.
 */
package unnamed

import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Function shared by several callbacks; [kind] selects which callback runs on the captured [first] and [second].
 */
class ActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as FormState
                val field = second as FormField.Entry
                // The non-null assertion throws if the callback is invoked with null.
                state.eventSink(FormEvent.FieldChanged(field.key, arg!!))
                return Unit
            }

            1 -> {
                val presenter = first as EditSizesPresenter
                val event = second as EditSizesScreen.Event
                val state = arg as EditSizesScreen.State
                val system = presenter.currentSizes().shoeSizeSystem
                // This cast throws ClassCastException if kind 1 is paired with any event other
                // than ShoeSizeSelected.
                val sizeValue = (event as EditSizesScreen.Event.ShoeSizeSelected).sizeValue
                // Looks up the selected value among the sizes of the current size system
                val options: List<RegistrySizes.ShoeSize> = when (system.ordinal) {
                    0 -> RegistrySizes.ShoeSize.Infant.entries
                    1 -> RegistrySizes.ShoeSize.Toddler.entries
                    2 -> RegistrySizes.ShoeSize.Youth.entries
                    else -> throw NoWhenBranchMatchedException()
                }
                // If no size in the current system has this value, the result is null, so the
                // copied state has no shoe size.
                val selected = options.firstOrNull { it.value == sizeValue }
                return state.copy(shoeSize = selected)
            }

            2 -> {
                val spec = first as RenderSpec
                val source = second as StyleSource.Resolved
                render(arg as RenderScope, spec, source.style())
                return Unit
            }

            else -> {
                val task = first as Task
                val scope = second as CoroutineScope
                val thread = Thread.currentThread()
                // The handler captures the thread that invoked this function, together with the
                // coroutine scope.
                val handler = CompletionHandler(ThreadCallback(1, thread, scope))
                (task as TaskImpl).onCompletion(handler)
                // The task is reported as Running right after the handler is attached; this does
                // not wait for completion.
                return TaskState.Running(task)
            }
        }
    }
}
