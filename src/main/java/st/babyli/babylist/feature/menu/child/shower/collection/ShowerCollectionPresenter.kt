/*
 * Builds the state for a list of showers, drawing on one of two data sources chosen by the ShowMan
 * feature flag: the legacy shower list loader or the hosted-events repository. present() reads the
 * flag, refreshes the matching source whenever the flag changes, and wires up result handlers for
 * the shower detail and create/edit screens. It then picks an empty, loading or loaded state. In
 * the loaded state, each source's items are turned into display rows with formatted and relative
 * dates. Every state carries one remembered event sink, which routes user events to navigation,
 * the date bottom sheet or the invite-review handler.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toLocalDateTime
import st.babyli.babylist.api.model.ApiAd
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import st.babyli.babylist.feature.placements.ImageBannerAdPresenter
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.AppColors
import unnamed.BLSnackbarVisuals
import unnamed.HostedEventsRepository
import unnamed.ResultChannel
import unnamed.ShowerListLoader
import unnamed.SimpleDate
import unnamed.SimpleState
import unnamed.SnackbarIcon
import unnamed.StringResolver
import unnamed.StyledTextBuilder
import unnamed.formatTimeOfDay
import unnamed.formatWithPattern
import st.babyli.babylist.R

internal class ShowerCollectionPresenter(
    private val screen: ShowerCollectionScreen,
    private val navigator: Navigator,
    private val showerDetailNavigation: ResultChannel<ShowerDetailScreen.Result>,
    private val createEditHostedEventNavigation: ResultChannel<CreateEditHostedEventScreen.Output>,
    private val showerListLoader: ShowerListLoader,
    private val errorReporter: ErrorReporter,
    private val snackbarManager: SimpleState,
    private val resources: StringResolver,
    private val imageBannerAdPresenterFactory: ImageBannerAdPresenter.Factory,
    private val featureFlagsRepo: FeatureFlagsRepo,
    private val hostedEventsRepository: HostedEventsRepository,
    private val dialogHostState: DialogHost,
    private val eventTracker: EventTracker,
    private val showerDateOverlayFactory: ShowerDateOverlayHandler.Factory,
    private val inviteReviewHandlerFactory: HostInviteReviewResultHandler.Factory,
    timeZone: TimeZone
) : Presenter<ShowerCollectionScreen.ShowerCollectionState> {
    /**
     * The current date in the given time zone, fixed when the presenter is constructed; all
     * relative-date text and the legacy today/upcoming/past grouping compare against this one
     * value.
     */
    private val today: LocalDate = Clock.System.now().toLocalDateTime(timeZone).date

    @Composable
    override fun present(): ShowerCollectionScreen.ShowerCollectionState {
        // Observed as state, so flipping the flag recomposes and switches both the data source and
        // the toolbar.
        val showManEnabled = featureFlagsRepo.isFeatureEnabledState(FeatureFlag.ShowMan)
        // Keyed on the flag value, so the refresh reruns only when the flag changes, and each run
        // reloads only the source that is now active.
        LaunchedEffect(showManEnabled.value) {
            refresh(showManEnabled.value)
        }
        val scope = rememberCoroutineScope()
        dialogHostState.init()
        // Handlers are registered before the invite-review handler is built; that handler must
        // exist before the create/edit navigator and the date overlay handler, because both take
        // it as a dependency.
        ShowerDetailAnsweringNavigator(scope)
        val inviteReviewHandler = rememberHostInviteReviewResultHandler()
        CreateEditAnsweringNavigator(inviteReviewHandler)
        val showerDateHandler = rememberShowerDateOverlayHandler(inviteReviewHandler)
        val events = getEvents(showManEnabled.value)
        val result = events.events
        // True only when a value is present and is an empty list; a missing value counts as not
        // empty.
        val isEmpty = result.valueOrNull?.isEmpty() == true
        // With the flag on, the toolbar gets a title and its third flag is set only when there are
        // events; with it off, the toolbar has no title and that flag is false.
        val toolbar = remember(showManEnabled.value, isEmpty) {
            if (showManEnabled.value) {
                ShowerCollectionScreen.ShowerCollectionState.ToolbarState(R.string.shower_collection_presenter_055c, AppColors.border.divider, !isEmpty)
            } else {
                ShowerCollectionScreen.ShowerCollectionState.ToolbarState(null, AppColors.border.divider, false)
            }
        }
        val eventSink = wrapEventSink(scope, showerDateHandler, inviteReviewHandler)
        val hasValue = result.valueOrNull != null
        // Empty is checked first, so an empty list already loaded shows the empty state even while
        // a reload runs; loading is shown only when no value exists yet, so cached items stay
        // visible during a refresh.
        return if (isEmpty) {
            ShowerCollectionScreen.ShowerCollectionState.EmptyState(toolbar, showManEnabled.value, eventSink)
        } else if (result.isLoading() && !hasValue) {
            ShowerCollectionScreen.ShowerCollectionState.LoadingState(toolbar, eventSink)
        } else {
            loadedState(events, toolbar, eventSink)
        }
    }

    @Composable
    private fun rememberHostInviteReviewResultHandler(): HostInviteReviewResultHandler {
        // The handler is created once per composition lifetime, while Init() runs on every
        // recomposition.
        val handler = remember { inviteReviewHandlerFactory.create(navigator) }
        handler.Init()
        return handler
    }

    @Composable
    private fun rememberShowerDateOverlayHandler(
        inviteReviewHandler: HostInviteReviewResultHandler
    ): ShowerDateOverlayHandler {
        // Shares the same dialog host, navigator and invite-review handler as the rest of the
        // presenter, so results from the date sheet flow into the same review path.
        val handler = remember { showerDateOverlayFactory.create(dialogHostState, navigator, inviteReviewHandler) }
        handler.Init()
        return handler
    }

    @Composable
    private fun getEvents(showManEnabled: Boolean): Events =
        if (showManEnabled) {
            // Only the active source's state flow is collected; switching the flag drops
            // collection of the other one.
            Events.ShowMan(hostedEventsRepository.state.collectAsState().value)
        } else {
            Events.Legacy(showerListLoader.state.collectAsState().value)
        }

    @Composable
    private fun wrapEventSink(
        scope: CoroutineScope,
        showerDateHandler: ShowerDateOverlayHandler,
        inviteReviewHandler: HostInviteReviewResultHandler
    ): (ShowerCollectionScreen.ShowerCollectionEvent) -> Unit =
        remember(scope, showerDateHandler, inviteReviewHandler) {
            { event: ShowerCollectionScreen.ShowerCollectionEvent ->
                // The screen's events: the date sheet for an existing event (as ShowDateSheetLambda
                // opens it) or a new one (LoadEventListLambda), an event's invite review, its
                // create/edit screen, the shower detail (new or tapped), back.
                when (event) {
                    is ShowerCollectionScreen.ShowerCollectionEvent.EditShowerDateClicked -> scope.launch {
                        // Runs in the composition scope because handling the sheet result
                        // suspends; the existing event's id, date and type are passed along, and
                        // the final argument is left null.
                        showerDateHandler.handleBottomSheetResult(
                            AnalyticsEvents.EventLocation.EVENT_LIST,
                            ShowerDateBottomSheetScreen.ExistingEvent(event.eventId, event.date, event.eventType),
                            null,
                        )
                    }
                    // The lambda is built from the date handler and called with the launched
                    // coroutine's scope.
                    ShowerCollectionScreen.ShowerCollectionEvent.ShowShowerDateOverlay ->
                        scope.launch { LoadEventListLambda(showerDateHandler)(this) }
                    is ShowerCollectionScreen.ShowerCollectionEvent.HostedEventClicked ->
                        inviteReviewHandler.onCreateEditResult(CreateEditHostedEventScreen.Output.Saved(event.eventId))
                    is ShowerCollectionScreen.ShowerCollectionEvent.EditEvent ->
                        createEditHostedEventNavigation.goTo(
                            CreateEditHostedEventScreen(event.eventId, AnalyticsEvents.EventLocation.EVENT_LIST)
                        )
                    // A detail screen with no id is used for adding a new shower; a tapped shower
                    // passes its id.
                    ShowerCollectionScreen.ShowerCollectionEvent.AddShowerClicked ->
                        showerDetailNavigation.goTo(ShowerDetailScreen())
                    is ShowerCollectionScreen.ShowerCollectionEvent.ShowerClicked ->
                        showerDetailNavigation.goTo(ShowerDetailScreen(event.showerId))
                    ShowerCollectionScreen.ShowerCollectionEvent.BackClicked -> navigator.pop()
                }
            }
        }

    @Composable
    private fun loadedState(
        events: Events,
        toolbar: ShowerCollectionScreen.ShowerCollectionState.ToolbarState,
        eventSink: (ShowerCollectionScreen.ShowerCollectionEvent) -> Unit
    ): ShowerCollectionScreen.ShowerCollectionState {
        // A single banner ad presenter for the ManageShowers placement is remembered and shared by
        // both branches; present() is called on every composition to get its current state.
        val adPresenter = remember {
            imageBannerAdPresenterFactory.create(
                ImageBannerAdScreen(ApiAd.AdScreen.ManageShowers, AnalyticsEvents.EventLocation.MANAGE_SHOWERS)
            )
        }
        return when (events) {
            is Events.Legacy -> {
                // Recomputed only when the loaded list changes; a null value yields an empty list.
                val showers = remember(events.events.valueOrNull) {
                    val all = events.events.valueOrNull ?: emptyList()
                    val todayShowers = ArrayList<Shower>()
                    val undated = ArrayList<Shower>()
                    val upcoming = ArrayList<Shower>()
                    val past = ArrayList<Shower>()
                    for (shower in all) {
                        val eventDate = shower.eventDate
                        if (eventDate != null) {
                            // Days from today to the event, for example today on Jan 10 and an
                            // event on Jan 12 gives 2 (upcoming), Jan 8 gives -2 (past), and Jan
                            // 10 gives 0 (today).
                            val days = today.daysUntil(eventDate.date.toKotlinLocalDate())
                            if (days == 0) {
                                todayShowers.add(shower)
                                continue
                            }
                            if (days > 0) {
                                upcoming.add(shower)
                                continue
                            }
                            past.add(shower)
                            continue
                        }
                        undated.add(shower)
                    }
                    // Upcoming showers run nearest first and past showers run most recent first;
                    // the final order is today, upcoming, past, then undated.
                    upcoming.sortBy { it.eventDate }
                    past.sortByDescending { it.eventDate }
                    (todayShowers + upcoming + past + undated).map { shower ->
                        val date = shower.eventDate?.formatWithPattern("MMMM d, yyyy")
                        val id = shower.id
                        // A blank or missing name falls back to the long formatted date, and to an
                        // empty string when there is no date either.
                        val name = shower.name?.takeIf { it.isNotEmpty() } ?: date ?: ""
                        // Past dates keep their day count here (collapsePast is false), and the
                        // text is uppercased in the default locale.
                        val relativeDate = formatRelativeDate(shower.eventDate, false)
                            ?.uppercase(Locale.getDefault())
                        // Host names are joined with commas; a null host name adds an empty entry,
                        // and a fully empty result becomes null.
                        val hosts = shower.hosts.joinToString(", ") { it.name.orEmpty() }
                            .takeIf { it.isNotEmpty() }
                        ShowerCollectionScreen.ShowerCollectionState.ShowerItem(id, name, relativeDate, date, hosts)
                    }.toImmutableList()
                }
                ShowerCollectionScreen.ShowerCollectionState.LoadedState.Legacy(toolbar, showers, adPresenter.present(), eventSink)
            }
            is Events.ShowMan -> {
                val hostedEvents = events.events.valueOrNull ?: emptyList()
                // The viewed event fires once, when this branch enters composition with a
                // non-empty list; keyed on Unit, it does not fire again when the list changes.
                if (hostedEvents.isNotEmpty()) {
                    LaunchedEffect(Unit) {
                        eventTracker.trackHostedEventsViewed(hostedEvents)
                    }
                }
                // Keyed on the loaded value, so rows are rebuilt only when the repository
                // publishes a new list.
                val items = remember(events.events.valueOrNull) {
                    hostedEvents.map { event ->
                        var date = event.startDateTime?.date?.formatWithPattern("EEEE, MMM d, yyyy")
                        val time = event.startDateTime?.time?.formatTimeOfDay()
                        // Events that are not all-day show the date and time together through a
                        // format string; if either part is missing, no date text is shown. All-day
                        // events keep the date alone.
                        if (!event.isAllDay) {
                            date = if (date != null && time != null) {
                                resources.getString(R.string.shower_collection_presenter, date, time)
                            } else {
                                null
                            }
                        }
                        // Hosted events collapse every past date into one "past" text instead of a
                        // day count.
                        val relativeDate = formatRelativeDate(event.startDateTime?.date, true)
                        // Each event type maps to its own header; only the full baby shower header
                        // carries a location title and the pluralised yes count, which stays null
                        // when the count is absent.
                        when (event.eventType) {
                            ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE ->
                                ShowerCollectionScreen.ShowerCollectionState.ShowerHeader.BabyShowerSaveTheDateHeader(
                                    event.id,
                                    event.title,
                                    event.cardImageUrl,
                                    relativeDate,
                                    event.startDateTime,
                                    date
                                )
                            ApiHostedEventType.BABY_SHOWER ->
                                ShowerCollectionScreen.ShowerCollectionState.ShowerHeader.BabyShowerHeader(
                                    event.id,
                                    event.title,
                                    event.cardImageUrl,
                                    relativeDate,
                                    event.startDateTime,
                                    date,
                                    event.location?.formattedTitle(),
                                    event.yesCount?.let { count ->
                                        resources.getQuantityString(arrayOf<Any>(count), R.plurals.shower_collection_presenter, count)
                                    }
                                )
                        }
                    }.toImmutableList()
                }
                ShowerCollectionScreen.ShowerCollectionState.LoadedState.ShowMan(toolbar, items, adPresenter.present(), eventSink)
            }
        }
    }

    @Composable
    fun CreateEditAnsweringNavigator(inviteReviewHandler: HostInviteReviewResultHandler) {
        // Results of type Output from the create/edit screen are passed straight to the
        // invite-review handler, the same path a hosted-event tap uses.
        createEditHostedEventNavigation.rememberAnsweringNavigator(
            navigator,
            CreateEditHostedEventScreen.Output::class
        ) { output ->
            inviteReviewHandler.onCreateEditResult(output)
        }
    }

    @Composable
    fun ShowerDetailAnsweringNavigator(scope: CoroutineScope) {
        // An update shows a snackbar with the default icon and a delete shows one with the success
        // icon; each snackbar is launched in the composition scope because showSnackbar suspends.
        showerDetailNavigation.rememberAnsweringNavigator(
            navigator,
            ShowerDetailScreen.Result::class
        ) { result ->
            when (result) {
                is ShowerDetailScreen.Result.Updated -> scope.launch {
                    val message = resources.getString(R.string.shower_collection_presenter_message_0889)
                    snackbarManager.snackbarHostState.showSnackbar(BLSnackbarVisuals(StyledTextBuilder.buildStyledText(message, null, null), SnackbarIcon.Default))
                }
                is ShowerDetailScreen.Result.Deleted -> scope.launch {
                    val message = resources.getString(R.string.shower_collection_presenter_message_088e)
                    snackbarManager.snackbarHostState.showSnackbar(BLSnackbarVisuals(StyledTextBuilder.buildStyledText(message, null, null), SnackbarIcon.Success))
                }
            }
        }
    }

    private suspend fun refresh(showManEnabled: Boolean) {
        val result = if (showManEnabled) {
            hostedEventsRepository.refresh()
        } else {
            showerListLoader.refresh()
        }
        // A failed refresh is only reported through the error reporter; the screen keeps rendering
        // whatever state the source already publishes.
        result.onFailure { errorReporter.showThrowable(it) }
    }

    // Relative day text: today, in N days, or N days ago (or a single "past" text when collapsePast is set).
    fun formatRelativeDate(date: SimpleDate?, collapsePast: Boolean): String? {
        if (date != null) {
            // Example: a date 3 days before today gives days = -3, which returns the past-days
            // plural with a count of 3 unless collapsePast is set.
            val days = today.daysUntil(date.date.toKotlinLocalDate())
            if (days == 0) {
                return resources.getString(R.string.shower_collection_presenter_0583)
            }
            if (days > 0) {
                return resources.getQuantityString(arrayOf<Any>(days), R.plurals.shower_collection_presenter_0012, days)
            }
            if (collapsePast) {
                return resources.getString(R.string.shower_collection_presenter_057f)
            }
            return resources.getQuantityString(arrayOf<Any>(-days), R.plurals.shower_collection_presenter_0013, -days)
        }
        return null
    }

    /**
     * Takes the screen and navigator; the remaining constructor dependencies are supplied by
     * whatever implements this.
     */
    interface PresenterFactory {
        fun create(screen: ShowerCollectionScreen, navigator: Navigator): ShowerCollectionPresenter
    }

    /**
     * Tags the list result with its source, so loadedState can branch on the type while present()
     * reads the shared events property to check emptiness and loading.
     */
    sealed interface Events {
        val events: DataResult<List<*>>

        data class Legacy(override val events: DataResult<List<Shower>>) : Events

        data class ShowMan(override val events: DataResult<List<HostedEvent>>) : Events
    }
}
