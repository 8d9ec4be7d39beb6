/*
 * Fetches placement modals for a type by its value and turns the first one into a PlacementModal.
 * Any failure is logged and returned as a failed Result.
 */
package unnamed

import st.babyli.babylist.model.PlacementModal
import st.babyli.babylist.model.PlacementModalType
import timber.log.Timber

class PlacementModalRepository(val service: PlacementModalService) {
    suspend fun fetchPlacementModals(type: PlacementModalType): Result<PlacementModal> {
        return service.fetchModals(type.value).mapCatching {
            // An empty list makes first() throw NoSuchElementException, which mapCatching turns
            // into a failure.
            it.first().toPlacementModal()
        }.onFailure { Timber.d(it) }
    }
}
