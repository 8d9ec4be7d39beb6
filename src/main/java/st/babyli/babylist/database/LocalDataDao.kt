package st.babyli.babylist.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import st.babyli.babylist.model.LocalData
import kotlinx.coroutines.flow.Flow

@Deprecated("")
@Dao
interface LocalDataDao {
    /**
     * Only the row with identifier 0 is read; this returns null until such a row is stored.
     */
    @Query("SELECT * FROM local_data WHERE identifier = 0")
    suspend fun get(): LocalData?

    @Query("SELECT * FROM local_data wHERE identifier = 0")
    fun dataFlow(): Flow<LocalData?>

    @Upsert
    suspend fun upsert(localData: LocalData)

    // Resets the stored data to its default values instead of removing the row.
    suspend fun deleteAll() {
        // Writes a default LocalData instead of deleting the row.
        upsert(LocalData())
    }
}
