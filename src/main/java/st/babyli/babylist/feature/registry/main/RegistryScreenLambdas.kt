package st.babyli.babylist.feature.registry.main

import unnamed.ComposeLambda
import unnamed.ComposableLambdaSwitch2
import unnamed.ComposeLambdaZero

/**
 * Built once and exposed as static fields, so every access shares the same instance.
 */
object RegistryScreenLambdas {
    @JvmField
    val registryLambdaZero: ComposeLambda = ComposeLambda(
        1162189538,
        false,
        ComposeLambdaZero(0)
    )

    @JvmField
    val registryLambdaOne: ComposeLambda = ComposeLambda(
        -522052941,
        false,
        ComposableLambdaSwitch2(1)
    )
}
