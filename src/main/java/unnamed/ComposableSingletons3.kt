/*
 * Holds two composable lambdas that are created once when the object initializes and are shared by
 * every caller.
 */
package unnamed

internal object ComposableSingletons3 {
  @JvmField
  val primaryContent: ComposableLambda = ComposableLambda(1518094039, false, PrimaryContentLambda())

  @JvmField
  val secondaryContent: ComposableLambda = ComposableLambda(362782215, false, SecondaryContentLambda())
}
