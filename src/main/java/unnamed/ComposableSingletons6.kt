package unnamed

/**
 * Holds the two content lambdas as single shared instances.
 */
object ComposableSingletons6 {
    val firstContent = ComposeLambda(1815582512, false, FirstContentLambda())
    val secondContent = ComposeLambda(386179389, false, SecondContentLambda())
}
