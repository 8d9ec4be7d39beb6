/*
 * Holds two composable lambdas, each built once under a fixed key with tracking off, so every use
 * shares the same instance.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons3 {

    @JvmField
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(1854754348, false, ComposableSingletons3Lambda1())

    @JvmField
    val `lambda-2`: ComposableLambda =
        composableLambdaInstance(558638247, false, ComposableSingletons3Lambda2())

    @JvmField
    val sentinel = Any()
}
