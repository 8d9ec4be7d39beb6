/*
 * Runs the given suspending block once in the caller's coroutine.
 */
package unnamed

suspend fun runSuspendBlock(block: suspend () -> Unit) {
    block.invoke()
}
