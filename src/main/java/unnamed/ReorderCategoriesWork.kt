package unnamed

import st.babyli.babylist.api.request.RegistryCategoriesRequest
import st.babyli.babylist.model.registry.RegistryCategory
import timber.log.Timber

/**
 * Saves the categories in the order given: each one's position becomes its index in the list,
 * sent one by one; the held registry takes the new order once every save has gone through. The
 * first failed save stops the rest and is returned.
 */
object ReorderCategoriesWork {
    suspend fun run(repository: ActiveRegistryRepository, categories: List<RegistryCategory>): Result<Unit> {
        val registry = repository.getRegistry2()
            ?: return Result.failure(IllegalStateException("Trying to reorder categories when registry is null"))
        val reordered = categories.mapIndexed { index, category -> category.copy(position = index) }
        for (category in reordered) {
            val request = RegistryCategoriesRequest(
                category = RegistryCategoriesRequest.Category(
                    isPrivate = category.isPrivate,
                    position = category.position,
                    id = category.id,
                    title = category.title,
                ),
            )
            repository.registryApi.updateCategory(registry.id, category.id, request).onFailure {
                Timber.e(it)
                return Result.failure(it)
            }
        }
        repository.updateValue(registry.copy(categories = reordered))
        return Result.success(Unit)
    }
}
