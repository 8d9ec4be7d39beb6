/*
 * Drives the in-app search browser by combining its own stored UI state with the state of a
 * wrapped WebViewPresenter. The stored state lives in a MutableState field, so setSearchQuery,
 * setFullscreenLoading and the event handler can change it and present() picks up the change on
 * the next composition. On each composition, present() overlays the web view's back and forward
 * flags, the tooltip decision and a fresh dropdown menu onto that stored state. Side effects start
 * the first page load, pop the navigator when the web view cannot go back, and report a finished
 * page load to item-add tracking.
 */
package st.babyli.babylist.feature.browser.search

import st.babyli.babylist.feature.browser.webview.BrowserWebViewController
import st.babyli.babylist.feature.browser.webview.WebViewPresenter
import st.babyli.babylist.utility.EventTracker
import androidx.compose.runtime.Composable
import unnamed.BrowserDestination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import unnamed.DropdownMenuState
import unnamed.ItemAddTracking
import androidx.compose.runtime.LaunchedEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import st.babyli.babylist.R

class SearchBrowserPresenter(
    private val screen: SearchBrowserScreen,
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val eventTracker: EventTracker,
    private val coroutineContextProvider: CoroutineDispatcher,
    webViewPresenterFactory: WebViewPresenter.Factory,
) : Presenter<SearchBrowserScreen.State> {
    /**
     * Created with the Search destination class so the shared web view logic knows which browser
     * it serves; it is created once per presenter instance.
     */
    private val webViewPresenter: WebViewPresenter =
        webViewPresenterFactory.create(BrowserDestination.Search::class, screen, navigator)

    /**
     * Holds whether the dropdown menu is expanded; the menu's event sink flips it on every call.
     */
    private val loadingState = mutableStateOf(false)

    /**
     * The lambdas set here are placeholders; present() replaces eventSink and webViewEventSink in
     * the copy it returns, so only the data fields of this initial value matter.
     */
    private val state =
        mutableStateOf(
            SearchBrowserScreen.State(
                fullscreenLoading = false,
                searchQuery = null,
                canGoBack = false,
                canGoForward = false,
                showTooltip = true,
                dropdownMenuState = DropdownMenuState(),
                eventSink = {},
                webViewEffects = webViewPresenter.getEvents(),
                webViewEventSink = webViewPresenter::eventSink,
            ),
        )

    @Composable
    override fun present(): SearchBrowserScreen.State {
        val scope = rememberCoroutineScope { coroutineContextProvider }
        // Loads the screen's URL only once, also across recreation.
        val initialLoadPending = rememberSaveable { mutableStateOf(true) }
        val webViewState by webViewPresenter.state.collectAsState()
        val currentState = remember { state }
        // Read once per composition lifetime; a null registry counts as false, so the tooltip
        // stays governed by the stored state.
        val addedItemViaInAppBrowser =
            remember { registryRepository.getRegistry2()?.addedItemViaInAppBrowser == true }

        // Keyed on Unit, so it collects for as long as the presenter is composed; a back press the
        // web view cannot handle closes this screen.
        LaunchedEffect(Unit) {
            webViewPresenter.getEvents().collect { effect ->
                if (effect is BrowserWebViewController.WebViewCommand.BackNotHandledInWebView) {
                    navigator.pop()
                }
            }
        }

        // The saved flag is cleared before loading, so recomposition or restoration does not
        // reload the screen's URL or overwrite a query the user typed.
        LaunchedEffect(initialLoadPending) {
            if (initialLoadPending.value) {
                initialLoadPending.value = false
                setSearchQuery(screen.url)
                webViewPresenter.navigate(url = screen.url)
            }
        }

        var addInProgress by rememberSaveable { mutableStateOf(false) }
        // Runs whenever the web view state changes, but acts only on a Finished load with a URL.
        // After the first such load sets addInProgress, later finished loads are skipped while
        // that saved value lasts.
        LaunchedEffect(webViewState) {
            (webViewState.loading as? BrowserWebViewController.LoadState.Finished)
                ?.url
                ?.takeIf { addInProgress != true }
                ?.let {
                    addInProgress = true
                    EventTracker.runTracking(ItemAddTracking(screen.eventLocation, it, eventTracker))
                }
        }

        // The tooltip is no longer shown once an item was added through the in-app browser.
        val showTooltip = if (addedItemViaInAppBrowser) false else currentState.value.showTooltip

        // Each composition builds a new State from the stored one. The dropdown, the sinks and
        // webViewEffects are rebuilt so they capture this composition's coroutine scope.
        return currentState.value.copy(
            canGoBack = webViewState.canGoBack,
            canGoForward = webViewState.canGoForward,
            showTooltip = showTooltip,
            dropdownMenuState =
                DropdownMenuState(
                    expanded = loadingState.value,
                    items =
                        persistentListOf(
                            DropdownMenuState.Item(
                                R.string.search_browser_presenter,
                                null,
                            ),
                            DropdownMenuState.Item(
                                R.string.search_browser_presenter_063e,
                                null,
                            ),
                        ),
                    eventSink = { loadingState.value = !loadingState.value },
                ),
            eventSink = { eventSink(it, scope) },
            webViewEventSink = { webViewPresenter.eventSink(it) },
            webViewEffects = webViewPresenter.getEvents(),
        )
    }

    fun setSearchQuery(searchQuery: String?) {
        state.value =
            state.value.copy(
                searchQuery = searchQuery,
            )
    }

    /**
     * Events either update the stored state or drive navigation. The tooltip is hidden both by
     * dismissing it and by the add action.
     */
    private fun eventSink(e: SearchBrowserScreen.Event, scope: CoroutineScope) {
        when (e) {
            SearchBrowserScreen.Event.Close -> navigator.pop()
            SearchBrowserScreen.Event.AddToBabylist -> state.value = state.value.copy(showTooltip = false)
            // Stores an empty string rather than null, so a later DoSearch still launches
            // navigation with that empty text.
            SearchBrowserScreen.Event.ClearSearch -> setSearchQuery("")
            // The query is passed unchanged as the URL to load; a null query launches nothing.
            SearchBrowserScreen.Event.DoSearch ->
                state.value.searchQuery?.let { query ->
                    scope.launch { webViewPresenter.navigate(url = query) }
                }
            is SearchBrowserScreen.Event.OnSearchChanged -> setSearchQuery(e.query)
            SearchBrowserScreen.Event.OnDismissTooltip -> state.value = state.value.copy(showTooltip = false)
        }
    }

    fun setFullscreenLoading(loading: Boolean) {
        state.value =
            state.value.copy(
                fullscreenLoading = loading,
            )
    }

    interface Factory {
        fun create(
            screen: SearchBrowserScreen,
            navigator: Navigator,
        ): SearchBrowserPresenter
    }
}
