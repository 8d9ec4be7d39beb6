/*
 * Lets callers suspend until a lazily created task completes, and observes that task from
 * whichever node is attached. The first awaitJob call creates the task and, if a node is already
 * attached, subscribes that node. A node that attaches later subscribes itself if a task already
 * exists. Detaching cancels the node's subscription.
 */
package unnamed

/**
 * Element which awaits a lazily created job and observes it while its node is attached.
 */
class LazyJobElement : NodeElement<LazyJobElement.LazyJobNode>() {
    var activeNode: LazyJobNode? = null
    /**
     * Created by the first awaitJob call and reused by later calls.
     */
    var job: CompletableTask? = null

    override fun create(): LazyJobNode {
        return LazyJobNode()
    }

    override fun update(node: LazyJobNode) {
        // no-op
    }

    suspend fun awaitJob() {
        var activeJob = job
        if (activeJob == null) {
            activeJob = Tasks.newTask()
            job = activeJob

            val activeNode = activeNode
            if (activeNode != null && activeNode.isAttached) {
                activeNode.disposable = NodeObservers.observe(activeNode, ElementCallback(0, activeNode, this))
            }
        }

        activeJob.join()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 234
    }

    inner class LazyJobNode : UiModifier.ScopeUpdateHelper() {
        var disposable: ObserverRegistry.TileDrawJob? = null

        override fun onAttach() {
            activeNode = this
            val localJob = job
            if (localJob != null) {
                disposable = NodeObservers.observe(this, ElementCallback(0, this, this@LazyJobElement))
            }
        }

        override fun onDetach() {
            // Clears the shared reference only if no newer node has already replaced it.
            if (activeNode == this) {
                activeNode = null
            }
            disposable?.cancel()
            disposable = null
        }
    }
}
