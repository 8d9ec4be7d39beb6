/*
 * Room access to registry items. It offers inserts, updates and deletes, lookups by id, product or
 * category, a read joined with reservations, a list of store names, a LiveData stream and a report
 * of duplicate products.
 */
package st.babyli.babylist.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import st.babyli.babylist.data.models.ProductIdCounts
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.models.RegItemWithReservations

@Dao
interface RegItemDao {
    /**
     * A plain insert uses Room's ABORT default, so inserting a primary key that already exists
     * throws.
     */
    @Insert
    suspend fun insertRegItem(regItem: RegItem?)

    @Insert
    suspend fun insertRegItems(regItems: List<RegItem?>?)

    @Update
    suspend fun updateRegItem(regItem: RegItem?)

    @Update
    suspend fun updateRegItems(regItems: List<RegItem?>?)

    @Delete
    suspend fun deleteRegItem(regItem: RegItem?)

    /**
     * Declared as a property whose getter runs the query, so every read goes to the database and
     * blocks the calling thread.
     */
    @get:Query("SELECT * FROM regItems")
    val regItems: List<RegItem?>?

    @Query("DELETE FROM regItems")
    suspend fun deleteAllItems()

    @Query("SELECT * FROM regItems WHERE productId = :id")
    suspend fun getRegItemsByProductId(id: Int): List<RegItem?>?

    @Query("SELECT * FROM regItems WHERE categoryId  = :id")
    suspend fun getRegItemsByCategoryId(id: Int): List<RegItem?>?

    @Transaction
    @Query(value = "SELECT * FROM regItems WHERE id = :regItemId")
    suspend fun getRegItemWithReservations(regItemId: Int): RegItemWithReservations?

    @Query("SELECT DISTINCT storeName FROM regItems WHERE storeName IS NOT NULL")
    suspend fun getDistinctStores(): List<String?>?

    @Query("SELECT * FROM regItems WHERE id = :regItemId")
    suspend fun getRegItem(regItemId: Int): RegItem?

    @Query("SELECT * FROM regItems")
    fun getRegItemsLiveData(): LiveData<List<RegItem?>?>

    /**
     * Reports only product ids found on more than one item: ids 7, 7 and 9 give the single row (7,
     * 2). COUNT skips null ids, so items without a product never appear.
     */
    @Query("SELECT productId, COUNT(productId) as productCount FROM regItems GROUP BY productId HAVING productCount > 1")
    suspend fun getProductIdCounts(): List<ProductIdCounts?>?
}
