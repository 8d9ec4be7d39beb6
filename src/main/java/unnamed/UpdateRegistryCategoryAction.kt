package unnamed

import st.babyli.babylist.api.request.RegistryCategoriesRequest
import st.babyli.babylist.model.registry.RegistryCategory
import timber.log.Timber

/**
 * Saves a category's title, privacy and position; once the API accepts it, the held registry's
 * copy of the category is replaced (matched by id). Without a loaded registry nothing is sent.
 */
object UpdateRegistryCategoryAction {
    suspend fun run(repository: ActiveRegistryRepository, category: RegistryCategory): Result<Unit> {
        val registry = repository.getRegistry2()
            ?: return Result.failure(IllegalStateException("Trying to update category when registry is null"))
        val request = RegistryCategoriesRequest(
            category = RegistryCategoriesRequest.Category(
                isPrivate = category.isPrivate,
                position = category.position,
                id = category.id,
                title = category.title,
            ),
        )
        return repository.registryApi.updateCategory(registry.id, category.id, request)
            .map {
                val latest = repository.getRegistry2() ?: registry
                repository.updateValue(
                    latest.copy(categories = latest.categories.map { if (it.id == category.id) category else it }),
                )
            }
            .onFailure { Timber.e(it) }
    }
}
