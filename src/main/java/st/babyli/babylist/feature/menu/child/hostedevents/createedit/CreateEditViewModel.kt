/*
 * Drives the create-or-edit screen for a hosted event as a Circuit presenter that keeps the whole
 * form in one saveable EditableState and rebuilds the screen State from it on every composition.
 * When an event id is present it fetches the event, stays busy until the fetch ends, and copies
 * the loaded details into the form. Defaults for design and font come from the loaded lists, and
 * picker screens return results through ResultChannels that patch the form. Saving validates
 * locally, then creates the full event or sends only the fields that differ from the loaded
 * details, mapping server field errors back onto the form.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import unnamed.CreateEventViewedEvent
import unnamed.EditEventViewedEvent
import unnamed.AnalyticsEvents

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuitx.effects.LaunchedImpressionEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.IllegalTimeZoneException
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.InvalidFormFieldException
import st.babyli.babylist.api.model.ApiHostedEventSettings
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventLocation
import st.babyli.babylist.model.hostedevents.Font
import st.babyli.babylist.model.hostedevents.HostedEventDesign
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import unnamed.ErrorReporter
import unnamed.FontFamilyLoader
import unnamed.FontRepository
import unnamed.HostedEventDesignLoader
import unnamed.HostedEventRepository
import unnamed.HostedEventService
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.DialogHost
import unnamed.LocalDateTimeValue
import unnamed.StringResolver
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * Presenter for creating and editing hosted events.
 */
