package st.babyli.babylist.feature.registry.main

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Events for the registry screen from outside its Ui; the presenter hands each to its event sink as
 * it does the Ui's.
 */
class RegistryEventBus {
    val events = MutableSharedFlow<RegistryScreen.RegistryEvent>(extraBufferCapacity = 1)
}
