/*
 * Circuit presenter that holds the add-guest form: a name field, a phone-or-email field driven by
 * ContactInputController, and a list of guests built up in memory. present() reads these snapshot
 * states into a fresh AddGuestScreen.State on each recomposition and logs one viewed impression.
 * onAddToList validates both fields, rejects duplicates and puts a valid entry at the top of the
 * list. submitGuests then sends the whole list to GuestListRepository for screen.eventId and, on
 * success, navigates to the review screen.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.slack.circuit.codegen.annotations.CircuitInject
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.R
import com.slack.circuitx.effects.LaunchedImpressionEffect
import unnamed.AnalyticsEvents.AddMethod
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AppComponent
import unnamed.ContactInputController
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.FieldValidation
import unnamed.GuestListRepository

class AddGuestPresenter @AssistedInject constructor(
    @Assisted private val screen: AddGuestScreen,
    @Assisted internal val navigator: Navigator,
    contactFactory: ContactInputController.Factory,
    private val guestRepository: GuestListRepository,
    private val errorReporter: ErrorReporter,
    internal val composeHelper: DialogHost,
    private val analytics: EventTracker
) : Presenter<AddGuestScreen.State> {
    @CircuitInject(AddGuestScreen::class, AppComponent::class)
    @AssistedFactory
    fun interface Factory {
        fun create(screen: AddGuestScreen, navigator: Navigator): AddGuestPresenter
    }

    /**
     * True while a submitGuests request is in flight. It feeds State.loading and blocks a second
     * submit.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)

    internal val nameState: MutableState<String> = mutableStateOf("")
    internal val nameErrorState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Created with onAddToList as its callback. present() collects its stateFlow, and a successful
     * add resets its mutableState to initialState.
     */
    private val phoneOrEmailState: ContactInputController =
        contactFactory.create(::onAddToList, ContactInputController.ErrorResources.DEFAULT)

    /**
     * Guests added but not yet submitted, newest first. The list lives in the presenter instance,
     * not in remembered composition state.
     */
    internal val addedGuests = SnapshotStateList<AddGuestScreen.Guest>()

    @Composable
    override fun present(): AddGuestScreen.State {
        val scope = rememberCoroutineScope()
        val phoneOrEmail = phoneOrEmailState.stateFlow.collectAsState().value

        composeHelper.init()

        TrackAddGuestViewed()

        return AddGuestScreen.State(
            loading = loadingState.value,
            name = nameState.value,
            nameError = nameErrorState.value,
            phoneOrEmailState = phoneOrEmail,
            addedGuests = addedGuests.toImmutableList(),
            nextEnabled = addedGuests.isNotEmpty(),
            eventSink = remember(this, scope) { EventHandler(this, scope) }
        )
    }

    @Composable
    private fun TrackAddGuestViewed() {
        // Keyed on Unit, so the viewed event is sent once per impression rather than on every
        // recomposition.
        LaunchedImpressionEffect(Unit) {
            EventTracker.runTracking(
                AddGuestViewedEvent(
                    analytics = analytics,
                    location = EventLocation.ADD_GUEST,
                    eventId = screen.eventId,
                    addMethod = AddMethod.MANUAL
                )
            )
        }
    }

    /**
     * Both fields are checked even when the name is blank, so both errors can show at once. A
     * guest is added only if the name is non-blank, the contact validates, and the contact is not
     * already in the list.
     */
    internal fun onAddToList() {
        var isValid = true

        // Check if the name field is blank
        if (nameState.value.isBlank()) {
            nameErrorState.value = true
            isValid = false
        }

        val validation = phoneOrEmailState.validate()
        if (validation is FieldValidation.Valid) {
            val contact: String = validation.sanitizedValue
            val duplicate =
                when (validation.type) {
                    FieldValidation.Type.Phone -> addedGuests.any { existingGuest -> existingGuest.phone == contact }
                    FieldValidation.Type.Email -> addedGuests.any { existingGuest -> existingGuest.email.equals(contact, ignoreCase = true) }
                }

            if (duplicate) {
                phoneOrEmailState.setErrorResource(R.string.full_name_already_added_error)
                isValid = false
            }
        } else {
            isValid = false
        }

        // Re-checking for Valid smart-casts validation so its type and sanitizedValue can be read.
        if (isValid && validation is FieldValidation.Valid) {
            val guest =
                when (validation.type) {
                    FieldValidation.Type.Phone -> AddGuestScreen.Guest(nameState.value, null, validation.sanitizedValue)
                    FieldValidation.Type.Email -> AddGuestScreen.Guest(nameState.value, validation.sanitizedValue, null)
                }

            // The insert at index 0 and both field resets commit as one snapshot, so no frame
            // shows the new guest while the old input is still filled in.
            Snapshot.withMutableSnapshot {
                addedGuests.add(0, guest)
                nameState.value = ""
                phoneOrEmailState.mutableState.value = phoneOrEmailState.initialState
            }
        }
    }

    internal fun submitGuests(scope: CoroutineScope) {
        // Ignores repeat taps while a submit is running.
        if (loadingState.value) return

        // The list is copied before launching, so guests added during the request are not sent and
        // addedCount matches what was sent.
        val guests =
            addedGuests.map { guest ->
                NewEventGuest(
                    name = guest.name,
                    email = guest.email,
                    phone = guest.phone
                )
            }

        loadingState.value = true

        scope.launch {
            val result = guestRepository.addGuests(screen.eventId, guests)
            // Tracking and navigation happen only on success. addedGuests is left unchanged either
            // way.
            if (result.isSuccess) {
                EventTracker.runTracking(
                    AddGuestSubmittedEvent(
                        analytics = analytics,
                        location = EventLocation.ADD_GUEST,
                        addMethod = AddMethod.MANUAL,
                        eventId = screen.eventId,
                        addedCount = guests.size
                    )
                )

                navigator.goTo(ReviewGuestInviteScreen(from = EventLocation.ADD_GUEST, eventId = screen.eventId))
            }

            // On failure the user stays here and the error goes to the reporter.
            result
                .onFailure { errorReporter.showThrowable(it) }

            // Reset after either outcome so a failed submit can be retried.
            loadingState.value = false
        }
    }
}
