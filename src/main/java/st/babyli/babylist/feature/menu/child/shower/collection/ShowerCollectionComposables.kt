/*
 * Holds three Compose lambdas as top-level @JvmField fields. Each is built once by
 * composableLambdaInstance with its own fixed key and tracking turned off, so every use shares
 * that one instance instead of allocating a new lambda.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.ComposableContentLambda
import unnamed.ComposableLambdaHolder4
import unnamed.ComposableSingletonLambda4
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val placeholderContent: ComposableLambda = composableLambdaInstance(-1167140057, false, ComposableSingletonLambda4(1))

@JvmField
val mainContent: ComposableLambda = composableLambdaInstance(1865286085, false, ComposableContentLambda())

@JvmField
val overlayContent: ComposableLambda = composableLambdaInstance(213317127, false, ComposableLambdaHolder4(1))
