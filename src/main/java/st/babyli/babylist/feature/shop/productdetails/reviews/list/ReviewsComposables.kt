/*
 * Holds three composable lambdas, each built once by composableLambdaInstance around its block
 * with a fixed key and tracking off, so every caller reuses the same instance.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

import unnamed.ComposableOneBlock
import unnamed.ComposableThreeBlock
import unnamed.ComposableTwoBlock
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
object ReviewsComposables {
    val composableOne = composableLambdaInstance(-1373574734, false, ComposableOneBlock(0))
    val composableTwo = composableLambdaInstance(162012424, false, ComposableTwoBlock())
    val composableThree = composableLambdaInstance(-831099094, false, ComposableThreeBlock())
}
