/*
 * Describes the add-items home screen: its parcelable launch arguments, the events the UI sends,
 * the state the presenter returns and the fixed set of alternative-gift options. @Parcelize lets
 * the screen, with its analytics location and optional entry point, be saved and restored like any
 * Circuit screen.
 */
package st.babyli.babylist.feature.additemshome

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.StoreOrBrand
import unnamed.AnalyticsEvents
import unnamed.BrandTilesState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
internal class AddItemsHomeScreen(
    val fromLocation: AnalyticsEvents.EventLocation,
    val entryPoint: String?
) : Screen {

    /**
     * Events travel from the UI through State.eventSink to the presenter's handleEvent.
     */
    sealed interface Event : CircuitUiEvent {
        data class StoreClicked(val storeOrBrand: StoreOrBrand) : Event
        data class Search(val query: String) : Event
        data object DismissShareTutorial : Event
        data object GoToShareTutorial : Event
        data class AlternativeGiftClicked(val alternativeGift: AlternativeGift) : Event
        data object OnBackPressed : Event
    }

    /**
     * Built afresh by the presenter on each recomposition. isLoading and stores come from the
     * repository result, while brandTilesState comes from the nested brand-tiles presenter.
     */
    internal data class State(
        val isLoading: Boolean,
        val showShareHowToTile: Boolean,
        val stores: List<StoreOrBrand>,
        val brandTilesState: BrandTilesState,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    /**
     * key is used as the category slug opened on click and label as the analytics event name. The
     * presenter also passes GiftCards.key to the brand-tiles presenter.
     */
    sealed class AlternativeGift(val key: String, val label: String) {
        data object GiftCards : AlternativeGift("gift-cards", "Gift Cards")
        data object CashFunds : AlternativeGift("cash-funds", "Cash Funds")
        data object HelpFavors : AlternativeGift("help-and-favors", "Help and Favors")
    }
}
