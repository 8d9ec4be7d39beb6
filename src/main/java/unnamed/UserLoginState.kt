package unnamed

/**
 * Whether a user is signed in, as the analytics helper reads it for every event: events carry it
 * next to the user id, and the user id is sent only while someone is signed in.
 */
class UserLoginState(private val authRepository: AuthRepository) {

    fun isUserLoggedIn(): Boolean = authRepository.currentUserAuth != null

    /** The signed-in flag that tracking actions send with their events. */
    fun isEnabled(): Boolean = isUserLoggedIn()
}
