package session

import st.babyli.babylist.model.registry.Registry

/** The active registry, or none when no registry is loaded. */
class RegistrySession(val registry: Registry?) {
    /** A registry is loaded and has an id from the server. */
    val isValid: Boolean
        get() = registry != null && registry.id > 0

    /** Whether an item was ever added to this registry from the in-app browser. */
    val addedItemViaInAppBrowser: Boolean
        get() = registry?.addedItemViaInAppBrowser ?: false
}
