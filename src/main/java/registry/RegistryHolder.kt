package registry

import session.SessionStore
import st.babyli.babylist.model.registry.Registry

/** The signed-in user's active registry, as the registry repository holds it now. */
object RegistryHolder {
    fun current(): Registry? = SessionStore.current().registry
}
