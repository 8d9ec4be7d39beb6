/*
 * Wraps the registry state as a callback that sends each clicked registry item state to the event
 * sink as a RegItemCardClicked event.
 */
package st.babyli.babylist.feature.registry.main

class ResultHandler(
    val presenter: RegistryScreen.RegistryState
) : (RegistryScreen.RegItemState) -> Unit {
    
    override fun invoke(result: RegistryScreen.RegItemState) {
        presenter.eventSink(RegistryScreen.RegistryEvent.ItemEvent.RegItemCardClicked(itemState = result))
    }
}
