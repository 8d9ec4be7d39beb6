/*
 * Modifier node whose value is always the shared KEY singleton, whatever filter holds.
 */
package unnamed

import androidx.compose.ui.Modifier

class KeyedNode(
    val filter: ItemFilter
) : Modifier.Node(), ValueSource {

    override val value: Any
        get() = KEY

    class Key

    companion object {
        @JvmField
        val KEY = Key()
    }
}
