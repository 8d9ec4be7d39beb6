/*
 * Declares the Circuit screen for the save toolbar. Its flags configure the presenter's initial
 * state. SaveToolbarState carries what the toolbar draws plus an eventSink. The events and pop
 * results are sealed, so a when over them must cover every case.
 */
package st.babyli.babylist.feature.registry.compose

import androidx.compose.ui.graphics.Color
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.basicoverlay.BackIcon
import unnamed.AppColors as ColorPalette

@Parcelize
data class SaveToolbarScreen(
    val allowSavingWithNoChanges: Boolean = false,
    val backIcon: BackIcon = BackIcon.Close,
    val showSaveButton: Boolean = true,
    val showDivider: Boolean = true,
) : Screen {
    /**
     * saveEnabled false and an empty eventSink are placeholders until the presenter fills them in
     * through copy.
     */
    data class SaveToolbarState(
        val saveEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val backIcon: BackIcon = BackIcon.Close,
        val showSaveButton: Boolean = true,
        val topBarDividerColor: Color = ColorPalette.border.divider,
        val eventSink: (SaveToolbarEvent) -> Unit = {},
    ) : CircuitUiState

    sealed interface SaveToolbarEvent : CircuitUiEvent {
        data object OnBackPressed : SaveToolbarEvent

        data object SaveAndExit : SaveToolbarEvent
    }

    /**
     * Each result is Parcelable so it can be returned to the previous screen when this one is
     * popped.
     */
    sealed interface SaveToolbarResult : PopResult {
        @Parcelize
        data object Saved : SaveToolbarResult

        @Parcelize
        data object Back : SaveToolbarResult

        @Parcelize
        data object Save : SaveToolbarResult
    }
}
