/*
 * Wraps the item and category DAOs for the UI. It exposes three LiveData streams and forwards item
 * inserts and category searches.
 */
package st.babyli.babylist.data.databases

import androidx.lifecycle.LiveData
import st.babyli.babylist.data.dao.CategoryDao
import st.babyli.babylist.data.dao.RegItemDao
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.CategoryWithRegItems
import st.babyli.babylist.data.models.RegItem

class RegItemRepository(
    private val regItemDao: RegItemDao,
    private val categoryDao: CategoryDao
) {
    /**
     * These streams are created once, when the repository is built. Room runs their queries only
     * while they are observed.
     */
    val allRegItems: LiveData<List<RegItem?>?> = regItemDao.getRegItemsLiveData()
    val allCategories: LiveData<List<Category?>?> = categoryDao.getCategoriesLiveData()
    val categoriesWithRegItems: LiveData<List<CategoryWithRegItems?>?> =
        categoryDao.getCategoriesWithRegItemsLiveData()

    suspend fun insert(regItem: RegItem?) {
        regItemDao.insertRegItem(regItem)
    }

    /**
     * Searches category names only, so a term that matches just an item name returns nothing.
     */
    suspend fun searchRegistry(searchTerm: String?): List<CategoryWithRegItems?>? {
        return categoryDao.searchRegistry(searchTerm)
    }
}
