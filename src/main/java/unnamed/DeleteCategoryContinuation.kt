/*
 * Deletes a registry category through the API and then mirrors the change in the cached registry.
 * The category is dropped from the list and its items move to category 0 before updateValue
 * publishes the copy. A null registry fails without a network call, and API failures are logged
 * and returned.
 */
package unnamed

import st.babyli.babylist.model.registry.RegistryCategory
import timber.log.Timber

suspend fun ActiveRegistryRepository.deleteCategory(category: RegistryCategory): Result<Unit> {
    val registry = getRegistry2()
        ?: return Result.failure(IllegalStateException("Trying to delete category when registry is null"))

    return registryApi.removeCategory(registry.id, category.id).also { result ->
        if (result.isSuccess) {
            val categoryIndex = registry.categories.indexOfFirst { cat -> cat.id == category.id }

            // This returns from deleteCategory itself with the success, leaving the cache
            // untouched when the category is not held locally.
            if (categoryIndex == -1) return result

            val newCategories = registry.categories.toMutableList()
            newCategories.removeAt(categoryIndex)

            val newItems = registry.items.map { item ->
                if (item.categoryId == category.id) {
                    item.copy(categoryId = 0)
                } else {
                    item
                }
            }

            val newRegistry = registry.copy(
                categories = newCategories.toList(),
                items = newItems
            )

            updateValue(newRegistry)
        }
    }.onFailure {
        Timber.e(it)
    }
}
