/*
 * Holds two composable lambda instances built once, each with a fixed key and tracking disabled.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableCache2 {
    val composableA = composableLambdaInstance(1414013976, false, ComposableContentLambda())

    val composableB = composableLambdaInstance(606905779, false, ComposableLambdaHolder(0))
}
