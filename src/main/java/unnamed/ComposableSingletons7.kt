package unnamed

object ComposableSingletons3 {

    /**
     * Built once and shared by every caller; sentinel compares equal only to itself.
     */
    @JvmField
    val `lambda-1`: ComposableLambdaInstance =
        ComposableLambdaInstance(1854754348, false, ComposableSingletons3Lambda1())

    @JvmField
    val `lambda-2`: ComposableLambdaInstance =
        ComposableLambdaInstance(558638247, false, ComposableSingletons3Lambda2())

    @JvmField
    val sentinel = Any()
}
