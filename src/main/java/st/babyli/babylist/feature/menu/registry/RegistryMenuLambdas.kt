package st.babyli.babylist.feature.menu.registry

import unnamed.KeyedComposableLambda
import unnamed.RegistryMenuLambdaBody

// Composable lambda kept as a singleton under its fixed group key
@Suppress("ktlint:standard:property-naming")
object RegistryMenuLambdas {
    /**
     * Lives in an object, so it is created once and shared by every caller.
     */
    val registryMenuLambda = KeyedComposableLambda(1399490888, false, RegistryMenuLambdaBody())
}
