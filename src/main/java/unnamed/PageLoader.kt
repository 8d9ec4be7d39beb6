/*
 * Declares a suspending load of an optional ScaleType and shares a default RealSizeResolver.
 */
package unnamed

interface PageLoader {
    suspend fun load(): ScaleType?

    companion object {
        @JvmField
        val defaultSource = RealSizeResolver(ScaleType.DEFAULT)
    }
}
