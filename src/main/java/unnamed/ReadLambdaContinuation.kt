/*
 * Suspends on the loader's fetchGiftCredits and returns its result.
 */
package unnamed

class ReadLambdaContinuation(val loader: GroupGiftCreditsLoader) {
    suspend fun run() = loader.fetchGiftCredits()
}
