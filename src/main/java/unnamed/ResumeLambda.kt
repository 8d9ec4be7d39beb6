/*
 * Suspending lambda that ignores its scope and calls load on source.
 */
package unnamed

class ResumeLambda(val source: DataProvider2) : suspend (ContextProvider) -> Unit {
    override suspend fun invoke(scope: ContextProvider) {
        source.load()
    }
}
