package unnamed

/**
 * Each lambda is held once in the object and shared by every caller.
 */
object ComposableCache2 {
    val composableA = be3(1414013976, false, ComposableContentLambda())

    val composableB = be3(606905779, false, ComposableLambdaHolder(0))
}
