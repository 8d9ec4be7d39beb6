/*
 * Interaction node that can be tied to a host view inside a container. Detaching it unbinds the
 * node and returns its host view to the container's pool of unused hosts.
 */
package unnamed

public class ReusableNode(
    interactionSource: InteractionSource,
    enabled: Boolean,
    elevation: Float,
    colorProvider: FallbackColorProvider,
    config: ConfigProvider,
) : InteractionNode(interactionSource, enabled, elevation, colorProvider, config), HostKey {

    public var owner: HostContainer? = null
    public var layoutWrapper: HostView? = null

    /**
     * Drops the bound view and marks this node for invalidation; detachFromGroup calls this first.
     */
    override fun unbind() {
        this.layoutWrapper = null
        NodeInvalidation.invalidate(this)
    }

    override fun detachFromGroup() {
        val group: HostContainer? = this.owner
        if (group != null) {
            this.unbind()

            // Release the host view bound to this node and hand it back to the container for reuse.
            val hostMap = group.hostMap
            // keyToHost and hostToKey form a two-way map, so both directions are cleared before
            // the view is disposed and pooled. With no view mapped to this node, or no owner,
            // nothing is disposed or pooled.
            val removedEntry: HostView? = hostMap.keyToHost[this]
            if (removedEntry != null) {
                removedEntry.dispose()
                val keyToHost = hostMap.keyToHost
                val mapped = keyToHost[this]
                if (mapped != null) {
                    hostMap.hostToKey.remove(mapped)
                }
                keyToHost.remove(this)
                group.unusedHosts.add(removedEntry)
            }
        }
    }
}
