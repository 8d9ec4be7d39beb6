/*
 * Holds two shared KeyedComposeLambda instances, created once when the object first loads.
 */
package unnamed

object ComposeLambdas {

    @JvmField
    val firstLambda = KeyedComposeLambda(1866818779, false, ContentBlocks(1))

    @JvmField
    val secondLambda = KeyedComposeLambda(-924822373, false, RowContent())
}
