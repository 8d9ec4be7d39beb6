/*
 * Holds three composable lambdas, each created once by composableLambdaInstance from a fixed key,
 * tracking set to false and a lambda object, so every caller shares these instances.
 */
package st.babyli.babylist.feature.compareproductversions

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableSingletonLambda5
import unnamed.DialogLambda
import unnamed.PlaceholderLambda

object CompareProductVersionsComposables {
    val placeholderLambda = composableLambdaInstance(547122011, false, PlaceholderLambda())
    val itemLambda = composableLambdaInstance(-1267816474, false, ComposableSingletonLambda5(0))
    val dialogLambda = composableLambdaInstance(-69039542, false, DialogLambda())
}
