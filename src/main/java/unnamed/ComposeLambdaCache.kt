/*
 * Holds one KeyedComposeLambda wrapping ColumnBlocks(1), created once when the object first loads.
 */
package unnamed

object ComposeLambdaCache {

    @JvmField
    val lambda = KeyedComposeLambda(1013122162, false, ColumnBlocks(1))
}
