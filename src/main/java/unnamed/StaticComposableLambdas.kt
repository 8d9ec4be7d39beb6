/*
 * Holds one shared TrackedComposableLambda that wraps ComposableContentLambda(0).
 */
package unnamed

object StaticComposableLambdas {
    @JvmField
    val lambda = TrackedComposableLambda(-1111158841, false, ComposableContentLambda(0))
}
