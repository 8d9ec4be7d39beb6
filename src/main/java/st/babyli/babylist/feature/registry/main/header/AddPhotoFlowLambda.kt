package st.babyli.babylist.feature.registry.main.header

import st.babyli.babylist.feature.addphoto.AddPhotoScreen

/**
 * Sends the overlay as a one-off effect rather than state; suspends until a collector takes it.
 */
internal suspend fun RegistryHeaderPresenter.addPhotoFlow() {
    mutableEffectFlow.emit(
        RegistryHeaderScreen.Overlay.ShowAddPhotoOverlay(
            overlay = addPhotoFactory.create(AddPhotoScreen())
        )
    )
}
