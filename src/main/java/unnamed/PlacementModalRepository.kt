package unnamed

import st.babyli.babylist.model.PlacementModalType

class PlacementModalRepository(val service: PlacementModalService) {
    suspend fun fetchPlacementModals(type: PlacementModalType): Result<PlacementModal> {
        return service.fetchModals(type.value).mapCatching {
            // Only the first modal is used; an empty list makes first() throw, which becomes a
            // failure.
            PlacementModalMapper.toPlacementModal(it.first())
        }.onFailure { ErrorLogger.d(it) }
    }
}
