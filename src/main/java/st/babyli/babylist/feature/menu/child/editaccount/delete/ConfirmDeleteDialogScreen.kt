package st.babyli.babylist.feature.menu.child.editaccount.delete

import kotlinx.parcelize.Parcelize
import unnamed.i13
import unnamed.j13
import unnamed.jpc
import unnamed.Screen

@Parcelize
data object ConfirmDeleteDialogScreen : Screen {
    /**
     * Sealed, so the `when` in the presenter must cover every event.
     */
    sealed interface Event : i13 {
        data object DeleteAccount : Event

        data object PauseRegistry : Event

        data object Close : Event
    }

    data class State(
        val isLoading: Boolean,
        val isRegistryPaused: Boolean,
        val userCreditBalance: String?,
        val eventSink: (Event) -> Unit,
    ) : j13

    /**
     * Parcelable so it can be handed back as the dialog's result when the dialog is popped.
     */
    @Parcelize
    data object DeleteAccountConfirmed : jpc
}
