/*
 * Holds two prebuilt composable lambda instances, one wrapping DefaultIconLambda and one wrapping
 * DebugIconLambda, each created untracked under its own fixed key.
 */
package st.babyli.babylist.feature.menu.child.debug

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.DebugIconLambda
import unnamed.DefaultIconLambda

object DebugConfig {
    val default = composableLambdaInstance(-1790781200, false, DefaultIconLambda(0))
    val alt = composableLambdaInstance(-5427458, false, DebugIconLambda())
}
