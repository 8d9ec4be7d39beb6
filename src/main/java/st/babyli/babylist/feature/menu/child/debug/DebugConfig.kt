package st.babyli.babylist.feature.menu.child.debug

import unnamed.ComposeLambda
import unnamed.DebugIconLambda
import unnamed.DefaultIconLambda

/**
 * The two entries differ only in key and icon lambda.
 */
object DebugConfig {
    val default = ComposeLambda(-1790781200, false, DefaultIconLambda(0))
    val alt = ComposeLambda(-5427458, false, DebugIconLambda())
}
