/*
 * Handles a delete request for a category: one id gets an OK-only alert that changes nothing, and
 * every other id goes to the presenter's confirm-then-delete flow.
 */
package st.babyli.babylist.feature.registry.organize.category

import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen.Event
import unnamed.AlertDialogOverlay

// The category with id 0 can't be deleted, only a notice is shown for it
internal suspend fun OrganizeCategoryPresenter.handleDeleteCategoryClicked(
    event: Event.DeleteCategoryClicked
) {
    if (event.category.id == 0) {
        dialogHost.dispatchDialogEvent(
            AlertDialogOverlay(
                title = stringResources.getString(R.string.delete_category_not_allowed_title),
                body = stringResources.getString(R.string.delete_category_not_allowed_description),
                primaryButtonText = stringResources.getString(R.string.ok),
            )
        )
    } else {
        // Suspends until the confirmation sheet answers, so this coroutine carries the whole
        // delete.
        deleteCategory(event.category)
    }
}
