package unnamed

/**
 * Node holding [prefetchState], identified by [traverseKey] when nodes are traversed.
 */
class TraversablePrefetchStateNode(
    var prefetchState: n1a
) : b9b.c(), x2h {
    val traverseKey: String = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"

    /**
     * Returns traverseKey, which is the same string for every instance.
     */
    override fun M(): Any = traverseKey
}
