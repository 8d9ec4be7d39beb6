package st.babyli.babylist.database

import st.babyli.babylist.model.registry.Registry
import unnamed.me7

interface ActiveRegistryDao {

    fun getActiveRegistry(): Registry?

    fun getRegistryFlow(): me7<Registry?>

    suspend fun upsert(registry: Registry)

    /**
     * Removes every stored registry; AppDb.clearAllData relies on it when wiping local data.
     */
    suspend fun deleteAll()
}
