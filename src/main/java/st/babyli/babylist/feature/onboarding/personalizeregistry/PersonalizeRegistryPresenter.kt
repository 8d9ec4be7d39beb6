/*
 * Drives the personalize step that names and creates a registry or wishlist from the entry carried
 * by the screen. A single Compose state value is seeded from that entry with a type, a suggested
 * title and an image URL, then replaced wholesale by each edit event. Every render copies the
 * current value and attaches an effect flow and an event sink. One-off effects, such as showing
 * the add-photo overlay, travel through a channel rather than through state. Continue runs one of
 * two repository create calls, then pops back with the new item and runs tracking, or shows the
 * error.
 */
package st.babyli.babylist.feature.onboarding.personalizeregistry

import android.icu.text.MessageFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator as NavigationTargets
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PresenterDependency
import unnamed.UpdateLayoutTask as RegistryCreatedTracking
import unnamed.RegistryEntry
import unnamed.RegistryItem
import unnamed.ActiveRegistryRepository
import unnamed.SerializableInstant
import unnamed.StringResolver
import unnamed.CurrentUserRepository
import unnamed.monthsBetween
import unnamed.utcNow

/**
 * The screen supplies both the entry used for the initial state and create calls and the event
 * location sent with tracking.
 */
class PersonalizeRegistryPresenter(
    val screen: PersonalizeRegistryScreen,
    private val navigator: NavigationTargets,
    private val addPhotoFactory: AddPhotoOverlay.Factory,
    private val errorReporter: ErrorReporter,
    private val registryRepository: ActiveRegistryRepository,
    stringResolver: StringResolver,
    val userSession: CurrentUserRepository,
    val tracker: EventTracker,
    dependency: PresenterDependency,
) : Presenter<PersonalizeRegistryScreen.PersonalizeRegistryState> {

    /**
     * Holds the only copy of the UI state. Because it is Compose snapshot state, each setState
     * makes present run again with the new value.
     */
    private val state = mutableStateOf(
        PersonalizeRegistryScreen.PersonalizeRegistryState(
            type = when (val data = listData) {
                // Only a Wishlist entry yields list data, so any other entry starts as Baby with
                // an empty title and no image.
                null -> RegistryType.Baby
                else -> if (data.holidayData != null) RegistryType.Holiday else RegistryType.Birthday
            },
            title = when (val data = listData) {
                null -> ""
                else -> {
                    val name = data.firstName
                    // A wishlist with holiday data gets a holiday title and type. One without
                    // holiday data gets the birthday type and the age-based title below.
                    data.holidayData?.let {
                        val subtype = when (it.listSubtype) {
                            RegistryAttributeData.ListSubtype.CHRISTMAS -> stringResolver.getString(R.string.subtype_christmas)
                            RegistryAttributeData.ListSubtype.HANUKKAH -> stringResolver.getString(R.string.subtype_hanukkah)
                            // An OTHER subtype with no custom name puts an empty string in the
                            // subtype slot of the title.
                            RegistryAttributeData.ListSubtype.OTHER -> it.customHolidayName ?: ""
                        }
                        stringResolver.getString(R.string.init_holiday_list_title, name, subtype)
                    } ?: run {
                        val birthdate = data.birthdate
                        val months = birthdate.monthsBetween(SerializableInstant.utcNow())
                        // Ordinal form of the number, e.g. "1st", "2nd"
                        val ordinal = MessageFormat.format("{0,ordinal}", months + 1)
                        stringResolver.getString(R.string.init_baby_list_title, name, ordinal)
                    }
                }
            },
            showTitleError = false,
            greeting = "",
            isLoading = false,
            tempImageUrl = null,
            imageUrl = listData?.imageUrl,
            effectFlow = emptyFlow(),
            eventSink = {},
        )
    )

    @Composable
    override fun present(): PersonalizeRegistryScreen.PersonalizeRegistryState {
        val scope = rememberCoroutineScope()
        // Reading the state value here, inside composition, is what subscribes present to later
        // setState calls.
        val state = getState()
        return state.copy(
            effectFlow = remember { effects.receiveAsFlow() },
            eventSink = remember(this, scope) {
                { event: PersonalizeRegistryScreen.Event ->
                    when (event) {
                        PersonalizeRegistryScreen.Event.BackPressed -> {
                            navigator.pop()
                        }

                        is PersonalizeRegistryScreen.Event.GreetingUpdated -> {
                            // Editing the greeting also clears a shown title error, the same as
                            // editing the title.
                            setState(getState().copy(greeting = event.greeting, showTitleError = false))
                        }

                        is PersonalizeRegistryScreen.Event.TitleUpdated -> {
                            setState(getState().copy(title = event.title, showTitleError = false))
                        }

                        PersonalizeRegistryScreen.Event.ShowAddPhotoModal -> {
                            // Sending must happen in a coroutine because send on this channel
                            // suspends until the UI collects the effect.
                            scope.launch {
                                val overlay = addPhotoFactory.create(AddPhotoScreen())
                                effects.send(PersonalizeRegistryScreen.Effect.ShowAddPhotoOverlay(overlay))
                            }
                        }

                        is PersonalizeRegistryScreen.Event.EmptyEvent -> {
                            Unit
                        }

                        is PersonalizeRegistryScreen.Event.AddPhotoResultReceived -> {
                            val addPhotoResult = event.addPhotoResult
                            // Only a saved photo replaces both the temporary and the final image
                            // URL together.
                            when (addPhotoResult) {
                                is AddPhotoScreen.SaveResult.PhotoSaved -> {
                                    setState(
                                        getState().copy(
                                            tempImageUrl = addPhotoResult.tempImageUrl,
                                            imageUrl = addPhotoResult.imageUrl
                                        )
                                    )
                                }

                                // Any other result (dismissed, failed) keeps the previous image URLs.
                                else -> {
                                    Unit
                                }
                            }
                        }

                        PersonalizeRegistryScreen.Event.ContinuePressed -> {
                            // Only an exact empty string blocks Continue. A title of spaces goes
                            // through to the create call.
                            if (getState().title.isEmpty()) {
                                setState(getState().copy(showTitleError = true))
                            } else {
                                // The loading flag is set before the coroutine starts, so the UI
                                // can show progress at once.
                                setState(getState().copy(isLoading = true))
                                scope.launch {
                                    // Registry entries take the plain create path. Wishlist
                                    // entries are sent with type and attribute data.
                                    when (val data = screen.listData) {
                                        is RegistryEntry.Registry -> {
                                            createRegistry(data)
                                        }

                                        is RegistryEntry.Wishlist -> {
                                            updateRegistry(data)
                                        }
                                    }.onSuccess { registry ->
                                        navigator.pop(
                                            RegistryItem(
                                                id = registry.id,
                                                title = registry.title,
                                                state = RegistryItem.RegistryItemState.CREATED,
                                            )
                                        )
                                        // Runs after navigating back, with the user's first and
                                        // last name read at this moment. Either may be null when
                                        // there is no user.
                                        EventTracker.runTracking(
                                            RegistryCreatedTracking(
                                                screen.eventLocation,
                                                userSession.getUser()?.firstName,
                                                userSession.getUser()?.lastName,
                                                tracker,
                                            )
                                        )
                                    }.onFailure { throwable ->
                                        errorReporter.showThrowable(throwable)
                                    }
                                    // Reached after both success and failure, so the loading flag
                                    // is always cleared once the create call returns.
                                    setState(getState().copy(isLoading = false))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Reads the state once, so all fields sent come from the same snapshot taken when the
     * coroutine runs.
     */
    private suspend fun createRegistry(data: RegistryEntry.Registry): Result<Registry> {
        val state = getState()
        return registryRepository.createRegistry(
            title = state.title,
            greeting = state.greeting,
            planningStage = data.planningStage,
            arrivalDate = data.arrivalDate,
            imageUrl = state.imageUrl,
            tempImageUrl = state.tempImageUrl,
        )
    }

    private suspend fun updateRegistry(data: RegistryEntry.Wishlist): Result<Registry> {
        val state = getState()
        // Unlike createRegistry, this sends the registry type and an attribute block built from
        // the wishlist entry.
        return registryRepository.createRegistryWithType(
            title = state.title,
            greeting = state.greeting,
            imageUrl = state.imageUrl,
            tempImageUrl = state.tempImageUrl,
            type = state.type,
            attributeData = RegistryAttributeData(
                firstName = data.firstName,
                birthdate = data.birthdate.toString(),
                favoriteColor = data.favoriteColor,
                clothingSize = listOfNotNull(data.clothingSize?.sizeValue),
                listSubtype = data.holidayData?.listSubtype,
                shoeSize = listOfNotNull(data.shoeSize?.toSizeValue()),
                preferences = data.preferences,
            )
        ).mapCatching { checkNotNull(it) }
    }

    /**
     * Created with default capacity, which makes it a rendezvous channel. Each effect goes to a
     * single collector of the flow made in present.
     */
    private val effects = Channel<PersonalizeRegistryScreen.Effect>()
    /**
     * Re-evaluated on every access. It is null whenever the entry is not a Wishlist.
     */
    private val listData
        get() = screen.listData as? RegistryEntry.Wishlist

    private fun getState() = state.value

    private fun setState(state: PersonalizeRegistryScreen.PersonalizeRegistryState) {
        this.state.value = state
    }

    /**
     * Takes only the navigator and screen, so every other constructor argument has to come from
     * the implementation.
     */
    interface Factory {
        fun create(
            navigator: NavigationTargets,
            screen: PersonalizeRegistryScreen,
        ): PersonalizeRegistryPresenter
    }
}
