/*
 * Pairs an interval's per-index key function with composable content drawn in ImageCarouselScope.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LazyItemKey(
    key: (Int) -> Any,
    val content: @Composable ImageCarouselScope.(index: Int) -> Unit,
) : IntervalList.IntervalContent {

    override val key: ((index: Int) -> Any) = key
}
