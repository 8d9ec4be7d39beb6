/*
 * Sends one MaybeShowRatingDialog event each time it runs; it reads no state and makes no decision
 * itself.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.ListEvent

class RegistryStartEffect(
    private val onEvent: (RegistryEvent) -> Unit,
) {

    suspend operator fun invoke() {
        onEvent(ListEvent.MaybeShowRatingDialog)
    }
}
