/*
 * Acts as the collector for header effects: each effect opens an overlay on the OverlayHost and
 * suspends until it returns, then the result goes back to the presenter as an
 * AddPhotoResultReceived event.
 */
package st.babyli.babylist.feature.registry.details.header

import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.addphoto.AddPhotoScreen

internal class UiEffectEmitter(
    private val contextHolder: OverlayHost,
    private val onEffect: (RegistryDetailsHeaderScreen.Event) -> Unit,
) : FlowCollector<RegistryDetailsHeaderScreen.Effect> {

    override suspend fun emit(value: RegistryDetailsHeaderScreen.Effect) {
        handleEffect(value)
    }

    private suspend fun handleEffect(effect: RegistryDetailsHeaderScreen.Effect) {
        // Every effect shows an overlay that returns an AddPhotoScreen.SaveResult, so each new branch
        // must produce one.
        val result: AddPhotoScreen.SaveResult = when (effect) {
            is RegistryDetailsHeaderScreen.Effect.ShowAddPhotoOverlay -> contextHolder.show(effect.overlay)
        }

        // This runs only after show returns, so the event is sent once per effect, after its
        // overlay has closed.
        onEffect(RegistryDetailsHeaderScreen.Event.AddPhotoResultReceived(result))
    }
}
