package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/** Compose's composable lambda (see [ComposeLambda]), under another name the compiled code uses. */
typealias be3 = ComposableLambda

/** composableLambdaInstance(key, tracked, block) under the same other name. */
fun be3(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposeLambda(key, tracked, block)
