/*
 * Starts at most one toolbar coroutine per attached node and lets callers cancel it; the running
 * job is kept in the node's sharedState.
 */
package unnamed

class ToolbarRequester {
    var node: ToolbarNode? = null
    var state: ToolbarRequesterState = ToolbarRequesterState.Uninitialized

    fun cancelToolbarJob() {
        val node = node
        if (node != null) {
            val job = node.sharedState
            if (job != null) {
                job.cancel(null)
                node.sharedState = null
            }
        }
    }

    fun requestToolbar() {
        if (state == ToolbarRequesterState.Uninitialized) {
            // An uninitialized state is only reported; the request still goes on.
            Logger6.reportError("ToolbarRequester is not initialized.")
        }
        val node = node
        if (node == null || !node.isAttached) {
            return
        }
        val job = node.sharedState
        // An active job blocks a second launch; a finished one is replaced.
        if (job != null && job.isActive) {
            return
        }
        val quadCache = node.readCompositionLocal<QuadCache?>(PageCaches.secondCache)
        // Nothing is launched unless a QuadCache is provided through PageCaches.secondCache.
        if (quadCache == null) {
            return
        }
        node.sharedState = CoroutineBuilders.startCoroutineDefault(
            node.coroutineScope(), null, StartMode.UNDISPATCHED, ToolbarJobBlock(node, quadCache, null), 1
        )
    }
}
