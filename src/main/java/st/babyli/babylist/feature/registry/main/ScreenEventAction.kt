/*
 * A no-argument callback that, each time it is invoked, sends AddItemsClicked to the held registry
 * state's event sink.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryState

class ScreenEventAction(
    @JvmField val screen: RegistryState,
) : () -> Unit {
    override fun invoke() {
        screen.eventSink.invoke(RegistryEvent.ListEvent.AddItemsClicked)
    }
}
