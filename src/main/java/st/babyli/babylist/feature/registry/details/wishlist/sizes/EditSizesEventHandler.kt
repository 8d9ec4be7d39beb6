/*
 * Saves the edited sizes as the toolbar host. canSaveUnchanged compares the presenter's current
 * picks with its initial values, and bindScope builds updated attribute data and launches
 * SaveSizesContinuation in the given scope.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter

class EditSizesEventHandler(
    val presenter: EditSizesPresenter
) : SaveToolbarPresenter.ToolbarHost {

    override fun canSaveUnchanged() : Boolean {
        val state = presenter.state.value
        return state.clothingSize != presenter.initialClothingSize ||
            state.shoeSize != presenter.initialShoeSizeGroup
    }

    override fun isSaving(): Boolean = false

    override fun bindScope(scope: CoroutineScope) {
        // Without registry attribute data nothing is saved and isLoading is left unchanged.
        val dataToSave = presenter.repository.getRegistry2()?.attributeData
            ?: return

        // Each size becomes a one-element list, or an empty list when no size is picked.
        val updateAttributes = dataToSave.copy(
            clothingSize = presenter.state.value.clothingSize?.let { listOf(it.sizeValue) }.orEmpty(),
            shoeSize = presenter.state.value.shoeSize?.let { listOf(it.toSizeValue()) }.orEmpty()
        )

        presenter.state.value = presenter.state.value.copy(isLoading = true)

        scope.launch {
            SaveSizesContinuation(
                presenter = presenter,
                data = updateAttributes,
            ).invoke()
        }
    }
}
