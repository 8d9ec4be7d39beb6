/*
 * Returns true for any user auth state except Initializing.
 */
package st.babyli.babylist.feature.featureflags

import unnamed.AuthRepository

class UserStateNotInitializing {
    operator suspend fun invoke(state: AuthRepository.UserAuthState) = state != AuthRepository.UserAuthState.Initializing
}
