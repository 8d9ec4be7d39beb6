/*
 * Suspending callback that passes each store item message straight to the source's handle.
 */
package unnamed

class ConsumeSuspendLambda(
    val source: MessageStore<Any>,
) : suspend (StoreMessage.Item) -> Unit {

    override suspend operator fun invoke(message: StoreMessage.Item) {
        source.handle(message)
    }
}
