package unnamed

/**
 * Continuation of [countBytes]; resuming re-enters it.
 */
class LongRefContinuation2 : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Re-enters countBytes with a null first argument and a zero count.
        return countBytes(null, 0L)
    }
}
