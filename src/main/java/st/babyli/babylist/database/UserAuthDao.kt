/*
 * Room DAO for the stored user authentication row. The Flow watches the row with id 0, so it emits
 * null after deleteAll.
 */
package st.babyli.babylist.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import st.babyli.babylist.model.user.UserAuth
import kotlinx.coroutines.flow.Flow

@Dao
interface UserAuthDao {
    /**
     * Updates the row when its key already exists, and inserts it otherwise.
     */
    @Upsert(
        entity = UserAuth::class
    )
    suspend fun upsert(userAuth: UserAuth)

    @Query("DELETE FROM user_auth_data")
    suspend fun deleteAll()

    @Query("SELECT * FROM user_auth_data WHERE id = 0")
    fun userAuthFlow(): Flow<UserAuth?>
}
