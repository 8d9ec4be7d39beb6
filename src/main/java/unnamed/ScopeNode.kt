/*
 * Declares the contract of a node tied to a composition, covering its setup, child and content
 * management, validity tracking, merging and teardown. No behavior is defined here;
 * implementations decide how these calls interact.
 */
package unnamed

import androidx.compose.runtime.Composer

interface ScopeNode : Composition {
    fun reset()
    fun insert(node: Any?)
    fun attachChild(node: ScopeElement)
    fun setModifier(children: ScopeModifier)
    fun setMeasurePolicy(node: ReadOnlySetView)

    fun apply()
    fun isDirty(): Boolean
    fun setTag(tag: Any?)
    fun isValid(): Boolean
    fun invalidate()

    fun setContent(
        content: (Composer, Int) -> Unit
    )

    /**
     * Runs block with scope and index in effect and returns the block's result.
     */
    fun <R> withScope(
        scope: ScopeNode,
        index: Int,
        block: () -> R
    ): R

    fun merge(other: MergeState): MergeState
    fun replaceChildren(children: ArrayList<*>)
    fun dispose()
    fun hasAllKeys(keys: Set<Any>): Boolean
    fun clear()
}
