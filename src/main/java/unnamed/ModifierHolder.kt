/*
 * Each provide call builds a fresh CounterModifier from the current source state, which may be
 * null.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState

class ModifierHolder : ModifierProvider {
    var source: MutableIntState? = null
    var target: MutableIntState? = null

    override fun provide(): Modifier
     = CounterModifier(source)
}
