/*
 * Renders items by index. By default the key wraps the index, content type is null, and indexOf
 * finds nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

internal interface SlotAdapter {
    val size: Int

    fun getKey(index: Int): Any = DefaultIndexKey(index)
    fun getContentType(index: Int): Any? = null
    fun indexOf(key: Any): Int = -1

    @Composable
    fun render(index: Int, key: Any)
}
