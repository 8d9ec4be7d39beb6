package st.babyli.babylist.feature.registry.main.header

import st.babyli.babylist.feature.addphoto.AddPhotoScreen

/**
 * Sends the overlay as a one-off effect rather than state; suspends until the channel accepts it.
 */
internal suspend fun RegistryHeaderPresenter.addPhotoFlow() {
    effectChannel.send(
        RegistryHeaderScreen.Overlay.ShowAddPhotoOverlay(
            screen = addPhotoFactory.create(AddPhotoScreen(14))
        )
    )
}
