package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose's composable lambda, under the name the compiled Compose code gives it. */
typealias ComposeLambda = ComposableLambda

/** Compose's composableLambdaInstance(key, tracked, block), in the form the compiled code calls it. */
fun ComposeLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
