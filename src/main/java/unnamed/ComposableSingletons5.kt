/*
 * Holds four ComposableLambdaImpl instances built once when the object is initialized, each from a
 * fixed integer key, a false flag and its own block, so every user shares the same instance.
 */
package unnamed

object ComposableSingletons5 {
    @JvmField
    val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(
        1187682466, false, ComposableSingletons5Lambda1(1)
    )

    @JvmField
    val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(
        -268164546, false, ComposableSingletons5Lambda2(1)
    )

    @JvmField
    val lambda3: ComposableLambdaImpl = ComposableLambdaImpl(
        -2114072123, false, ComposableSingletons5Lambda3()
    )

    @JvmField
    val lambda4: ComposableLambdaImpl = ComposableLambdaImpl(
        -813159786, false, ComposableSingletons5Lambda4()
    )
}
