package st.babyli.babylist.feature.registry.organize.category

import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen.Event
import unnamed.ListUtils
import unnamed.RegistryCategoryComparator

internal suspend fun OrganizeCategoryPresenter.handleMoveCategory(
    event: Event.MoveCategory
) {
    // The shown list takes the new order at once; on failure it is rebuilt from the repository's
    // registry. If that is null, the shown list stays unchanged.
    categoriesState.value = ListUtils.moveItem(event.from, event.to, categoriesState.value)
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
