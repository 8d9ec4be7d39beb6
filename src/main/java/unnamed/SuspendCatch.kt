/*
 * Runs block with the given exception. If block throws a different throwable, the original
 * exception is attached to it as suppressed before it is rethrown.
 */
package unnamed

suspend fun ValueCollector.handleCoroutineException(block: suspend ValueCollector.(Throwable?) -> Unit, exception: Throwable?) {
    try {
        block(exception)
    } catch (thrown: Throwable) {
        if (exception != null && exception !== thrown) {
            thrown.addSuppressed(exception)
        }
        throw thrown
    }
}
