/*
 * Builds the gift tracker screen state on every composition by combining the repository's paged
 * gift-giver result, the active registry, a saveable state holder and an image banner ad
 * presenter. Event handling is passed to a GiftTrackerEventSink that is created once per
 * composition and reads and writes the same state holder. One-shot UI effects go through two
 * channels on the holder, which the returned header and list states expose as flows. The initial
 * registry refresh and gift fetch run once per saved state, and paging failures are logged and
 * reported when the result's kind changes.
 */
package st.babyli.babylist.feature.gifttracker

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import st.babyli.babylist.api.model.ApiAd
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.placements.ImageBannerAdPresenter
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.map
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts

import unnamed.AnalyticsEvents
import unnamed.AppTextStyle
import unnamed.ErrorReporter
import unnamed.GiftTrackerRepository
import timber.log.Timber
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import com.slack.circuit.runtime.Navigator
import unnamed.StringResolver
import unnamed.TextEmphasis
import unnamed.asMultipleAnnotatedString
import unnamed.orZero
import unnamed.rememberBooleanPreference
import unnamed.withWeight
import st.babyli.babylist.R

class GiftTrackerPresenter(
    private val lifecycleOwner: Navigator,
    private val prefs: SharedPreferences,
    private val registryRepository: ActiveRegistryRepository,
    private val giftGiverRepository: GiftTrackerRepository,
    private val resources: StringResolver,
    private val errorHandler: ErrorReporter,
    val giftDetailsNavigator: ResultChannel<GiftDetailsScreen.Message2>,
    private val stateHolderFactory: GiftTrackerEventSink.Factory,
    private val adBannerFactory: ImageBannerAdPresenter.Factory,
) : Presenter<GiftTrackerScreen.State> {

    /**
     * Keeps the screen's mutable UI state as Compose state plus two effect channels. Only the four
     * constructor values survive saving through StateSaver; expanded items, hasMorePages,
     * isRefreshing and both channels start fresh after a restore.
     */
    class GiftTrackerStateHolder(
        hasDismissedWelcome: Boolean = false,
        searchQuery: String? = null,
        sortOrder: GiftTrackerScreen.SortOrder? = GiftTrackerScreen.SortOrder.Newest,
        giverFilter: GiftTrackerScreen.GiverFilter = GiftTrackerScreen.GiverFilter.All,
    ) {
        val hasDismissedWelcome = mutableStateOf(hasDismissedWelcome)
        val expandedGiftItems = mutableStateOf(emptyList<GiftTrackerScreen.State.GiftGivers.GiftItem>())
        val searchQuery = mutableStateOf(searchQuery)
        val sortOrder = mutableStateOf(sortOrder)
        val giverFilter = mutableStateOf(giverFilter)
        val hasMorePages = mutableStateOf(false)
        val isRefreshing = mutableStateOf(false)
        /**
         * With no capacity given, the channel is a rendezvous channel, so each send waits until a
         * collector of headerEffects takes it; receiveAsFlow hands each effect to exactly one
         * collector.
         */
        val headerEffectChannel = Channel<GiftTrackerScreen.UiEffect.Header>()
        val headerEffects: Flow<GiftTrackerScreen.UiEffect.Header> = headerEffectChannel.receiveAsFlow()
        val listEffectChannel = Channel<GiftTrackerScreen.UiEffect.GiftList>()
        val listEffects: Flow<GiftTrackerScreen.UiEffect.GiftList> = listEffectChannel.receiveAsFlow()

        /**
         * Launches in the given scope so non-suspending callers can emit effects, and routes each
         * effect to the channel matching its subtype.
         */
        fun sendEffect(
            commonEventSink: GiftTrackerScreen.UiEffect,
            scope: CoroutineScope,
        ) {
            scope.launch {
                when (commonEventSink) {
                    is GiftTrackerScreen.UiEffect.GiftList -> listEffectChannel.send(commonEventSink)
                    is GiftTrackerScreen.UiEffect.Header -> headerEffectChannel.send(commonEventSink)
                }
            }
        }

        companion object {
            /**
             * Saves the four values as a positional list, and restore reads them back by index, so
             * the save order must match the constructor order. Every saved value must also be a
             * type the saveable state registry can store.
             */
            val StateSaver: Saver<GiftTrackerStateHolder, Any> = Saver(
                save = { holder ->
                    listOf(
                        holder.hasDismissedWelcome.value,
                        holder.searchQuery.value,
                        holder.sortOrder.value,
                        holder.giverFilter.value,
                    )
                },
                restore = { saved ->
                    val values = saved as List<*>
                    GiftTrackerStateHolder(
                        values[0] as Boolean,
                        values[1] as String?,
                        values[2] as GiftTrackerScreen.SortOrder?,
                        values[3] as GiftTrackerScreen.GiverFilter,
                    )
                },
            )
        }
    }

    /**
     * Creates a presenter for a given navigator; the other constructor dependencies are supplied
     * by the implementation.
     */
    fun interface Factory {
        fun create(
            lifecycleOwner: Navigator,
        ): GiftTrackerPresenter
    }

    @Composable
    override fun present(): GiftTrackerScreen.State {
        val coroutineScope = rememberCoroutineScope()

        // Remembered so one event sink, bound to this composition's coroutine scope, lives across
        // recompositions.
        val eventSink = remember {
            stateHolderFactory.create(lifecycleOwner, coroutineScope)
        }
        eventSink.HandleEffects()

        val adPresenter = remember {
            adBannerFactory.create(
                ImageBannerAdScreen(ApiAd.AdScreen.GiftTracker, AnalyticsEvents.EventLocation.GIFT_TRACKER)
            )
        }

        // Saveable, so after recreation or restore the flag stays false and the initial fetch is
        // not repeated.
        val shouldFetchInitially = rememberSaveable { mutableStateOf(true) }

        val stateHolder = rememberSaveable(saver = GiftTrackerStateHolder.StateSaver) {
            GiftTrackerStateHolder()
        }

        // Reads the repository's current paging result and recomposes whenever a new one is
        // emitted.
        val giftersResult = giftGiverRepository.resultState.asStateFlow().collectAsState().value

        // Keyed on the result, so the GiftItem wrappers are rebuilt only when the repository emits
        // a different result, not on every recomposition.
        val giftersPagingResult = remember(giftersResult) {
            giftersResult.map { result ->
                result.giftGivers.map { GiftTrackerScreen.State.GiftGivers.GiftItem(it) }
            }
        }

        val registry = registryRepository.state.collectAsState().value.valueOrNull

        // Sends results returned from the gift details screen to the event sink, together with
        // this state holder.
        giftDetailsNavigator.rememberAnsweringNavigator(lifecycleOwner, GiftDetailsScreen.Message2::class) { result ->
            eventSink.onGiftDetailsResult(result, stateHolder, coroutineScope)
        }

        HandleInitialFetchAndErrors(
            shouldFetchInitially = shouldFetchInitially,
            eventSink = eventSink,
            stateHolder = stateHolder,
            giftersResult = giftersPagingResult,
        )

        val showWelcome = shouldShowWelcome(stateHolder)

        val giftersSuccess = giftersResult.valueOrNull

        val filterCounts: GiftGiverFilterCounts? = giftersSuccess?.filterCounts

        val imageBannerAdState = adPresenter.present()

        // These local handlers wrap the event sink so that each slice of screen state receives a
        // callback for its own event type.
        fun commonEventSink(event: GiftTrackerScreen.Event.Common) {
            when (event) {
                is GiftTrackerScreen.Event.Common.DismissMessage -> eventSink.activeMessage.value = null
                is GiftTrackerScreen.Event.Common.ShowMessage -> stateHolder.sendEffect(
                    GiftTrackerScreen.UiEffect.Header.ShowMessage(eventSink.headerMessage),
                    eventSink.scope,
                )
            }
        }

        fun welcomeEventSink(event: GiftTrackerScreen.Event.Welcome) {
            eventSink.welcomeEventSink(event, stateHolder)
        }

        fun giftGiversEventSink(event: GiftTrackerScreen.Event.GiftGivers) {
            eventSink.giftGiversEventSink(event, stateHolder, this@GiftTrackerPresenter)
        }

        fun searchAndFiltersEventSink(event: GiftTrackerScreen.Event.SearchAndFilters) {
            eventSink.searchAndFiltersEventSink(event, stateHolder)
        }

        val onClickEvent = ::commonEventSink
        val welcomeEventHandler = ::welcomeEventSink
        val giftGiverEventSink = ::giftGiversEventSink
        val searchSortEventHandler = ::searchAndFiltersEventSink
        val footerEventHandler = eventSink::footerEventSink

        val giftGiverItems = giftersPagingResult.valueOrNull ?: emptyList()

        // Copies the items into a new snapshot list on every composition, so the list handed to
        // the state always reflects the latest result.
        val shownGiftItems = giftGiverItems.toMutableStateList()

        // Written during composition so that the event sink can read the latest paging flag from
        // the holder.
        stateHolder.hasMorePages.value = giftersPagingResult.hasMorePages

        // A missing registry counts as 0 purchased of 0 items, so the text is still formatted, for
        // example with 0 and 0, before the registry loads.
        val purchasedCountText = resources.getString(
            R.string.gift_tracker_presenter_text,
            registry?.giftsPurchasedCount.orZero(),
            registry?.itemCount.orZero(),
        )
        // The purchased-count text is placed inside the header string and then found again by
        // asMultipleAnnotatedString to get the strong style, while the rest of the header stays
        // regular weight.
        val headerText = resources.getString(R.string.header_text, purchasedCountText)
        // The purchased count inside the header text gets its own emphasis.
        val headerTitle = headerText.asMultipleAnnotatedString(
            purchasedCountText,
            AppTextStyle.L.withWeight(TextEmphasis.Strong).toSpanStyle(),
            AppTextStyle.L.withWeight(TextEmphasis.Regular).toSpanStyle(),
        )
        val isRefreshing = stateHolder.isRefreshing.value
        val registryHeader = GiftTrackerScreen.HeaderState(
            headerTitle,
            true,
            isRefreshing,
            imageBannerAdState,
            stateHolder.headerEffects,
            onClickEvent,
        )
        val giftGiverSearchAndFiltersState = GiftTrackerScreen.SearchAndFiltersState(
            stateHolder.searchQuery.value,
            stateHolder.sortOrder.value,
            stateHolder.giverFilter.value,
            filterCounts,
            { searchSortEventHandler(it) },
        )
        val footerState = GiftTrackerScreen.FooterState(footerEventHandler)

        // The order of these checks sets the priority. Zero purchases, which also covers a
        // registry that is still null, wins over everything else, even while gifts are loading.
        // Next comes the welcome state. Any paging result other than a full load or an inactive
        // state then picks a list state, and everything else shows Loading.
        return when {
            registry?.giftsPurchasedCount.orZero() == 0 -> GiftTrackerScreen.State.NoGiftsPurchased(
                GiftTrackerScreen.HeaderState(
                    headerTitle,
                    false,
                    isRefreshing,
                    imageBannerAdState,
                    stateHolder.headerEffects,
                    onClickEvent,
                ),
                footerState,
            )

            showWelcome -> GiftTrackerScreen.State.Welcome(registryHeader, { welcomeEventHandler(it) })

            giftersPagingResult !is PagingDataResult.FullLoading<*> &&
                giftersPagingResult !is PagingDataResult.Inactive -> when {
                // An empty list with a non-blank query shows NoSearchResults even when a giver
                // filter is also active. The filter check applies only when the query is null or
                // blank.
                shownGiftItems.isEmpty() && !stateHolder.searchQuery.value.isNullOrBlank() ->
                    GiftTrackerScreen.State.NoSearchResults(registryHeader, giftGiverSearchAndFiltersState, footerState)

                shownGiftItems.isEmpty() && stateHolder.giverFilter.value != GiftTrackerScreen.GiverFilter.All ->
                    GiftTrackerScreen.State.NoFilterResults(registryHeader, giftGiverSearchAndFiltersState, footerState)

                else -> GiftTrackerScreen.State.GiftGivers(
                    registryHeader,
                    giftGiverSearchAndFiltersState,
                    footerState,
                    shownGiftItems,
                    giftersPagingResult.hasMorePages,
                    stateHolder.expandedGiftItems.value,
                    { giftGiverEventSink(it) },
                    stateHolder.listEffects,
                )
            }

            else -> GiftTrackerScreen.State.Loading(registryHeader, giftGiverSearchAndFiltersState)
        }
    }

    @Composable
    private fun HandleInitialFetchAndErrors(
        shouldFetchInitially: MutableState<Boolean>,
        eventSink: GiftTrackerEventSink,
        stateHolder: GiftTrackerStateHolder,
        giftersResult: PagingDataResult<List<GiftTrackerScreen.State.GiftGivers.GiftItem>>,
    ) {
        // Runs each time this effect enters composition. The saved flag keeps it to one fetch, and
        // it is cleared only after both calls return, so a cancellation before then means the
        // fetch runs again next time.
        LaunchedEffect(Unit) {
            if (shouldFetchInitially.value) {
                registryRepository.refreshRegistry()
                eventSink.fetch(stateHolder)
                shouldFetchInitially.value = false
            }
        }

        // Keyed on the result's class so it only reruns when the kind of result changes.
        LaunchedEffect(giftersResult::class) {
            // The failure inside the effect is the value seen when the effect launched. For
            // example, going from Success to Failure shows an error, but a second Failure right
            // after the first shows nothing new.
            if (giftersResult is PagingDataResult.Failure) {
                Timber.e(giftersResult.error)
                errorHandler.showThrowable(giftersResult.error)
            }
        }
    }

    /**
     * Welcome is shown only while neither the stored preference flag nor this session's dismissal
     * is set. Dismissing it in the session hides it immediately, whether or not the preference is
     * written.
     */
    @Composable
    private fun shouldShowWelcome(stateHolder: GiftTrackerStateHolder): Boolean {
        val hasSeenWarning = rememberBooleanPreference(prefs, "has_seen_gift_tracker_warning").value
        return !hasSeenWarning && !stateHolder.hasDismissedWelcome.value
    }
}
