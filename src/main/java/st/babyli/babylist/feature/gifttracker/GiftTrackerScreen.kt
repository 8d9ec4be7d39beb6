package st.babyli.babylist.feature.gifttracker

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The gift tracker: who gave what from the registry. GiftTrackerPresenter builds its State, one
 * kind per situation (no gift purchased yet, welcome warning, loading, list, empty search or filter).
 */
@Parcelize
data object GiftTrackerScreen : Screen {

    /**
     * List order sent to the gift givers endpoint; GiftTrackerRepository maps each to an
     * order_by/order_direction pair.
     */
    enum class SortOrder {
        Newest,
        Oldest,
        NameAscending,
        NameDescending,
    }

    /**
     * Which givers the list shows; key is the endpoint's filter value (null asks for all). The
     * counts of each come back in GiftGiverFilterCounts.
     */
    enum class GiverFilter(val key: String?) {
        All(null),
        Thanked("thanked"),
        NotThanked("not_thanked"),
    }

    /**
     * Top of the screen: the purchased-count title, the banner ad and one-off messages.
     * showListHeader is false while nothing has been purchased.
     */
    data class HeaderState(
        val title: AnnotatedString,
        val showListHeader: Boolean,
        val isRefreshing: Boolean,
        val imageBannerAd: ImageBannerAdScreen.ImageBannerAdState,
        val effects: Flow<UiEffect.Header>,
        val eventSink: (Event.Common) -> Unit,
    )

    data class SearchAndFiltersState(
        val searchQuery: String?,
        val sortOrder: SortOrder?,
        val giverFilter: GiverFilter,
        val filterCounts: GiftGiverFilterCounts?,
        val eventSink: (Event.SearchAndFilters) -> Unit,
    )

    data class FooterState(
        val eventSink: (NavigationEvent) -> Unit,
    )

    sealed interface State : CircuitUiState {
        val header: HeaderState

        data class NoGiftsPurchased(
            override val header: HeaderState,
            val footer: FooterState,
        ) : State

        data class Welcome(
            override val header: HeaderState,
            val onContinue: (Event.Welcome) -> Unit,
        ) : State

        data class Loading(
            override val header: HeaderState,
            val searchAndFilters: SearchAndFiltersState,
        ) : State

        data class NoSearchResults(
            override val header: HeaderState,
            val searchAndFilters: SearchAndFiltersState,
            val footer: FooterState,
        ) : State

        data class NoFilterResults(
            override val header: HeaderState,
            val searchAndFilters: SearchAndFiltersState,
            val footer: FooterState,
        ) : State

        data class GiftGivers(
            override val header: HeaderState,
            val searchAndFilters: SearchAndFiltersState,
            val footer: FooterState,
            val items: List<GiftItem>,
            val hasMorePages: Boolean,
            val expandedItems: List<GiftItem>,
            val eventSink: (Event.GiftGivers) -> Unit,
            val effects: Flow<UiEffect.GiftList>,
        ) : State {
            /** One giver of the list with the gifts they bought. */
            data class GiftItem(val giftGiver: GiftGiver)
        }
    }

    /** What the screen sends back; each part of the screen has its own kind and sink. */
    sealed interface Event : CircuitUiEvent {
        sealed interface Common : Event {
            data object DismissMessage : Common

            data object ShowMessage : Common
        }

        /** WelcomeEvent is the one kind. */
        sealed interface Welcome : Event

        /** GiftGiversEvent is the one kind. */
        sealed interface GiftGivers : Event

        /** SearchSortEvent is the one kind. */
        sealed interface SearchAndFilters : Event
    }

    /** One-off effects, each taken by one collector: the header's and the list's. */
    sealed interface UiEffect {
        sealed interface Header : UiEffect {
            data class ShowMessage(val message: String) : Header
        }

        sealed interface GiftList : UiEffect
    }
}
