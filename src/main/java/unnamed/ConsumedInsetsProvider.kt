/*
 * A modifier node that adds up the consumedInsets of ancestor nodes of the same kind, lets a
 * subclass transform that sum through consume, and publishes the result for its own descendants.
 * Each update rebuilds the sum from the default value, so repeated updates do not count an
 * ancestor twice. After publishing, it walks its children so that each one recomputes from the new
 * value.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class ConsumedInsetsProvider :
    Modifier.ModifierNode(), ValueSource {

    abstract fun consume(incoming: IntrinsicSizeMeasurer): IntrinsicSizeMeasurer

    /**
     * Running sum of ancestor insets, reset to DefaultValues.defaultShape before each accumulation
     * in updateConsumed and on reset.
     */
    private var insets = DefaultValues.defaultShape

    var consumedInsets = insets
        private set

    /**
     * Returns the same key string that the NodeTraversal calls below use.
     */
    final override fun value(): Any {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider"
    }

    final override fun onReset() {
        insets = DefaultValues.defaultShape
    }

    override fun onAttach2() {
        forEachParentInsets {
            insets = insets.add(it)
        }
        updateConsumed()
    }

    override fun onDetach2() {
        // On detach the node publishes its raw ancestor sum without calling consume, and then
        // refreshes its children.
        consumedInsets = insets
        NodeTraversal.traverseChildren(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider") { child ->
            (child as ConsumedInsetsProvider).updateConsumed()
        }
    }

    /** Recomputes the consumed insets and passes the change on to descendants. */
    open fun updateConsumed() {
        insets = DefaultValues.defaultShape
        forEachParentInsets {
            insets = insets.add(it)
        }
        consumedInsets = consume(insets)
        NodeTraversal.traverseChildren(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider") { child ->
            (child as ConsumedInsetsProvider).updateConsumed()
        }
    }

    /**
     * Ancestors of other types are skipped, so only ConsumedInsetsProvider ancestors contribute.
     */
    private inline fun forEachParentInsets(block: (IntrinsicSizeMeasurer) -> Unit) {
        NodeTraversal.visitAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider") {
            if (it is ConsumedInsetsProvider) block(it.consumedInsets)
        }
    }
}
