/*
 * Declares blocking and Flow reads of an optional active Registry, plus suspend upsert and
 * delete-all.
 */
package st.babyli.babylist.database

import st.babyli.babylist.model.registry.Registry
import kotlinx.coroutines.flow.Flow

interface ActiveRegistryDao {

    fun getActiveRegistry(): Registry?

    fun getRegistryFlow(): Flow<Registry?>

    suspend fun upsert(registry: Registry)

    suspend fun deleteAll()
}
