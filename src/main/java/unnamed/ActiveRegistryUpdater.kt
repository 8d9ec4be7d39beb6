package unnamed

import st.babyli.babylist.database.ActiveRegistryDao
import st.babyli.babylist.model.registry.Registry

/**
 * Stores [newRegistry] as the active registry, clearing the stored entries
 * first when a different registry is currently active.
 */
internal class ActiveRegistryUpdater(
    private val repo: ActiveRegistryRepository,
    private val newRegistry: Registry,
) {
    private val dao: ActiveRegistryDao = repo.activeRegistryDao

    suspend fun update() {
        // Reading the active registry first means nothing is cleared when none is stored yet; the
        // new registry is then simply upserted.
        val currentActiveRegistry = repo.loadActiveRegistry()
        if (currentActiveRegistry != null && currentActiveRegistry.id != newRegistry.id) {
            // Clear the stored entries when switching to a different registry
            dao.deleteAll()
        }
        dao.upsert(newRegistry)
    }
}
