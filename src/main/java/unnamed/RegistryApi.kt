package unnamed

import st.babyli.babylist.api.request.MobileSpoofRequest

/**
 * The debug menu's spoofing: asks the API for a session of the user with [email] and keeps it in
 * the signed-in session beside the admin's own, which the auth headers then send.
 */
class RegistryApi(private val authRepository: AuthRepository, private val api: MobileSpoofApi) {
    suspend fun spoofUser(email: String): Result<Unit> =
        api.spoofMobile(MobileSpoofRequest(email)).mapCatching { response ->
            val auth = requireNotNull(authRepository.currentUserAuth) { "user is null" }
            authRepository.saveAuth(auth.copy(spoofedUserEmail = email, spoofedUserAuthToken = response.singleAccessToken))
        }
}
