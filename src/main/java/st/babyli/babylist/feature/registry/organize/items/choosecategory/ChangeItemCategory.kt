/*
 * Sends an update carrying only this item's id and the newly selected category id. On success it
 * closes the overlay with the chosen category as its output; on failure it shows the error. Both
 * outcomes clear the loading flag, so the overlay never stays in a loading state after the call
 * settles.
 */
package st.babyli.babylist.feature.registry.organize.items.choosecategory

import st.babyli.babylist.model.registry.UpdateRegItemData

internal class ChangeItemCategory(
    private val presenter: OrganizeItemsChooseCategoryOverlayPresenter,
    private val option: OrganizeItemsChooseCategoryOverlayScreen.Event.CategorySelected
) {
    suspend operator fun invoke() {
        val data = UpdateRegItemData(
            id = presenter.screen.regItem.id,
            categoryId = option.category.id,
        )
        presenter.viewModel.updateRegItem(data)
            .onSuccess {
                presenter.loading.value = false
                presenter.navigator.finish(
                    OrganizeItemsChooseCategoryOverlay.Output.ItemMovedToCategory(
                        category = option.category
                    )
                )
            }
            .onFailure {
                presenter.loading.value = false
                presenter.errorHandler.showThrowable(it)
            }
    }
}
