/*
 * Drives the guide search screen. It turns the query, a loading flag, the last results and a
 * carried result count into one State. It also runs searches through the repository and reports
 * tracking events. Edits reach it as events from the UI, and a keyed effect on the query then
 * starts a search; a search request can also start one directly. Every handler and search writes
 * the same four state holders, and present reads them back on each composition to choose Loading,
 * Success or NoResults.
 */
package st.babyli.babylist.feature.guides.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen.Event
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen.State
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.toLinkFeedItem
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.GuideRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class GuidesSearchPresenter @AssistedInject constructor(
    @Assisted val screen: GuidesSearchScreen,
    @Assisted val navigator: Navigator,
    private val repository: GuideRepository,
    private val errorReporter: ErrorReporter,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val eventTracker: EventTracker,
) : Presenter<State> {
    @AssistedFactory
    interface PresenterFactory {
        fun create(screen: GuidesSearchScreen, navigator: Navigator): GuidesSearchPresenter
    }

    /**
     * Seeded from the screen, so a screen opened with a query searches for it on first
     * composition.
     */
    private val queryState = mutableStateOf(screen.query)
    /**
     * Starts true so the first composition renders Loading before any search has answered.
     */
    private val loadingState = mutableStateOf(true)
    private val resultsState = mutableStateOf<List<LinkFeedItem>?>(null)
    /**
     * The last known result count, kept across a new load so the UI can still show it; null when
     * nothing has been counted yet.
     */
    private val resultCountState = mutableStateOf<Int?>(null)

    // Set until the first search has been tracked; that search is reported as unified
    private val unifiedState = mutableStateOf(true)

    @Composable
    override fun present(): State {
        val scope = rememberCoroutineScope()
        // Keyed on the query: each new query cancels the previous effect's coroutine, and with it
        // any search launched there, then starts a new one.
        LaunchedEffect(queryState.value) {
            runSearch(this)
        }
        // Remembered with the presenter and scope as keys, so the UI keeps the same sink across
        // recompositions; it reads the state holders when called, not copies taken earlier.
        return remember<(Event) -> Unit>(this, scope) {
            { event ->
                when (event) {
                    Event.OnBackPressed -> {
                        navigator.pop()
                    }

                    is Event.OnClickGuide -> {
                        deeplinkNavigator.navigateToGuide(event.guide)
                    }

                    is Event.OnSearchChanged -> {
                        queryState.value = event.query
                        // A blank query clears everything, which renders NoResults; runSearch also
                        // does nothing for it.
                        if (event.query.isBlank()) {
                            loadingState.value = false
                            resultCountState.value = null
                            resultsState.value = null
                        } else {
                            loadingState.value = true
                            // Keeps the last count: with 7 results shown it becomes 7; on the next
                            // keystroke results are already null, so the 7 carries over.
                            resultCountState.value = resultsState.value?.size ?: resultCountState.value
                            resultsState.value = null
                        }
                    }

                    Event.DoSearch -> {
                        // Runs in the remembered scope, not the effect's, so a later query change
                        // does not cancel this search.
                        scope.launch { runSearch(this) }
                    }

                    Event.ClearSearch -> {
                        queryState.value = ""
                        loadingState.value = false
                        resultCountState.value = null
                        resultsState.value = null
                    }

                    Event.ViewAllGuides -> {
                        queryState.value = ""
                        loadingState.value = false
                        // Unlike ClearSearch, the carried count is kept; with results null and
                        // loading off, the state becomes NoResults.
                        resultCountState.value = resultsState.value?.size ?: resultCountState.value
                        resultsState.value = null
                    }
                }
            }
        }.let { eventSink ->
            if (loadingState.value) {
                State.Loading(
                    searchQuery = queryState.value,
                    eventSink = eventSink,
                    previousResultCount = resultCountState.value
                )
            } else if (!resultsState.value.isNullOrEmpty()) {
                State.Success(
                    searchQuery = queryState.value,
                    eventSink = eventSink,
                    resultCount = resultsState.value?.count() ?: 0,
                    guides = resultsState.value ?: emptyList()
                )
            } else {
                State.NoResults(queryState.value, eventSink)
            }
        }
    }

    /**
     * Does nothing for a blank query; otherwise it marks loading and searches in the given scope,
     * so the caller's scope decides when the search is cancelled.
     */
    private fun runSearch(scope: CoroutineScope) {
        if (queryState.value.isNotBlank()) {
            // The three writes are applied as one snapshot, so no reader sees loading set while
            // old results are still present.
            Snapshot.withMutableSnapshot {
                loadingState.value = true
                resultCountState.value = resultsState.value?.size ?: resultCountState.value
                resultsState.value = null
            }
            scope.launch {
                repository.searchGuides(queryState.value).onSuccess { result ->
                    Snapshot.withMutableSnapshot {
                        resultsState.value = result.guides.map { it.toLinkFeedItem() }
                        loadingState.value = false
                    }
                    // Only the first successful search takes the screen's event location and the
                    // unified type; later ones report guides for both.
                    val eventLocation = if (unifiedState.value) {
                        screen.eventLocation
                    } else {
                        AnalyticsEvents.EventLocation.GUIDES
                    }
                    val searchType = if (unifiedState.value) {
                        AnalyticsEvents.SearchType.UNIFIED
                    } else {
                        AnalyticsEvents.SearchType.GUIDES
                    }
                    if (unifiedState.value) {
                        unifiedState.value = false
                    }
                    eventTracker.guideSearch(eventLocation, searchType, result.searchId, queryState.value)
                    // Only the first 20 result ids are reported
                    eventTracker.guideSearchResults(
                        eventLocation,
                        searchType,
                        queryState.value,
                        result.searchId,
                        result.guides.size,
                        result.guides.take(20).map { it.id },
                        false
                    )
                }.onFailure {
                    errorReporter.showThrowable(it)
                    // Results stay null, so the state falls to NoResults after the error is shown.
                    loadingState.value = false
                }
            }
        }
    }
}
