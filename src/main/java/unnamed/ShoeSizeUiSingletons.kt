package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The Compose compiler's singleton for the shoe-size list's item content (ShoeSizeUi.kt:37, key
 * -792850486), kept apart from RegistryUtils, where it had been filed.
 */
object ShoeSizeUiSingletons {
    @JvmField
    val DEFAULT_LAMBDA: ComposableLambda = composableLambdaInstance(-792850486, false, ContentLambda(1))
}
