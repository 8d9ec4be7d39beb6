/*
 * Suspending block that cuts the selection out of modifierState's value, puts the cursor where the
 * cut began and resets the handle state before passing the cut text on. Label 0 does the edit and
 * starts the handoff. Label 1 is reached only after clipHandler.submit has suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.text.AnnotatedString

/** Removes the selected text from the current value and hands the removed text to the clip handler. */
class TextSelectionLambda(
    val modifierState: ModifierState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TextSelectionLambda(modifierState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke copies itself through create, so every run starts at label 0.
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as TextSelectionLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        var cutText: AnnotatedString? = null
        if (label != 0) {
            if (label != 1) {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val state = modifierState
            // Nothing changes unless the selection is non-collapsed and the state is editable;
            // otherwise cutText stays null and the block ends at once.
            if (!BitUtils.isCollapsed(state.currentValue().selection) && state.isEditable()) {
                cutText = TextRangeSlices.selected(state.currentValue())
                val before = TextRangeSlices.before(state.currentValue(), state.currentValue().annotatedText.text.length)
                val after = TextRangeSlices.after(state.currentValue(), state.currentValue().annotatedText.text.length)
                val builder = AnnotatedString.Builder(before)
                builder.append(after)
                val remaining = builder.build()
                val start = BitUtils.start(state.currentValue().selection)
                // The new range starts and ends at the old selection start, so a selection from 3
                // to 7 leaves the cursor at 3.
                val newValue = ModifierState.buildValue(remaining, FontResolverImpl.pack(start, start))
                state.onValueChange.invoke(newValue)
                state.setHandleState(HandleState.None)
                val detector = state.touchDetector
                if (detector != null) {
                    detector.touchLost = true
                }
            }
            if (cutText == null) {
                return Unit
            }
            val clipHandler = state.clipHandler
            // Without a clip handler, the text is still removed but nothing is handed over.
            if (clipHandler != null) {
                val entry = ClipPayloads.from(cutText)
                // Label is set before submit so that a resume goes to the branch that only
                // rethrows a failure and returns Unit.
                this.label = 1
                if (clipHandler.submit(entry) === singletons) {
                    return singletons
                }
            }
        }
        return Unit
    }
}
