/*
 * A suspending request by key that delivers its outcome through the onResult callback.
 */
package unnamed

interface RequestCallback {
    suspend fun request(
        key : String,
        onResult : (Any?) -> Unit
    )
}
