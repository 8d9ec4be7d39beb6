package st.babyli.babylist.feature.appbar

import com.slack.circuit.overlay.Overlay
import com.slack.circuit.runtime.CircuitUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.Screen

/**
 * The app bar of a screen: the location its events are tagged with, and which optional items it
 * shows (the avatar by default; a back chevron in place of the menu; share in place of the
 * message center).
 */
@Parcelize
data class AppBarScreen(
    val location: AnalyticsEvents.EventLocation,
    val showAvatar: Boolean = true,
    val showBackChevron: Boolean = false,
    val showShare: Boolean = false,
) : Screen {

    /**
     * The items of the bar, drawn left to right in the order the presenter lists them; a tap on
     * one is sent back through [AppBarState.eventSink].
     */
    enum class AppBarItemType { Menu, BackChevron, Avatar, Spacer, Search, Share, MessageCenter, Cart }

    /**
     * One-off requests the UI carries out: the avatar opens the switch-registry sheet over the
     * screen.
     */
    sealed interface AppBarEffect {
        data class SwitchRegistryClicked(val overlay: Overlay<SwitchRegistryScreen.Action>) : AppBarEffect
    }

    /**
     * @param homeFeedCartItemCount the cart's item count, shown on the cart icon.
     * @param inboxHasEvents the message center holds unread messages.
     */
    data class AppBarState(
        val items: ImmutableList<AppBarItemType>,
        val isSpoofing: Boolean,
        val showAvatar: Boolean,
        val profilePhotoUrl: String?,
        val homeFeedCartItemCount: Int,
        val inboxHasEvents: Boolean,
        val uiEffect: Flow<AppBarEffect>,
        val eventSink: (AppBarItemType) -> Unit,
    ) : CircuitUiState
}
