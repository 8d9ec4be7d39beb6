/*
 * Suspending action that ignores its scope and runs all of the driver's work.
 */
package unnamed

class SuspendingRunner(val driver: FontBatchLoader) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        driver.runAll()
    }
}
