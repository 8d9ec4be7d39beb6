package unnamed

/**
 * Each entry is built once when the object initialises, each with its own fixed key.
 */
object ComposableLambdas {
    val composableLambda1 = be3(954879418, false, ComposableLambda1Content())
    val composableLambda2 = be3(1918065384, false, ComposableSingletonLambda())
    val composableLambda3 = be3(-373725627, false, MergedComposableContent(0, 1))
    val composableLambda4 = be3(-2135698814, false, ComposableLambdaDispatcher(1))
    val composableLambda5 = be3(-484497787, false, ComposableLambda5Content())
    val composableLambda6 = be3(-207501764, false, ComposableLambda6Content())
    val composableLambda7 = be3(-1491412931, false, ComposableLambda7Content())
}
