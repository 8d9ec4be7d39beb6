/*
 * Modifier node that forwards dispatched events to a replaceable listener unless suppressed, and
 * reports the default sentinel as its value.
 */
package unnamed

import androidx.compose.ui.Modifier

public class ListenerNode(
    public var listener: (TypedValueSetter) -> Unit,
) : Modifier.ModifierNode(), ValueSource, ModifierNodeListener {
    public var suppressed: Boolean = false

    public val sentinel: Sentinel = Sentinel.DEFAULT

    override fun dispatchEvent(event: TypedValueSetter) {
        if (!suppressed) listener(event)
    }

    override fun shouldAutoInvalidate(): Boolean = true

    override fun value(): Any {
        return sentinel
    }
}
