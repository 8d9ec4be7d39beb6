/*
 * Holds two shared ComposableLambda instances, each made by composableLambdaInstance from a fixed
 * integer key and a lambda object.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdaSwitch2
import unnamed.ComposeLambdaZero

object RegistryScreenLambdas {
    @JvmField
    val registryLambdaZero: ComposableLambda = composableLambdaInstance(
        1162189538,
        false,
        ComposeLambdaZero(0)
    )

    @JvmField
    val registryLambdaOne: ComposableLambda = composableLambdaInstance(
        -522052941,
        false,
        ComposableLambdaSwitch2(1)
    )
}
