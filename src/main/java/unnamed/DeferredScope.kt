/*
 * Runs a block with a mode and a condition the block can test, returning the block's result.
 */
package unnamed

interface DeferredScope {
    fun interface ScopeCondition {
        fun test(): Boolean
    }

    operator fun <T> invoke(mode: Int, block: (ScopeCondition) -> T): T
}
