package st.babyli.babylist.feature.registry.organize.category

import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen.Event
import unnamed.RegistryCategoryComparator

internal suspend fun OrganizeCategoryPresenter.handleMoveCategory(
    event: Event.MoveCategory
) {
    // On failure the list is rebuilt from the repository's registry. If that is null, the shown
    // list stays unchanged.
    registryRepository.updateItemCount(event.from, event.to).onFailure {
        // There was an error when updating the list of categories so jut rollback to what we had
        registryRepository.getRegistry2()?.categories?.let { categories ->
            categoriesState.value = categories
                .sortedWith(RegistryCategoryComparator())
                .buildCategories()
        }

        errorReporter.showThrowable(it)
    }

    // Runs after both success and failure.
    loadingState.value = false
}