class CreateEditViewModel(
    private val screen: CreateEditHostedEventScreen,
    private val navigator: Navigator,
    private val eventRepository: HostedEventRepository,
    val designLoader: HostedEventDesignLoader,
    val registryRepository: ActiveRegistryRepository,
    private val resources: StringResolver,
    private val errorReporter: ErrorReporter,
    private val saveToolbarFactory: SaveToolbarPresenter.PresenterFactory,
    private val dateTimeChannel: ResultChannel<DateTimePickerScreen.Result>,
    private val locationChannel: ResultChannel<LocationPickerScreen.SelectEvent>,
    private val rsvpChannel: ResultChannel<RsvpSettingsScreen.SavedState>,
    private val themeChannel: ResultChannel<EventThemeInputScreen.EventThemeInputResult>,
    private val snackbarState: SimpleState,
    private val eventService: HostedEventService,
    private val analytics: EventTracker,
    private val fontRepository: FontRepository,
    private val fontLoader: FontFamilyLoader,
    private val headerBinder: DialogHost,
) : Presenter<CreateEditHostedEventScreen.State> {

    var toolbarBinding: SaveToolbarBinding? = null

    var lastDesignId: Int? = null
    var lastFontId: Int? = null

    /**
     * Check if this is a new event or editing an existing one.
     * An event ID means editing; no event ID means creating new.
     */
    val isNewEvent: Boolean = screen.eventId == null

    /**
     * Picks the toolbar title once at construction, because whether the screen creates or edits is
     * fixed by screen.eventId.
     */
    private val titleRes = if (isNewEvent) R.string.edit_event_title_create else R.string.edit_event_title_edit

    /**
     * Holds the details of the event being edited once they are loaded.
     */
    private val eventDetailsState = mutableStateOf<HostedEventDetails?>(null)

    /**
     * Starts true only when editing, so the form shows as busy from the first frame until
     * loadEventDetails clears it on success or failure.
     */
    private val busyState = mutableStateOf(!isNewEvent) // Only busy when loading existing event

    /**
     * Every network path sets this true before its request and false in both the success and
     * failure branches.
     */
    fun setBusy(value: Boolean) {
        busyState.value = value
    }

    /**
     * Stays null while creating, and while editing until the fetch succeeds; buildChanges,
     * TrackScreenViewed and several effect keys depend on this.
     */
    fun getEventDetails(): HostedEventDetails? {
        return eventDetailsState.value
    }

    interface PresenterFactory {
        fun create(navigator: Navigator, screen: CreateEditHostedEventScreen): CreateEditViewModel
    }

    // EditableState for managing UI state
    @Parcelize
    data class EditableState(
        val title: String = "",
        val titleError: String? = null,
        val description: String? = null,
        val descriptionError: String? = null,
        val dateTimeRange: HostedEventDetails.DateTimeRange? = null,
        val isAllDay: Boolean = false,
        val dateTimeError: String? = null,
        val location: EventLocation? = null,
        val registryTitle: String? = null,
        val timezoneIdentifier: String? = null,
        val defaultTitle: String? = null,
        val includeMaybe: Boolean = true,
        val maxAdditionalGuests: Int = 0,
        val designId: Int? = null,
        val theme: String? = null,
        val fontId: Int? = null,
    ) : Parcelable

    /**
     * Order matters here: the toolbar binding must exist before the save toolbar presenter that
     * receives it, and the answering navigators are registered on each composition so picker
     * results can reach the form.
     */
    @Composable
    override fun present(): CreateEditHostedEventScreen.State {
        headerBinder.init()
        // The form is Parcelable and held with rememberSaveable, so typed values survive
        // recreation of the screen without a new fetch.
        val editableState = rememberSaveable { mutableStateOf(EditableState()) }
        val toolbarCallbacks = remember {
            // Keeps a reference in toolbarBinding so the Save action in buildState can reach the
            // same binding the toolbar uses.
            SaveToolbarBinding(this, editableState).also { toolbarBinding = it }
        }
        val saveToolbarPresenter = remember {
            saveToolbarFactory.newPresenter(toolbarCallbacks, navigator, SaveToolbarScreen())
        }
        val saveToolbarState = saveToolbarPresenter.present()

        val eventId = screen.eventId
        // Keyed on the id, so the fetch runs once per screen rather than on every recomposition.
        LaunchedEffect(eventId) {
            if (eventId != null) {
                loadEventDetails(eventId)
            }
        }
        // Loaded details fill the form (the compiled form's applyDetails, `unnamed/EventFormLambda`):
        // errors and the default title are kept; the design and font stay when the event has none.
        val loadedDetails = getEventDetails()
        // Re-runs only when a new details object arrives, so the user's later edits are not
        // overwritten by recomposition.
        LaunchedEffect(loadedDetails) {
            if (loadedDetails != null) {
                editableState.value = editableState.value.let { form ->
                    form.copy(
                        title = loadedDetails.title,
                        description = loadedDetails.description,
                        dateTimeRange = loadedDetails.dateTimeRange,
                        isAllDay = loadedDetails.isAllDay,
                        location = loadedDetails.location,
                        registryTitle = loadedDetails.registry?.title,
                        timezoneIdentifier = loadedDetails.timezoneIdentifier,
                        includeMaybe = loadedDetails.settings.includeMaybe,
                        maxAdditionalGuests = loadedDetails.settings.maxAdditionalGuests,
                        designId = loadedDetails.design?.id ?: form.designId,
                        theme = loadedDetails.theme,
                        fontId = loadedDetails.titleFont?.id ?: form.fontId,
                    )
                }
            }
        }

        // Null until the design list first loads, which leaves designOptions empty and
        // selectedDesign null.
        val designs = designLoader.designs.collectAsState().value.valueOrNull
        val designOptions = remember(designs) {
            (designs ?: emptyList()).map { design ->
                CreateEditHostedEventScreen.Design(design.id, design.name, design.thumbnailImageUrl)
            }.toImmutableList()
        }
        // Refreshes the design list once when the screen enters composition.
        LaunchedEffect(Unit) {
            designLoader.refresh()
        }

        val fontOptions = loadFontOptions()

        val designId = editableState.value.designId
        // Fills in the first design only when none is chosen; for example, when a loaded event has
        // no design and the list later arrives, the form takes designs[0].id. An existing choice
        // is never replaced.
        LaunchedEffect(designs, designId, getEventDetails()) {
            if (editableState.value.designId == null) {
                designs?.firstOrNull()?.let { design ->
                    editableState.value = editableState.value.copy(designId = design.id)
                }
            }
        }

        // Same default rule for fonts: the first font option whose family loaded is used only
        // while fontId is still null.
        LaunchedEffect(fontOptions, getEventDetails()) {
            if (editableState.value.fontId == null) {
                fontOptions.firstOrNull()?.let { font ->
                    editableState.value = editableState.value.copy(fontId = font.id)
                }
            }
        }

        val registry = registryRepository.state.collectAsState().value.valueOrNull
        // Runs when the active registry or the loaded details change; it sets the registry title
        // and takes the time zone from the loaded event, which is null while creating, so
        // parseTimeZone later falls back to the system default.
        LaunchedEffect(registry, getEventDetails()) {
            if (registry != null) {
                editableState.value = editableState.value.copy(
                    registryTitle = registry.title,
                    timezoneIdentifier = getEventDetails()?.timezoneIdentifier,
                )
            }
        }

        // This scope is tied to the composition and is shared by the save, snackbar and
        // picker-result paths, so their work stops when the screen leaves composition.
        val scope = rememberCoroutineScope()
        AnsweringNavigators(scope, editableState)
        TrackScreenViewed()
        return buildState(saveToolbarState, editableState, designs, designOptions, fontOptions, scope)
    }

    @Composable
    private fun loadFontOptions(): ImmutableList<CreateEditHostedEventScreen.FontOption> {
        // Holds an empty list until the fonts flow produces a non-null value, so the font picker
        // starts empty instead of null.
        val fontOptions = remember {
            mutableStateOf<ImmutableList<CreateEditHostedEventScreen.FontOption>>(persistentListOf())
        }
        LaunchedEffect(Unit) {
            fontRepository.refresh()
        }
        val fonts = fontRepository.fonts.collectAsState().value.valueOrNull
        LaunchedEffect(fonts) {
            if (fonts != null) {
                // Font families load in a suspend call, so mapping happens inside the effect, not
                // during composition.
                fontOptions.value = mapFontOptions(fonts)
            }
        }
        return fontOptions.value
    }

    @Composable
    private fun buildState(
        saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        editableState: MutableState<EditableState>,
        designs: List<HostedEventDesign>?,
        designOptions: ImmutableList<CreateEditHostedEventScreen.Design>,
        fontOptions: ImmutableList<CreateEditHostedEventScreen.FontOption>,
        scope: CoroutineScope,
    ): CreateEditHostedEventScreen.State {
        // Resolves the chosen design against the loaded list; if the id is unknown or the list is
        // still null, no background image URL is shown.
        val selectedDesign = remember(editableState.value.designId, designs) {
            designs?.firstOrNull { it.id == editableState.value.designId }
        }
        val selectedFont = remember(editableState.value.fontId, fontOptions) {
            // Keeps the form's fontId even when it matches no option, and falls back to neutral
            // multipliers of 1.0 so the preview text renders at normal size.
            val font = fontOptions.firstOrNull { it.id == editableState.value.fontId }
            CreateEditHostedEventScreen.SelectedFont(
                editableState.value.fontId,
                font?.fontFamily,
                font?.sizeMultiplier ?: 1.0f,
                font?.lineHeightMultiplier ?: 1.0f,
                font?.trackingMultiplier ?: 1.0f,
            )
        }
        val state = editableState.value
        // An all-day event shows a fixed string resource in place of a time range; otherwise the
        // range formats itself, or gives null when no range is set.
        val formattedTime = if (state.isAllDay) {
            resources.getString(R.string.create_edit_view_model)
        } else {
            state.dateTimeRange?.formattedTimeRange(resources)
        }
        // False while creating, because no details are loaded then.
        val isSaveTheDate = getEventDetails()?.eventType == ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE
        // Text edits clear their own field error at once, so a server or validation message
        // disappears as soon as the user types.
        val eventSink: (CreateEditHostedEventScreen.Action) -> Unit = { event ->
            when (event) {
                is CreateEditHostedEventScreen.Action.TitleChanged ->
                    editableState.value = editableState.value.copy(title = event.title, titleError = null)
                is CreateEditHostedEventScreen.Action.DescriptionChanged ->
                    editableState.value = editableState.value.copy(
                        description = event.description,
                        descriptionError = null,
                    )
                is CreateEditHostedEventScreen.Action.AllDayChanged ->
                    editableState.value = editableState.value.copy(isAllDay = event.isAllDay, dateTimeError = null)
                is CreateEditHostedEventScreen.Action.DesignSelected ->
                    editableState.value = editableState.value.copy(designId = event.designId)
                is CreateEditHostedEventScreen.Action.FontSelected ->
                    editableState.value = editableState.value.copy(fontId = event.fontId)
                // The pickers open for a result through their channels, with the form's values.
                CreateEditHostedEventScreen.Action.EditDateTime ->
                    dateTimeChannel.goTo(
                        DateTimePickerScreen(state.dateTimeRange?.startDateTime, state.dateTimeRange?.endDateTime, state.timezoneIdentifier),
                    )
                // Each picker opens with the form's current value so it can start from it; the
                // answer comes back through the matching answering navigator.
                CreateEditHostedEventScreen.Action.EditLocation -> locationChannel.goTo(LocationPickerScreen(state.location))
                CreateEditHostedEventScreen.Action.EditTheme -> themeChannel.goTo(EventThemeInputScreen(state.theme))
                CreateEditHostedEventScreen.Action.EditRsvpSettings ->
                    rsvpChannel.goTo(RsvpSettingsScreen(state.includeMaybe, state.maxAdditionalGuests))
                is CreateEditHostedEventScreen.Action.Save -> toolbarBinding?.bindScope(scope)
                // Declining closes this screen with a distinct output so the caller can tell it
                // apart from a save.
                CreateEditHostedEventScreen.Action.CreateInviteDeclined ->
                    navigator.pop(CreateEditHostedEventScreen.Output.CreateInviteDeclined)
                else -> showSnackbar(scope)
            }
        }
        // The arguments are positional, so their order must match the State constructor exactly.
        return CreateEditHostedEventScreen.State(
            busyState.value,
            titleRes,
            saveToolbarState,
            state.title,
            state.titleError,
            state.description,
            state.descriptionError,
            state.theme,
            state.dateTimeRange,
            state.dateTimeError,
            state.dateTimeRange?.formattedDate(resources),
            formattedTime,
            state.isAllDay,
            state.location?.formattedTitle(),
            state.location?.formattedSubtitle(),
            state.registryTitle,
            designOptions,
            state.designId,
            selectedDesign?.backgroundImageUrl,
            fontOptions,
            selectedFont,
            isSaveTheDate,
            eventSink,
        )
    }

    /**
     * Each callback writes a single patch into the shared form state, so results from different
     * pickers do not overwrite each other's fields.
     */
    @Composable
    private fun AnsweringNavigators(scope: CoroutineScope, editableState: MutableState<EditableState>) {
        DateTimePickerAnsweringNavigator(scope) { range ->
            editableState.value = editableState.value.copy(dateTimeRange = range, dateTimeError = null)
        }
        LocationPickerAnsweringNavigator(scope) { location ->
            editableState.value = editableState.value.copy(location = location)
        }
        RsvpSettingsAnsweringNavigator(scope) { includeMaybe, maxAdditionalGuests ->
            editableState.value = editableState.value.copy(
                includeMaybe = includeMaybe,
                maxAdditionalGuests = maxAdditionalGuests,
            )
        }
        EventThemeInputAnsweringNavigator(scope) { theme ->
            editableState.value = editableState.value.copy(theme = theme)
        }
    }

    @Composable
    private fun DateTimePickerAnsweringNavigator(
        scope: CoroutineScope,
        onDateTimeSelected: (HostedEventDetails.DateTimeRange) -> Unit,
    ) {
        // Only a Selected result updates the form and clears the date error; any other result type
        // shows the generic unknown-error snackbar.
        dateTimeChannel.rememberAnsweringNavigator(
            navigator,
            DateTimePickerScreen.Result::class,
        ) { result ->
            val range = (result as? DateTimePickerScreen.Result.Selected)?.let {
                // The picker's start and end are wrapped as they are, with no time zone conversion
                // here.
                HostedEventDetails.DateTimeRange(it.start, it.end)
            }
            if (range != null) onDateTimeSelected(range) else showSnackbar(scope)
        }
    }

    @Composable
    private fun EventThemeInputAnsweringNavigator(
        scope: CoroutineScope,
        onThemeChanged: (String) -> Unit,
    ) {
        themeChannel.rememberAnsweringNavigator(
            navigator,
            EventThemeInputScreen.EventThemeInputResult::class,
        ) { result ->
            val theme = (result as? EventThemeInputScreen.EventThemeInputResult.Saved)?.theme
            // A Saved result with a non-null theme updates the form; anything else shows the
            // generic error snackbar.
            if (theme != null) onThemeChanged(theme) else showSnackbar(scope)
        }
    }

    @Composable
    private fun LocationPickerAnsweringNavigator(
        scope: CoroutineScope,
        onLocationSelected: (EventLocation) -> Unit,
    ) {
        locationChannel.rememberAnsweringNavigator(
            navigator,
            LocationPickerScreen.SelectEvent::class,
        ) { result ->
            val location = (result as? LocationPickerScreen.SelectEvent.Selected)?.location
            // Only a Selected result with a location changes the form; the previous location stays
            // otherwise.
            if (location != null) onLocationSelected(location) else showSnackbar(scope)
        }
    }

    @Composable
    private fun RsvpSettingsAnsweringNavigator(
        scope: CoroutineScope,
        onSettingsChanged: (Boolean, Int) -> Unit,
    ) {
        rsvpChannel.rememberAnsweringNavigator(
            navigator,
            RsvpSettingsScreen.SavedState::class,
        ) { result ->
            val saved = result as? RsvpSettingsScreen.SavedState.Saved
            val maxAdditionalGuests = saved?.maxAdditionalGuests
            if (maxAdditionalGuests != null) {
                onSettingsChanged(saved.includeMaybe, maxAdditionalGuests)
            } else {
                showSnackbar(scope)
            }
        }
    }

    @Composable
    private fun TrackScreenViewed() {
        // New events log an impression once per screen; edits are logged only after details load,
        // because the edit event needs a loaded event.
        if (isNewEvent) {
            LaunchedImpressionEffect {
                EventTracker.runTracking(CreateEventViewedEvent(analytics, screen.referringLocation))
            }
        } else {
            val eventId = screen.eventId ?: return
            if (getEventDetails() != null) {
                // Keyed on the details object, so a new successful fetch logs the edit view again.
                LaunchedEffect(getEventDetails()) {
                    EventTracker.runTracking(EditEventViewedEvent(screen.referringLocation, eventId, analytics))
                }
            }
        }
    }

    /**
     * Loads each font family in turn and drops fonts whose family fails to load, so the options
     * may be fewer than the fonts; for example, three fonts with one failed load give two options.
     */
    suspend fun mapFontOptions(fonts: List<Font>): ImmutableList<CreateEditHostedEventScreen.FontOption> =
        fonts.mapNotNull { font ->
            fontLoader.load(font)?.let { family ->
                CreateEditHostedEventScreen.FontOption(
                    id = font.id,
                    displayName = font.displayName,
                    fontFamily = family,
                    sizeMultiplier = font.sizeMultiplier.toFloat(),
                    lineHeightMultiplier = font.lineHeightMultiplier.toFloat(),
                    trackingMultiplier = font.trackingMultiplier.toFloat(),
                )
            }
        }.toImmutableList()

    /**
     * A null field means unchanged and is left out of the update, while an empty string for
     * endDateTime, description, theme or location name means clear the value on the server.
     */
    data class EventChanges(
        val title: String?,
        val description: String?,
        val startDateTime: LocalDateTimeValue?,
        val endDateTime: String?,
        val isAllDay: Boolean?,
        val location: EventLocation?,
        val settings: ApiHostedEventSettings?,
        val designId: Int?,
        val theme: String?,
        val fontId: Int?,
    ) {
        // An empty-string clear counts as a change, because only null means no change.
        fun hasChanges(): Boolean =
            title != null ||
            description != null ||
            startDateTime != null ||
            endDateTime != null ||
            isAllDay != null ||
            location != null ||
            settings != null ||
            designId != null ||
            theme != null ||
            fontId != null
    }

    /**
     * Compares the form against the loaded details field by field; strings are trimmed first, so a
     * title of "  Shower " against an original "Shower" gives null.
     */
    fun buildChanges(state: EditableState, zone: TimeZone): EventChanges {
        val details = getEventDetails()
        val dateTimeRange = state.dateTimeRange
        val trimmedTitle = state.title.trim()
        // Returns the trimmed title only when it differs from the loaded title.
        val title = if (trimmedTitle != details?.title) trimmedTitle else null
        val description = changedValueOrNull(state.description?.trim(), details?.description)

        val startDateTime = dateTimeRange?.startDateTime
        val changedStartDateTime =
            if (startDateTime != details?.dateTimeRange?.startDateTime) startDateTime else null

        // An empty string clears the end date time of the event.
        val endDateTime = dateTimeRange?.endDateTime
        // End time: no end now but one before gives "" to clear it; a new or different end becomes
        // an instant in the given zone as ISO text; the same or an absent end gives null.
        val originalEndDateTime = details?.dateTimeRange?.endDateTime
        val changedEndDateTime = when {
            endDateTime == null && originalEndDateTime != null -> ""
            endDateTime != null ->
                if (endDateTime != originalEndDateTime) endDateTime.dateTime.toKotlinLocalDateTime().toInstant(zone).toString() else null
            else -> null
        }

        // Without loaded details the flag is always sent; with them it is sent only when it
        // differs.
        val isAllDay = if (details != null && state.isAllDay == details.isAllDay) null else state.isAllDay

        val location = state.location
        val originalLocation = details?.location
        val trimmedName = location?.name?.trim()
        val originalName = originalLocation?.name
        // A name that was non-empty before and is now blank or absent is sent as an empty name
        // with the current address, which is null when the whole location was removed.
        val locationNameCleared = trimmedName.isNullOrEmpty() && !originalName.isNullOrEmpty()
        // The name is trimmed before comparing, so a location that only gained surrounding spaces
        // counts as unchanged and becomes null.
        var changedLocation = location?.copy(name = trimmedName)
        if (locationNameCleared) {
            changedLocation = EventLocation("", location?.address)
        } else if (changedLocation == originalLocation) {
            changedLocation = null
        }

        val originalSettings = details?.settings
        // Settings go out as a pair: if either value differs, both are sent, and the server's
        // party size is the guest count plus one, so 2 extra guests gives 3.
        val settings = if (
            originalSettings != null &&
            state.includeMaybe == originalSettings.includeMaybe &&
            state.maxAdditionalGuests == originalSettings.maxAdditionalGuests
        ) {
            null
        } else {
            ApiHostedEventSettings(
                rsvpShowMaybeOption = state.includeMaybe,
                rsvpMaximumPartySize = state.maxAdditionalGuests + 1,
            )
        }

        // Design and font ids are sent whenever they differ from the loaded ones.
        val designId = if (state.designId != details?.design?.id) state.designId else null
        val theme = changedValueOrNull(state.theme, details?.theme)
        val fontId = if (state.fontId != details?.titleFont?.id) state.fontId else null

        return EventChanges(
            title,
            description,
            changedStartDateTime,
            changedEndDateTime,
            isAllDay,
            changedLocation,
            settings,
            designId,
            theme,
            fontId,
        )
    }

    /**
     * Returns "" if [value] was cleared, [value] if it differs from [original], or null otherwise.
     */
    private fun changedValueOrNull(value: String?, original: String?): String? {
        // Examples: ("", "a") gives "", ("b", "a") gives "b", ("a", "a") gives null, and (null,
        // null) gives null.
        return when {
            value.isNullOrEmpty() && !original.isNullOrEmpty() -> ""
            !value.isNullOrEmpty() && value != original -> value
            else -> null
        }
    }

    private fun showFieldErrors(
        exception: InvalidFormFieldException,
        stateHolder: MutableState<EditableState>,
    ) {
        // Map field names to their joined error messages and show them on the form
        val errors = exception.fields.associateBy(
            { fieldError -> fieldError.name },
            { fieldError -> fieldError.messages.joinToString("\n") },
        )
        // Only title and description errors are shown on the form; errors for other fields are
        // dropped, and an existing error stays when the server sends none for that field.
        stateHolder.value = stateHolder.value.let { state ->
            state.copy(
                titleError = errors["title"] ?: state.titleError,
                descriptionError = errors["description"] ?: state.descriptionError,
            )
        }
    }

    /**
     * Parses the identifier as a [TimeZone], falling back to the system default zone.
     */
    fun String?.parseTimeZone(): TimeZone {
        // A null identifier, as while creating, and an identifier the library rejects both fall
        // back to the device's current zone; only a rejected one is logged.
        if (this == null) return TimeZone.currentSystemDefault()
        return try {
            TimeZone.of(this)
        } catch (ex: IllegalTimeZoneException) {
            Timber.tag("CreateEditHostedEvent").w(ex, "Invalid timezone: $this")
            TimeZone.currentSystemDefault()
        }
    }

    /**
     * Validates the form and saves the event, or shows the validation errors.
     */
    fun validateAndSave(
        scope: CoroutineScope,
        state: MutableState<EditableState>,
        registryId: String,
    ) {
        // All three checks run before any result is used, so one save attempt shows every failing
        // field together.
        val st = state.value
        val titleError = validateTitle(st.title)
        val descriptionError = validateDescription(st.description)
        val dateError = if (st.dateTimeRange?.startDateTime != null) null
            else resources.getString(R.string.edit_event_error_missing_date)

        if (titleError == null && descriptionError == null && dateError == null) {
            // The zone is resolved once and shared by both create and update, which use it to turn
            // local times into instants.
            val tz = st.timezoneIdentifier.parseTimeZone()
            scope.launch {
                val eventId = screen.eventId
                if (eventId == null) {
                    createEvent(registryId, tz, state)
                } else {
                    updateEvent(registryId, eventId, tz, state)
                }
            }
            // A passing save leaves the old field errors in place; they clear as the user edits or
            // are replaced by server field errors.
            return
        }

        // The date error is replaced outright, so it clears once a start time exists, while title
        // and description keep earlier errors when the new check passes.
        state.value = state.value.copy(
            titleError = titleError ?: state.value.titleError,
            descriptionError = descriptionError ?: state.value.descriptionError,
            dateTimeError = dateError,
        )
    }

    private suspend fun createEvent(
        registryId: String,
        tz: TimeZone,
        stateHolder: MutableState<EditableState>,
    ) {
        val st = stateHolder.value
        val dateTimeRange = st.dateTimeRange
        val startDateTime = dateTimeRange?.startDateTime
        val designId = st.designId
        // Returns without feedback when the range, start or design is missing; the design is null
        // only if no design list has loaded, since present picks a default otherwise.
        if (dateTimeRange == null || startDateTime == null || designId == null) return

        setBusy(true)

        // Creation always sends every field, unlike updates; a blank description becomes null and
        // the location name is trimmed.
        eventService.create(
            registryId = registryId,
            source = AnalyticsEvents.EventLocation.EVENT_DETAIL,
            title = st.title.trim(),
            startDateTime = startDateTime,
            timeZone = tz,
            location = st.location?.let { location -> location.copy(name = location.name?.trim()) },
            description = st.description?.trim()?.takeIf { it.isNotBlank() },
            endDateTime = dateTimeRange.endDateTime,
            settings = ApiHostedEventSettings(
                rsvpShowMaybeOption = st.includeMaybe,
                rsvpMaximumPartySize = st.maxAdditionalGuests + 1,
            ),
            designId = designId,
            theme = st.theme,
            fontId = st.fontId,
            eventType = ApiHostedEventType.BABY_SHOWER,
        ).onSuccess { details ->
            setBusy(false)
            // Closes the screen with the new event's id so the caller can show the created event.
            navigator.pop(CreateEditHostedEventScreen.Output.Saved(details.id))
        }.onFailure { ex ->
            setBusy(false)
            // Server validation errors go onto the form fields; any other failure goes to the
            // error reporter.
            if (ex is InvalidFormFieldException) {
                showFieldErrors(ex, stateHolder)
            } else {
                errorReporter.showThrowable(ex)
            }
        }
    }

    private suspend fun updateEvent(
        registryId: String,
        eventId: String,
        tz: TimeZone,
        stateHolder: MutableState<EditableState>,
    ) {
        // Diffs against the loaded details; with no changes it closes as saved without a network
        // call.
        val changes = buildChanges(stateHolder.value, tz)
        if (!changes.hasChanges()) {
            navigator.pop(CreateEditHostedEventScreen.Output.Saved(eventId))
            return
        }

        setBusy(true)

        // Uses the loaded event's type, falling back to BABY_SHOWER when details are absent.
        val eventType = getEventDetails()?.eventType ?: ApiHostedEventType.BABY_SHOWER
        // The arguments are positional, so their order must match the update signature; null
        // entries from EventChanges are the unchanged fields.
        eventService.update(
            registryId,
            AnalyticsEvents.EventLocation.EVENT_DETAIL,
            eventType,
            eventId,
            tz,
            changes.title,
            changes.startDateTime,
            changes.designId,
            changes.location,
            changes.description,
            changes.endDateTime,
            changes.isAllDay,
            changes.settings,
            changes.theme,
            changes.fontId,
            ApiHostedEventType.BABY_SHOWER,
        ).onSuccess {
            setBusy(false)
            // Returns the existing id, the same output as the no-change path.
            navigator.pop(CreateEditHostedEventScreen.Output.Saved(eventId))
        }.onFailure { ex ->
            setBusy(false)
            if (ex is InvalidFormFieldException) {
                showFieldErrors(ex, stateHolder)
            } else {
                errorReporter.showThrowable(ex)
            }
        }
    }

    /**
     * Called only from the keyed effect in present, so each screen fetches once.
     */
    private suspend fun loadEventDetails(eventId: String) {
        eventRepository.fetchEvent(eventId)
            .onSuccess { details ->
                Snapshot.withMutableSnapshot {
                    eventDetailsState.value = details
                    setBusy(false)
                }
            }
            .onFailure {
                // On failure the details stay null and the form keeps its empty values, so an edit
                // screen then behaves like an empty form.
                errorReporter.showThrowable(it)
                setBusy(false)
            }
    }

    /**
     * The limit counts trimmed characters: 50 passes and 51 fails, and a title of only spaces
     * counts as missing.
     */
    fun validateTitle(title: String): String? {
        val trimmed = title.trim()
        return when {
            trimmed.isEmpty() -> resources.getString(R.string.edit_event_error_missing_title)
            trimmed.length > 50 -> resources.getString(R.string.invalid_form_max_length, 50)
            else -> null
        }
    }

    /**
     * A null or empty description is valid; only more than 500 trimmed characters fails.
     */
    fun validateDescription(description: String?): String? {
        val trimmed = description?.trim()
        return when {
            trimmed != null && trimmed.length > 500 -> resources.getString(R.string.invalid_form_max_length, 500)
            else -> null
        }
    }

    /**
     * Shows the same generic unknown-error message in every case, including picker results that
     * are not a selection and unhandled actions.
     */
    fun showSnackbar(scope: CoroutineScope) {
        scope.launch {
            val message = resources.getString(R.string.unknown_error)
            snackbarState.snackbarHostState.showSnackbar(message)
        }
    }
}
