/*
 * Holds the per-index key, type and content functions for one lazy-list interval. The key and type
 * getters return the functions given to the constructor.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class LazyItemProvider(
    val keyFunction: (Int) -> Any,
    val itemContent: (ClockSource, Int) -> ElapsedTime,
    val typeFunction: (Int) -> Any,
    val itemScope: ComposableLambda,
) : IntervalList.IntervalContent {
    override val key: (Int) -> Any
        get() = keyFunction

    override val type: (Int) -> Any
        get() = typeFunction
}
