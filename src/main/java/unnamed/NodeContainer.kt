/*
 * Exposes a head node and an attach operation; merge returns null unless an implementer overrides
 * it.
 */
package unnamed

internal interface NodeContainer {
    val head: RecyclableNode

    fun attach(
        node: RecyclableNode,
    )

    fun merge(
        old: RecyclableNode?,
        new: RecyclableNode?,
        applied: RecyclableNode?,
    ): RecyclableNode? {
        return null
    }
}
