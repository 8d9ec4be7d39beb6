/*
 * Handles presenter effects by showing the add-photo overlay, suspending until it returns a
 * result, then sending that result back as AddPhotoResultReceived.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.overlay.OverlayHost
import kotlinx.coroutines.flow.FlowCollector

class PhotoAddedCollector(
    private val overlayHost: OverlayHost,
    private val state: NameAndBirthdayScreen.State
) : FlowCollector<NameAndBirthdayScreen.Event> {
    override suspend fun emit(value: NameAndBirthdayScreen.Event) {
        // Any event other than ShowAddPhotoModal throws NoWhenBranchMatchedException.
        val overlay = (value as? NameAndBirthdayScreen.Event.ShowAddPhotoModal
            ?: throw NoWhenBranchMatchedException()).overlay
        val result = overlayHost.show(overlay)

        state.eventSink(NameAndBirthdayScreen.Action.AddPhotoResultReceived(result))
    }
}
