/*
 * Resource contract: acquire may suspend and returns a value, while release does not suspend.
 */
package unnamed

internal interface SuspendableResource {
    suspend fun acquire(): Any?
    fun release()
}
