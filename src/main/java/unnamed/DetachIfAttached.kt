package unnamed

/**
 * Detaches the [DetachableNode] if it is attached.
 */
val DetachIfAttached: (DetachableNode) -> Unit = {
    if (it.isAttached) {
        // Only attached nodes are detached; detached ones are left untouched.
        it.detach()
    }
}
