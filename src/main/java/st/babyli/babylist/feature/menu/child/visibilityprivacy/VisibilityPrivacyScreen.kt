/*
 * Defines the visibility-and-privacy screen key, which carries the analytics location it was
 * opened from, along with its UI state and the events the UI sends back. Parcelable is implemented
 * by hand: writeToParcel stores only the location's enum name, and CREATOR rebuilds the screen
 * from that name.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.PrivacySettingType
import unnamed.AnalyticsEvents

data class VisibilityPrivacyScreen(val eventLocation: AnalyticsEvents.EventLocation) : Screen {
    /**
     * An immutable snapshot for one composition; eventSink carries user actions back to the
     * presenter.
     */
    data class State(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val privacySetting: PrivacySettingType,
        val passwordRequired: Boolean,
        val editingPassword: Boolean,
        val password: TextFieldValue,
        val passwordErrorResId: Int?,
        val showChangingPasswordWarning: Boolean,
        val isAddressPrivate: Boolean,
        val isWishlist: Boolean,
        val displayRegistryUrl: String?,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * User actions on the screen; toggles carry no payload and flip the current value.
     */
    sealed interface Event {
        data object GoToEditRegistryLink : Event

        data class UpdatePrivacySetting(val privacySetting: PrivacySettingType) : Event

        data object TogglePasswordRequired : Event

        data object EditPassword : Event

        data class UpdatePassword(val password: String) : Event

        data object TogglePrivateAddress : Event

        data object DoneEditingPassword : Event
    }

    companion object {
        /**
         * Needs a non-null string naming an existing EventLocation; a null string throws at !! and
         * an unknown name makes valueOf throw.
         */
        @Suppress("ktlint")
        @JvmField
        val CREATOR: Parcelable.Creator<VisibilityPrivacyScreen> = object : Parcelable.Creator<VisibilityPrivacyScreen> {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            override fun newArray(size: Int): Array<VisibilityPrivacyScreen?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): VisibilityPrivacyScreen {
                return VisibilityPrivacyScreen(
                    AnalyticsEvents.EventLocation.valueOf(parcel.readString()!!),
                )
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so this must stay in step with createFromParcel, which reads
     * exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventLocation.name)
    }
}
