package st.babyli.babylist.feature.registry.main

/**
 * Wraps a list item in an item event and passes it to the screen's event handler.
 */
class StateEventForwarder(
    val onEvent: RegistryScreen.RegistryState
) : Function1<RegistryScreen.RegItemState, Unit> {

    /**
     * Every item, whichever it is, is sent as a TopBannerClicked event.
     */
    override fun invoke(item: RegistryScreen.RegItemState) {
        onEvent.eventSink.invoke(RegistryScreen.RegistryEvent.ItemEvent.TopBannerClicked(item))
    }
}
