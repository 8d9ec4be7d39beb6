/*
 * Runs one shower action against the shower loader and, on success, refreshes the home items
 * loader and the active registry loader. Each action variant maps to exactly one loader call. That
 * call's Result is returned unchanged, so callers see the loader's success or failure directly.
 */
package unnamed

import kotlin.Result
import st.babyli.babylist.model.registry.Shower

class ShowerActionHandler(
    val repository: ShowerListLoader,
    val registryRepository: ActiveRegistryRepository,
    val sessionRepository: HomeItemsLoader
) {

    suspend fun handle(action: ShowerAction): Result<Unit> {
        // The when is exhaustive over the sealed ShowerAction, so adding a variant needs a new
        // branch here.
        return when (action) {
            is ShowerAction.CreateShower -> {
                repository.updateShower(
                    shower = action.shower,
                    copyOwnerOnEmail = action.copyOwnerOnEmail,
                    showPopup = action.havingShower
                )
            }

            is ShowerAction.UpdateShower -> {
                repository.addShower(
                    shower = action.shower,
                    copyOwnerOnEmail = action.copyOwnerOnEmail
                )
            }

            is ShowerAction.DeleteShower -> {
                repository.removeShower(action.showerId)
            }
        }.also { actionResult ->
            if (actionResult.isSuccess) {
                // refresh() runs on both loaders only after success; a failed Result is returned with
                // neither called.
                sessionRepository.refresh()
                registryRepository.refresh()
            }
        }
    }

    /**
     * Shower may be null only when creating. copyOwnerOnEmail is nullable for both create and
     * update and is passed through as-is.
     */
    sealed interface ShowerAction {
        data class CreateShower(val havingShower: Boolean, val shower: Shower?, val copyOwnerOnEmail: Boolean?) :
            ShowerAction

        data class UpdateShower(val shower: Shower, val copyOwnerOnEmail: Boolean?) : ShowerAction
        data class DeleteShower(val showerId: Int) : ShowerAction
    }
}
