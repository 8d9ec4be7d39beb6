/*
 * Builds an error message that names the thread the caller is on.
 */
package unnamed

fun BlockingThreadMessage(): String {
    val currentThreadName = BlockingThreads.currentThreadName()
    return "Must be called on a blocking thread, was called on $currentThreadName."
}
