/*
 * Holds one shared ComposableLambda, created with a fixed key and tracked false, wrapping
 * DefaultContentLambda(0).
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultsHolder2 {
    val defaultLambda: ComposableLambda = composableLambdaInstance(-1190140884, false, DefaultContentLambda(0))
}
