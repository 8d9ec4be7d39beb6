/*
 * Holds one product details composable lambda, created once under a fixed key with tracking off.
 */
package st.babyli.babylist.feature.shop.productdetails

import unnamed.ComposableLambdaFactory2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances.
 */
object ProductDetailsLambdas {
    @JvmField
    val ProductDetailsLambda = composableLambdaInstance(361581811, false, ComposableLambdaFactory2(0))
}
