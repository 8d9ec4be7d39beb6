/*
 * A PageLoader that returns its fixed size at once, never suspending.
 */
package unnamed

data class RealSizeResolver(val size: ScaleType) : PageLoader {

    override suspend fun load(): ScaleType = size
}
