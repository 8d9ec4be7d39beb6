package st.babyli.babylist.feature.menu.child.shower.detail

import android.os.Parcelable
import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The shower detail screen. It hands back whether the shower was updated or deleted; the menu
 * activity passes that result on to the screen that opened it.
 */
@Parcelize
data class ShowerDetailScreen(val showerId: Int? = null) : Screen {
    sealed interface Result : PopResult, Parcelable {
        @Parcelize
        data object Updated : Result

        @Parcelize
        data object Deleted : Result
    }

    /** Loading while a stored shower is read; then the form ([SaveableState]). */
    sealed interface State : CircuitUiState {
        val eventSink: (Event) -> Unit

        data class Loading(override val eventSink: (Event) -> Unit) : State

        data class SaveableState(
            val showerName: String,
            val showerDate: LocalDate?,
            val isBlankNameErrorShown: Boolean,
            val emailHostScreenState: EmailHostScreen.SaveableState,
            val isModal: Boolean,
            val isExistingShower: Boolean,
            override val eventSink: (Event) -> Unit,
        ) : State
    }

    sealed interface Event {
        data class UpdateShowerName(val showerName: String) : Event
        data class UpdateShowerDate(val showerDate: LocalDate?) : Event
        data object NextClicked : Event
        data object OnDeclineShower : Event
        data object DeleteShower : Event
        data object BackClicked : Event
    }
}
