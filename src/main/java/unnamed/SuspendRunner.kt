/*
 * Runs a block inside a text-input session established for the given owner.
 */
package unnamed

public class SuspendRunner {
    public suspend fun launch(receiver: Owner, block: Function2<Any?, Any?, Any?>) {
        TextInputSessions.establishSession(receiver, null, SessionBlock(block, this, null))
    }
}
