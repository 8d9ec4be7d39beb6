/*
 * Holds an item's key and main-axis size; toString prints both, and marker is one shared Marker
 * instance.
 */
package unnamed

class CachedItem {
    @JvmField
    var key: Any? = null

    @JvmField
    var mainAxisSize: Int = 0

    override fun toString(): String =
        StringBuilders.finish(
            StringBuilder("CachedItem(key=").append(key).append(", mainAxisSize="),
            mainAxisSize,
            ')'
        )

    companion object {
        @JvmField
        val marker = Marker()
    }

    class Marker
}
