package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.ComposableContentLambda
import unnamed.ComposableLambdaHolder4
import unnamed.ComposableSingletonLambda4
import unnamed.ComposeLambda

/**
 * These are top-level fields, so each content lambda is built once at class load and shared by
 * every use.
 */
@JvmField
val placeholderContent: ComposeLambda = ComposeLambda(-1167140057, false, ComposableSingletonLambda4(1))

@JvmField
val mainContent: ComposeLambda = ComposeLambda(1865286085, false, ComposableContentLambda())

@JvmField
val overlayContent: ComposeLambda = ComposeLambda(213317127, false, ComposableLambdaHolder4(1))
