/*
 * Carries the gift tracker's event handling for a presenter whose state holder is passed into each
 * call. The per-section sinks hand each event to a handler object that receives this sink. Filter
 * changes flow from the holder's query, sort and giver filter into repository.setFilter, launched
 * on the sink's scope. Paging and reloads go straight to the repository. activeMessage is the only
 * state kept here: it is set when gift details close with a message and read back through
 * headerMessage.
 */
package st.babyli.babylist.feature.gifttracker

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.GiftTrackerRepository
import com.slack.circuit.runtime.Navigator

/**
 * Factory takes only the navigator and scope; the other dependencies are not Factory arguments.
 */
class GiftTrackerEventSink(
    val navigator: Navigator,
    val scope: CoroutineScope,
    val preferences: SharedPreferences,
    val analytics: DeeplinkNavigator,
    val repository: GiftTrackerRepository,
    val store: ErrorReporter,
    val giftGiverSheet: GiftGiverBottomSheetOverlay.Factory,
    val overlayUtil: DialogHost,
) {
    interface Factory {
        fun create(
            navigator: Navigator,
            scope: CoroutineScope,
        ): GiftTrackerEventSink
    }

    /** The message the header shows next; null when none is pending. */
    val activeMessage = mutableStateOf<String?>(null)

    /**
     * This is an empty string, never null, when no message is pending, so callers need no null
     * check.
     */
    val headerMessage: String
        get() = activeMessage.value.orEmpty()

    /** Takes the screen's overlay host, so the sheets opened from the events can show. */
    @Composable
    fun HandleEffects() {
        overlayUtil.init()
    }

    /**
     * The three values are read from the holder when this runs, not when it was launched, and the
     * giver filter is sent as its key.
     */
    suspend fun fetch(stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder) {
        repository.setFilter(stateHolder.searchQuery.value, stateHolder.sortOrder.value, stateHolder.giverFilter.value.key)
    }

    /**
     * Nothing is written to preferences here. It launches fetch on the sink's own scope and
     * returns at once, so callers do not wait for the reload.
     */
    fun saveSortSelection(action: GiftTrackerPresenter.GiftTrackerStateHolder) {
        scope.launch { fetch(action) }
    }

    suspend fun loadNextPage() = repository.loadMore()

    suspend fun showSortSheet(stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder) = EventHandlingLambda(this, stateHolder)()

    /** The filter sheet; a filter other than the current one is applied and the list reloaded. */
    suspend fun showFilterSheet(stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder, counts: GiftGiverFilterCounts) {
        val action = overlayUtil.dispatchDialogEvent(GiftTrackerFilterOverlay(stateHolder.giverFilter.value, counts))
        // Any action other than SelectFilter, or selecting the filter already in giverFilter,
        // skips the reload.
        if (action is GiftTrackerFilterOverlay.Action.SelectFilter && action.filter != stateHolder.giverFilter.value) {
            // The holder is updated before the launch so that fetch reads the new filter.
            stateHolder.giverFilter.value = action.filter
            saveSortSelection(stateHolder)
        }
    }

    suspend fun confirmReveal(stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder, giftGiverId: String) =
        LoadGiftsLambda(stateHolder, this, GiftGiversEvent.OnConfirmReveal(giftGiverId))()

    /** A gift's details closed with a message (e.g. a gift removed): show it and reload the list. */
    fun onGiftDetailsResult(
        result: GiftDetailsScreen.Message2,
        stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
        scope: CoroutineScope,
    ) {
        // The message is kept in activeMessage for headerMessage and also sent as a ShowMessage
        // effect. The reload runs on the caller's scope argument, not the sink's.
        activeMessage.value = result.message
        stateHolder.sendEffect(GiftTrackerScreen.UiEffect.Header.ShowMessage(result.message), scope)
        scope.launch { repository.reload() }
    }

    /**
     * Each section sink casts to its handler's event type with as, so an event of any other type
     * throws ClassCastException.
     */
    fun welcomeEventSink(event: GiftTrackerScreen.Event.Welcome, stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder) =
        WelcomeEventHandler(this, stateHolder)(event as WelcomeEvent)

    fun giftGiversEventSink(
        event: GiftTrackerScreen.Event.GiftGivers,
        stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
        presenter: GiftTrackerPresenter,
    ) = GiftGiversEventHandler(this, stateHolder, presenter)(event as GiftGiversEvent)

    fun searchAndFiltersEventSink(
        event: GiftTrackerScreen.Event.SearchAndFilters,
        stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
    ) = SearchSortEventHandler(this, stateHolder)(event as SearchSortEvent)

    /**
     * Footer events need no state holder, so their handler gets only this sink.
     */
    fun footerEventSink(event: NavigationEvent) = NavigationEventHandler(this)(event)
}
