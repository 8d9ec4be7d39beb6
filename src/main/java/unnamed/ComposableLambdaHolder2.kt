/*
 * Holds one shared composable lambda instance, created untracked under a fixed key, that wraps
 * ComposableBlock.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableLambdaHolder2 {
    val composableLambda = composableLambdaInstance(
        key = -326540861,
        tracked = false,
        block = ComposableBlock(),
    )
}
