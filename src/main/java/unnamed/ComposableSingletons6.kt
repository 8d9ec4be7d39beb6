/*
 * Holds two composable lambdas, each created once with a fixed integer key and wrapping its own
 * lambda class.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons6 {
    val firstContent = composableLambdaInstance(1815582512, false, FirstContentLambda())
    val secondContent = composableLambdaInstance(386179389, false, SecondContentLambda())
}
