/*
 * Suspends until provider reports ready, then hands target to consumer.
 */
package unnamed

private suspend fun AwaitAndNotifyLambda(
    provider: DataProvider2,
    consumer: ConsumerAdapter,
    target: ReadyTarget,
) {
    provider.awaitReady()
    consumer.accept(target)
}
