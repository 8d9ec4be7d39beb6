/*
 * Holds two composable lambda entries, created once on first use of the object.
 */
package unnamed

object ComposableCache {
    val ThemedLambdaLight = ComposableLambdaEntry(-1712413386, false, ProductTileLambda(0))
    val ThemedLambdaDark = ComposableLambdaEntry(-1550678338, false, ComposableThunk(0))
}
