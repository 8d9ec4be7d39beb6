package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda kept outside composition, as the Compose compiler keeps its singletons. */
typealias ComposableLambdaInstance = ComposableLambda

fun ComposableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
