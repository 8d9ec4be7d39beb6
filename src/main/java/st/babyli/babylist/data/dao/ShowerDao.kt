/*
 * Reads and writes showers through suspend calls. Inserts and updates replace a row that collides
 * on a key instead of failing.
 */
package st.babyli.babylist.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import st.babyli.babylist.data.models.Shower

@Dao
interface ShowerDao {
    /**
     * A replace removes the old row first, so inserting a shower again with the same id overwrites
     * every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShower(shower: Shower)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowers(showers: List<Shower>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateShower(shower: Shower)

    @Delete
    suspend fun deleteShower(shower: Shower)

    @Query("SELECT * FROM showers")
    suspend fun getShowers(): List<Shower?>?

    @Query("DELETE FROM showers")
    suspend fun deleteAllShowers()
}
