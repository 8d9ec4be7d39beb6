/*
 * Keeps one composable lambda instance, created once under a fixed key with tracking off.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons8 {
    val composableLambda: ComposableLambda = composableLambdaInstance(-1699668404, false, ComposableSingletonLambda22(0))
}
