/*
 * Holds the two composable lambdas used by the About section. Each is built once under a fixed key
 * with tracking turned off, and the same instance is shared wherever it is read.
 */
package st.babyli.babylist.feature.shop.productdetails

import unnamed.AboutExpandableLambdaBody
import unnamed.AboutOverviewLambdaBody
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances.
 */
object AboutSectionLambdas {
    @JvmField
    val AboutExpandableLambda = composableLambdaInstance(-1028316580, false, AboutExpandableLambdaBody())

    @JvmField
    val AboutOverviewLambda = composableLambdaInstance(123031842, false, AboutOverviewLambdaBody())
}
