package unnamed

/**
 * Has a single method, so a lambda can stand in for it.
 */
public fun interface Refreshable {
    /** Calls refresh on content that can refresh */
    public fun refresh()
}
