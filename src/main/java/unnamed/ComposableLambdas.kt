package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds seven lambda instances, built once on first access. Each one wraps a content object under
 * its own fixed integer key, with false as the second argument.
 */
object ComposableLambdas {
    val composableLambda1 = composableLambdaInstance(954879418, false, ComposableLambda1Content())
    val composableLambda2 = composableLambdaInstance(1918065384, false, ComposableSingletonLambda())
    /**
     * Only MergedComposableContent and ComposableLambdaDispatcher get constructor arguments; the
     * other content classes take none.
     */
    val composableLambda3 = composableLambdaInstance(-373725627, false, MergedComposableContent(0, 1))
    val composableLambda4 = composableLambdaInstance(-2135698814, false, ComposableLambdaDispatcher(1))
    val composableLambda5 = composableLambdaInstance(-484497787, false, ComposableLambda5Content())
    val composableLambda6 = composableLambdaInstance(-207501764, false, ComposableLambda6Content())
    val composableLambda7 = composableLambdaInstance(-1491412931, false, ComposableLambda7Content())
}
