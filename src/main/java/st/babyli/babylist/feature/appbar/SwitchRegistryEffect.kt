/*
 * Asks the UI to open the switch-registry bottom sheet. For a non-null registry it sends
 * SwitchRegistryClicked, carrying an overlay built from that registry's id and the presenter's
 * location. A null registry sends nothing.
 */
package st.babyli.babylist.feature.appbar

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.model.registry.Registry

internal class SwitchRegistryEffect(
    private val registry: Registry?,
    private val presenter: AppBarPresenter
) {
    suspend fun run() {
        val current = this.registry

        if (current != null) {
            val id = current.id

            // Because the channel is rendezvous, this send suspends the coroutine launched from
            // eventSink until uiEffect is collected.
            this.presenter.events.send(
                AppBarScreen.AppBarEffect.SwitchRegistryClicked(
                    overlay = SwitchRegistryBottomSheetOverlay(
                        screen = SwitchRegistryScreen(
                            currentRegId = id,
                            location = this.presenter.style
                        )
                    )
                )
            )
        }
    }
}
