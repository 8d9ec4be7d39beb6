/*
 * Exposes one shared RestartableLambda that wraps RegistryCelebrationOverlayComposable, plus one
 * shared instance of the holder itself.
 */
package unnamed

class ComposableLambdaHolder5 {
    companion object {
        @JvmField
        val lambdaInstance = RestartableLambda(
            1823689414, false, RegistryCelebrationOverlayComposable()
        )

        @JvmField
        val instance = ComposableLambdaHolder5()
    }
}
