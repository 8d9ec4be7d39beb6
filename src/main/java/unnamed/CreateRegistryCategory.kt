/*
 * Creates a category on the active registry through its API. On success it refreshes the registry,
 * then converts the response into a RegistryCategory, filling in defaults for missing fields.
 */
package unnamed

import st.babyli.babylist.api.request.RegistryCategoriesRequest
import st.babyli.babylist.model.registry.RegistryCategory
import timber.log.Timber

class CreateRegistryCategory(
    private val registryRepository: ActiveRegistryRepository,
    private val isPrivate: Boolean,
    private val title: String,
) {
    suspend operator fun invoke(): Result<RegistryCategory> {
        // Without an active registry, the call fails at once and no request is made.
        val registry =
            registryRepository.getRegistry2() ?: return Result.failure(
                IllegalStateException("Trying to create category when registry is null"),
            )

        val addRegistryCategoryRequest =
            RegistryCategoriesRequest(
                category =
                    RegistryCategoriesRequest.Category(
                        isPrivate = isPrivate,
                        title = title,
                    ),
            )
        // onFailure logs, at debug level, both API failures and mapping failures.
        return registryRepository.registryApi
            .createCategory(
                registryId = registry.id,
                body = addRegistryCategoryRequest,
            ).onSuccess {
                // The refresh runs before mapping, so a response without a category still
                // refreshes the registry even though the result becomes a failure.
                registryRepository.refreshRegistry()
            }.mapCatching { apiResponse ->
                apiResponse
                    .category
                    ?.let {
                        // Missing fields default to id 0, not private, position via orZero, an
                        // empty title and editable.
                        RegistryCategory(
                            id = it.id ?: 0,
                            isPrivate = it.isPrivate ?: false,
                            position = it.position.orZero(),
                            title = it.title ?: "",
                            isEditable = it.isEditable ?: true,
                        )
                    } ?: throw IllegalArgumentException("Category from response was null")
            }.onFailure { error ->
                Timber.d(error)
            }
    }
}
