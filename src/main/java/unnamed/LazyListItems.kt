/*
 * Registers all count items as a single interval chunk, sharing one key function and one content
 * lambda.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LazyListItems(
    val itemContent: @Composable ImageCarouselScope.(index: Int) -> Unit,
    val keyFunction: ((index: Int) -> Any)?,
    count: Int
) : IntervalList<LazyItemKey>() {

    override val intervals = MutableRangeList<LazyItemKey>().apply {
        addChunk(count, LazyItemKey(keyFunction, itemContent))
    }
}
