package unnamed

/**
 * Step that runs a [Request2] through an [ImageRequestRunner] and produces an [Outcome].
 */
internal fun interface Step2 {
    /**
     * A null result means no outcome; DefaultStep always returns one or throws.
     */
    suspend fun run(
        runner: ImageRequestRunner,
        request: Request2,
    ): Outcome?
}
