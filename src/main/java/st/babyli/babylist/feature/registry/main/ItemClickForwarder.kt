/*
 * Acts as a (RegItemState) -> Unit callback that wraps each clicked item in a RegItemCardClicked
 * event and sends it to the screen state's event sink.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegItemState
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryState

class ItemClickForwarder(
    private val screenEvents: RegistryState,
) : (RegItemState) -> Unit {
    override fun invoke(item: RegItemState) {
        screenEvents.eventSink(
            RegistryEvent.ItemEvent.RegItemCardClicked(item)
        )
    }
}
