package unnamed

object Defaults4 {
    /**
     * One shared ComposableLambdaInstance wrapping DefaultContent, created once with the object.
     */
    @JvmField
    val DEFAULT_LAMBDA: ComposableLambdaInstance = ComposableLambdaInstance(338037161, false, DefaultContent())
}
