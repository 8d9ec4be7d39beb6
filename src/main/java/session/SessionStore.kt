package session

import st.babyli.babylist.App

/**
 * The signed-in user's active registry as this moment sees it, read from the registry repository's
 * cache (no fetch).
 */
object SessionStore {
    fun current(): RegistrySession = RegistrySession(App.appComponent.registryRepo.get().getRegistry2())
}
