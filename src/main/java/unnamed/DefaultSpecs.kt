/*
 * Holds one untracked composable lambda that wraps DefaultSpecsContent(0) and is exposed as a
 * static field.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultSpecs {
    @JvmField
    val DEFAULT = composableLambdaInstance(2048953312, false, DefaultSpecsContent(0))
}
