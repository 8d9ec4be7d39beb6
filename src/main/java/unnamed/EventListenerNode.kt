/*
 * Modifier node that forwards events to its onEvent lambda and reports its focusable and enabled
 * flags. Only focusable and onEvent can be reassigned.
 */
package unnamed

import androidx.compose.ui.Modifier

class EventListenerNode(
    var focusable: Boolean,
    val enabled: Boolean,
    var onEvent: (TypedValueSetter) -> Unit,
) : Modifier.ModifierNode(), ModifierNodeListener {
    override fun onEvent(event: TypedValueSetter) = onEvent.invoke(event)
    override fun focusable(): Boolean = focusable
    override fun enabled(): Boolean = enabled
}
