/*
 * Builds a lambda that ignores its Int argument and calls ContentHelper with the captured values
 * and composer. It always sets the lowest bit of value before passing it through
 * ChangedFlags.update.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

fun ComposeSlotLambda(
    result: FutureResult<Any>,
    modifier: Modifier,
    content: (Slot<Any>) -> SlotTransform,
    alignment: Alignment,
    onValueChange: (Any) -> Any,
    shape: ComposableLambda,
    value: Int,
    offset: Int,
): (ComposeContext, Int) -> Unit = { composer, _ ->
    ContentHelper(result, modifier, content, alignment, onValueChange, shape, composer, ChangedFlags.update(value or 1), offset)
}
