/*
 * Moves a category to a new slot, saves the moved category and then renumbers every category
 * starting from the lowest existing position. A null registry gives a failed Result.
 */
package unnamed

import kotlin.Result

import st.babyli.babylist.model.registry.RegistryCategory

/**
 * Moves the category at [categoryIndex] to [offset], saves it and renumbers the positions of all categories.
 */
suspend fun ActiveRegistryRepository.updateCategoryPosition(categoryIndex: Int, offset: Int): Result<List<RegistryCategory>> =

        getRegistry2()?.let { registry ->
            val min = registry.categories.minOf { it.position }
            // Positions are offset from the current minimum. With min 5 and offset 2, the moved
            // category is saved at position 7.
            val newCategory = registry.categories[categoryIndex].copy(position = offset + min)

            saveCategory(newCategory)
                    .map {
                        // Renumbering and updateValue happen only after a successful save; a
                        // failed save is returned unchanged. The moved order is renumbered as min,
                        // min+1 and so on.
                        val updatedCategories = ListUtils.moveItem(categoryIndex, offset, registry.categories)
                                .mapIndexed { index, category ->
                                    category.copy(position = index + min)
                                }

                        updateValue(registry.copy(categories = updatedCategories))
                        updatedCategories
                    }
        } ?: Result.failure(IllegalStateException("Trying to update category when registry is null"))
