package st.babyli.babylist.feature.registry.main

class ResultHandler(
    val presenter: RegistryScreen.RegistryScreenParams
) : (RegistryScreen.RegistryListItem) -> Unit {
    
    /**
     * Forwards the tapped list item to the presenter as a card-click event.
     */
    override fun invoke(result: RegistryScreen.RegistryListItem) {
        presenter.eventSink(RegistryScreen.RegistryEvent.ItemEvent.RegItemCardClicked(item = result))
    }
}
