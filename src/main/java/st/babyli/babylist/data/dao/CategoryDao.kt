/*
 * Declares the Room queries for the categories table. It covers plain inserts, updates and
 * deletes, one-shot suspend reads, LiveData reads that emit again when the table changes, and
 * reads that bundle each category with its registry items.
 */
package st.babyli.babylist.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.CategoryWithRegItems

@Dao
interface CategoryDao {
    @Insert
    suspend fun insertCategories(categories: List<Category?>?)

    /**
     * Marked as a transaction so the category rows and the related rows Room loads in a second
     * query come from one consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM categories")
    suspend fun getCategoriesWithRegItems(): List<CategoryWithRegItems?>?

    @Update
    suspend fun updateCategories(categories: List<Category?>?)

    @Insert
    suspend fun insertCategory(category: Category?)

    @Update
    suspend fun updateCategory(category: Category?)

    @Delete
    suspend fun deleteCategory(category: Category?)

    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories()

    @Query("SELECT * FROM categories")
    suspend fun getCategories(): List<Category?>?

    @Query("SELECT * FROM categories")
    fun getCategoriesLiveData(): LiveData<List<Category?>?>

    @Transaction
    @Query("SELECT * FROM categories")
    fun getCategoriesWithRegItemsLiveData(): LiveData<List<CategoryWithRegItems?>?>

    /**
     * Matches the term anywhere in the category name and ignores case, so "bath" finds "Bath
     * Time". Only category names are searched.
     */
    @Transaction
    @Query("SELECT * FROM categories WHERE name LIKE '%' || :searchTerm || '%' COLLATE NOCASE")
    suspend fun searchRegistry(searchTerm: String?): List<CategoryWithRegItems?>?
}
