/*
 * Stores each new field value and its text, notifying onChange only when the text actually
 * changed.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.MutableState

class TextChangeHandler2(
    private val onChange: (String) -> Unit,
    private val itemState: MutableState,
    private val textState: MutableState
) : Function1<ing, Unit> {

    override operator fun invoke(fieldValue: ing) {
        this.itemState.setValue(fieldValue)
        // Must run before textState is overwritten, or the texts would always match.
        val sameText = (this.textState.value as String) == fieldValue.a.b
        val text = fieldValue.a
        this.textState.setValue(text.b)
        if (!sameText) {
            this.onChange(text.b)
        }
    }
}
