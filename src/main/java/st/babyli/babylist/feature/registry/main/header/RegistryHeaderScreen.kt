/*
 * Declares the registry header's screen key, its events, its UI state and the overlays the
 * presenter can ask the UI to show. The screen has no fields and parcels as a single marker int,
 * so every restored instance is equivalent to the one saved. The state's defaults describe an
 * empty, public, manageable header whose event sink ignores events and whose overlay flow never
 * emits.
 */
package st.babyli.babylist.feature.registry.main.header

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

class RegistryHeaderScreen() : Screen {
    /**
     * Read order must match writeToParcel: one int is consumed and ignored, then a fresh screen is
     * returned.
     */
    companion object CREATOR : Parcelable.Creator<RegistryHeaderScreen> {
        override fun createFromParcel(parcel: Parcel): RegistryHeaderScreen {
            parcel.readInt()
            return RegistryHeaderScreen()
        }
        override fun newArray(size: Int): Array<RegistryHeaderScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only value written, so createFromParcel must read back exactly one int.
        parcel.writeInt(0x1)
    }

    /**
     * Sent through RegistryHeaderState.eventSink; the two ResultReceived events carry a
     * SwitchRegistryScreen.Action or an AddPhotoScreen.SaveResult for the presenter to act on.
     */
    sealed interface Event: CircuitUiEvent {
        data object GoToDetails : Event
        data object OpenAddPhotoOverlay : Event
        data object OpenSwitchRegistryOverlay : Event
        data class SwitchRegistryResultReceived(val result: SwitchRegistryScreen.Action): Event

        data object ShareRegistry : Event
        data object OpenGuestView : Event
        data class AddPhotoResultReceived(val result: AddPhotoScreen.SaveResult): Event
    }

    /**
     * canManageRegistry defaults to true, so a state built without a role allows management until
     * the presenter sets it from the role.
     */
    data class RegistryHeaderState(
        val bannerUrl: String = "",
        val avatarImageUrl: String = "",
        val title: String = "",
        val isWishlist: Boolean = false,
        val isPrivate: Boolean = false,
        val isLoading: Boolean = false,
        val canManageRegistry: Boolean = true,
        val effectFlow: Flow<Overlay> = emptyFlow(),
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState

    /**
     * One-off effects delivered through effectFlow rather than kept in the state.
     */
    sealed interface Overlay {
        data class ShowSwitchRegistryOverlay(val overlay: SwitchRegistryBottomSheetOverlay): Overlay
        data class ShowAddPhotoOverlay(val overlay: AddPhotoOverlay): Overlay
    }
}
