/*
 * Wraps a full data-set refresh of the adapter in a coroutine block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun dataSetNotifier(adapter: FilterOptionsAdapter): suspend CoroutineScope.() -> Unit = {
    adapter.notifyDataSetChanged()
}
