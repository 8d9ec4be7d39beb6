package st.babyli.babylist.feature.menu.child.shower.emailhost

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.Shower
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.persistentListOf

@Parcelize
data class EmailHostScreen(
    val showerId: Int?,
    val saveableState: SaveableState,
    val shower: Shower,
) : Screen {

    /** Subset of [EmailHostScreen.State] marked [Parcelize] to be [Parcelable]. */
    @Parcelize
    data class SaveableState(
        val newHosts: ImmutableList<NewHost> = persistentListOf(NewHost()),
        val isCopyMeChecked: Boolean = false,
    ): Parcelable

    /** A new host being added to a shower. */
    @Parcelize
    data class NewHost(
        val label: String? = null,
        val name: String = "",
        val email: String = "",
        val showRemoveButton: Boolean = false,
        val nameHasError: Boolean = false,
        @StringRes val emailErrorResId: Int? = null,
    ): Parcelable

    /** A host who has already been emailed. */
    @Parcelize
    data class EmailedHost(
        val name: String,
        val email: String,
        val emailSentAtFormatted: String,
    ): Parcelable

    /** A container to display UI elements to allow the user to provide info. */
    data class State(
        val saveableState: SaveableState = SaveableState(),
        val isLoading: Boolean = false,
        val showValidationErrors: Boolean = false,
        val showAllFieldsBlankError: Boolean = false,
        val emailedHosts: ImmutableList<EmailedHost> = persistentListOf(),
        val eventSink: (ScreenEvent) -> Unit = {},
    ): CircuitUiState

    /** Events triggered from user interaction. */
    sealed interface ScreenEvent: CircuitUiEvent {

        /**
         * Adds an empty host for the user to fill in.
         */
        data object AddAnotherHost: ScreenEvent

        /**
         * Removes the host at [index].
         */
        data class RemoveHost(val index: Int): ScreenEvent

        /**
         * Updates the name of the host at [index].
         */
        data class UpdateHostName(val index: Int, val name: String): ScreenEvent

        /**
         * Updates the email of the host at [index].
         */
        data class UpdateHostEmail(val index: Int, val email: String): ScreenEvent

        /**
         * Toggles [SaveableState.isCopyMeChecked].
         */
        data object ToggleCopyMe: ScreenEvent

        /** The user clicked skip. */
        data object SkipClicked: ScreenEvent

        /** The user clicked send email. */
        data object SendEmailClicked: ScreenEvent

        /** The user pressed back. */
        data object OnBackPressed: ScreenEvent
    }

    /**
     * Results are both PopResult and Parcelable, so a result can be handed back to the
     * caller across a parcel boundary.
     */
    sealed interface ScreenResult: PopResult, Parcelable {
        @Parcelize
        data class ExitedWithoutSaving(val saveableState: SaveableState): ScreenResult
    }

}
