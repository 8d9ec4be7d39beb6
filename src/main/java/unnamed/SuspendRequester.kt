/*
 * A contract for a suspending call over a RequestChain; holders expose a Request2.
 */
package unnamed

internal interface SuspendRequester {
    suspend fun execute(input: RequestChain): Any?

    interface RequestHolder {
        val request: Request2
    }
}
