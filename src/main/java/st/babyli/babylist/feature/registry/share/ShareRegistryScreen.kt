package st.babyli.babylist.feature.registry.share

import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsScreen

import unnamed.AnalyticsEvents
import unnamed.DropdownState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/**
 * The share screen, opened on [initialTab] (0 link, 1 QR code, 2 insert cards). Written from its
 * callers: the presenter's state and tabs, and the screens that open it with a tab and a source.
 */
@Parcelize
data class ShareRegistryScreen(
    val initialTab: Int,
    val source: AnalyticsEvents.EventLocation,
) : Screen {
    data class State(
        val selectedTab: Int,
        val tabs: List<ShareTab>,
        val title: Int = 0,
        val isLoading: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState

    sealed interface ShareTab {
        data class Link(
            val previewImageUrl: String = "",
            val title: String = "",
            val url: String = "",
            val showMakePublicBanner: Boolean = false,
        ) : ShareTab

        data class QrCode(
            val url: String = "",
            val dropdown: DropdownState = DropdownState(),
            val color: Color? = null,
            val showMakePublicBanner: Boolean = false,
        ) : ShareTab

        data class InsertCards(
            val state: InsertCardsScreen.State = InsertCardsScreen.State.Empty,
            val cards: List<Any> = emptyList(),
        ) : ShareTab
    }

    /** What the share screen's Ui sends (ShareRegistryUi; handled by ShareRegistryEventHandler). */
    sealed interface Event : CircuitUiEvent {
        data object Dismiss : Event
        data class TabSelected(val index: Int) : Event
        data object CopyLink : Event
        data object ShareLink : Event
        data object MakePublic : Event
    }

    companion object {
        /** The tabs in their order: the presenter reads the QR code tab at index 1. */
        val tabs: List<ShareTab> = listOf(ShareTab.Link(), ShareTab.QrCode(), ShareTab.InsertCards())
    }
}
