package unnamed

import androidx.compose.ui.Modifier

class ModifierHolder : ModifierProvider {
    var source: ParcelableCounter? = null
    var target: ParcelableCounter? = null

    /**
     * Builds a new CounterModifier on each call from the current source.
     */
    override fun provide(): Modifier
     = CounterModifier(source)
}
