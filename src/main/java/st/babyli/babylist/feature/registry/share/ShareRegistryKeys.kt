/*
 * Holds three composable lambda singletons, each built once when the object is first used, with
 * its own fixed integer key and tracking turned off, and exposed as static fields through
 * @JvmField.
 */
package st.babyli.babylist.feature.registry.share

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.ShareRegistryFirstLambda
import unnamed.ShareRegistrySecondLambda
import unnamed.ShareRegistryThirdLambda

object ShareRegistryKeys {
    @JvmField
    val firstLambda: ComposableLambda =
        composableLambdaInstance(2050712233, false, ShareRegistryFirstLambda())

    @JvmField
    val secondLambda: ComposableLambda =
        composableLambdaInstance(1470979264, false, ShareRegistrySecondLambda())

    @JvmField
    val thirdLambda: ComposableLambda =
        composableLambdaInstance(-2065665645, false, ShareRegistryThirdLambda())
}
