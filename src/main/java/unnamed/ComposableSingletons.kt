/*
 * Builds composable lambda instances once, each with a fixed key and tracking turned off, and
 * exposes two of them as properties for reuse.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    val lambda1 = composableLambdaInstance(
        key = -1745245280,
        tracked = false,
        block = GiftGiverOverlayComposable(),
    )
    val lambda2 = composableLambdaInstance(
        key = -1153085946,
        tracked = false,
        block = BottomBarComposable(),
    )

    init {
        composableLambdaInstance(
            key = -1437181999,
            tracked = false,
            block = ThirdComposable(),
        )
    }
}
