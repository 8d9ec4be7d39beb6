/*
 * Builds pointer-input modifier elements from a PointerInputEventHandler, either with no keys or
 * keyed by one value, and also holds a shared empty PointerEventClassifier.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.Modifier

internal object PointerInputHelpers {
    @JvmField
    val emptyInput: PointerEventClassifier = PointerEventClassifier(
        emptyList(),
        null
    )

    @JvmStatic
    fun pointerInput(
        block: PointerInputEventHandler
    ): ContinuationOwner = ContinuationOwner(
        key1 = null,
        key2 = null,
        keys = null,
        block = block
    )

    @JvmStatic
    fun pointerInputKeyed(
        modifier: Modifier,
        key: Any?,
        block: PointerInputEventHandler
    ): Modifier = modifier.then(
        PointerInputKeyedModifier(
            key1 = key,
            block = block
        )
    )
}
