/*
 * Holds five shared RestartableLambda instances. Each is built once from a fixed integer, false
 * and a ComposeLambda body, so every caller reuses the same objects instead of allocating new
 * ones.
 */
package unnamed

object ComposableCache3 {
    @JvmField
    val firstLambda: RestartableLambda =
        RestartableLambda(
            -404291942, false, ComposeLambda1(0.toByte(), 1)
        )

    @JvmField
    val secondLambda: RestartableLambda =
        RestartableLambda(
            -1258109073, false, ComposeLambda4(0.toByte(), 0)
        )

    @JvmField
    val thirdLambda: RestartableLambda =
        RestartableLambda(
            -265341030, false, ComposeLambda5(1)
        )

    @JvmField
    val fourthLambda: RestartableLambda =
        RestartableLambda(
            -2077896203, false, ComposeLambda6(1)
        )

    @JvmField
    val fifthLambda: RestartableLambda =
        RestartableLambda(
            377003985, false, ComposeLambda7()
        )
}
