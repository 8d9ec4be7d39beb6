/*
 * Once started, sends the confetti event, but only when the screen asked for the confetti
 * animation; otherwise it does nothing.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.ListEvent

class RegistryFlagEffect(
    private val presenter: RegistryPresenter,
    private val onEvent: (RegistryEvent) -> Unit,
) {

    suspend operator fun invoke() {
        if (!presenter.screen.showConfettiAnimation) {
            return
        }

        onEvent(ListEvent.ShowConfettiAnimation)
    }
}
