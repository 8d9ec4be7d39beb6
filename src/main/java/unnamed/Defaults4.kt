package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object Defaults4 {
    /**
     * One shared ComposableLambda wrapping DefaultContent, created once with the object.
     */
    @JvmField
    val DEFAULT_LAMBDA: ComposableLambda = composableLambdaInstance(338037161, false, DefaultContent())
}
