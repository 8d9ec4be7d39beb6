package st.babyli.babylist.feature.shop.productdetails

import unnamed.ComposableSingletonLambda3
import unnamed.ComposeLambda
import unnamed.ProductDetailsComposableLambda

/**
 * Cached composable lambda instances.
 */
object OverviewLambdas {
    /**
     * Singleton instance; the key must not collide with the other cached lambdas.
     */
    @JvmField
    val OverviewSectionLambda = ComposeLambda(-1212635101, false, ComposableSingletonLambda3())

    /**
     * Singleton body-text lambda; keep its key unique among these objects.
     */
    @JvmField
    val BodyTextLambda = ComposeLambda(109651831, false, ProductDetailsComposableLambda())
}
