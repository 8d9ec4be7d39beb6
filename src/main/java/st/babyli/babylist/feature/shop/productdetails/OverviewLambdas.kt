/*
 * Holds the overview section and body text composable lambdas. Each is created once under its own
 * key with tracking off, and every reader gets that same instance.
 */
package st.babyli.babylist.feature.shop.productdetails

import unnamed.ProductDetailsOverviewSectionLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ProductDetailsComposableLambda

/**
 * Cached composable lambda instances.
 */
object OverviewLambdas {
    @JvmField
    val OverviewSectionLambda = composableLambdaInstance(-1212635101, false, ProductDetailsOverviewSectionLambda())

    @JvmField
    val BodyTextLambda = composableLambdaInstance(109651831, false, ProductDetailsComposableLambda())
}
