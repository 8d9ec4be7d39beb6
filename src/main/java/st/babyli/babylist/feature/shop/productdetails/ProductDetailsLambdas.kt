package st.babyli.babylist.feature.shop.productdetails

import unnamed.ComposableLambdaFactory2
import unnamed.ComposeLambda

/**
 * Cached composable lambda instances.
 */
object ProductDetailsLambdas {
    /**
     * One shared instance keyed by the fixed group key, so every use reuses it instead of building
     * a new lambda per composition.
     */
    @JvmField
    val ProductDetailsLambda = ComposeLambda(361581811, false, ComposableLambdaFactory2(0))
}
