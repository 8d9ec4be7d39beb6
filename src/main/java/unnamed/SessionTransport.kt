package unnamed

/**
 * exchange suspends, so callers need a coroutine.
 */
interface SessionTransport {
    /**
     * Exchanges the two given auth states.
     */
    suspend fun exchange(first: AuthRepository.UserAuthState, second: AuthRepository.UserAuthState): Any?

    /**
     * Release this transport's resources.
     */
    fun shutdown()
}
