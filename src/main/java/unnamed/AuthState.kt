/*
 * Holds a session store and a user repository together as one value.
 */
package unnamed

class AuthState(
    val sessionStore: SessionStore,
    val userRepository: UserRepository
)
