/*
 * A suspend predicate that is true only when the given connector state equals ShutDown.
 */
package unnamed

internal class ShutDownStateCheck : suspend (MailConnector.State) -> Boolean {
    override suspend fun invoke(state: MailConnector.State): Boolean {
        return state == MailConnector.State.ShutDown
    }
}
