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
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.utility.EventTracker

class AddGuestPresenter @AssistedInject constructor(
    @Assisted private val screen: AddGuestScreen,
    @Assisted private val navigator: Navigator,
    contactFactory: ContactInputController.Factory,
    private val guestRepository: GuestListRepository,
    private val errorReporter: ErrorReporter,
    private val composeHelper: ComposeHelper,
    private val analytics: EventTracker
) : Presenter<AddGuestScreen.State> {
    @CircuitInject(AddGuestScreen::class, AppComponent::class)
    @AssistedFactory
    fun interface Factory {
        fun create(screen: AddGuestScreen, navigator: Navigator): AddGuestPresenter
    }

    private val loadingState: MutableState<Boolean> = mutableStateOf(false)

    private val nameState: MutableState<String> = mutableStateOf("")
    private val nameErrorState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The controller is handed onAddToList as its callback, so adding a guest can be triggered
     * from the contact input as well as from the button.
     */
    private val phoneOrEmailState: ContactInputController =
        contactFactory.create(::onAddToList, ContactInputController.ErrorResources.DEFAULT)

    private val addedGuests = SnapshotStateList<AddGuestScreen.Guest>()

    @Composable
    override fun present(): AddGuestScreen.State {
        val scope = rememberCoroutineScope()
        val phoneOrEmail = phoneOrEmailState.stateFlow.collectAsState().value

        composeHelper.Effect()

        TrackAddGuestViewed()

        return AddGuestScreen.State(
            loading = loadingState.value,
            name = nameState.value,
            nameError = nameErrorState.value,
            phoneOrEmailState = phoneOrEmail,
            addedGuests = addedGuests.toItemList(),
            nextEnabled = addedGuests.isNotEmpty(),
            eventSink = remember(this, scope) { EventHandler(this, scope) }
        )
    }

    @Composable
    private fun TrackAddGuestViewed() {
        LaunchedImpressionEffect(keys = arrayOf(Unit)) {
            analytics.runTracking(
                AddGuestViewedEvent(
                    analytics = analytics,
                    location = EventLocation.ADD_GUEST,
                    eventId = screen.eventId,
                    addMethod = AddMethod.MANUAL
                )
            )
        }
    }

    private fun onAddToList() {
        // There is no early return, so a blank name and a bad contact both show their errors in
        // one pass.
        var isValid = true

        // Check if the name field is blank
        if (nameState.value.isBlank()) {
            nameErrorState.value = true
            isValid = false
        }

        val validation = ContactInputController.validate(phoneOrEmailState)
        if (validation is ValidationError) {
            val contact: String = validation.value
            val duplicate =
                when (validation.type) {
                    ValidationError.Type.INVALID_PHONE -> addedGuests.any { existingGuest -> existingGuest.phone == contact }
                    ValidationError.Type.INVALID_EMAIL -> addedGuests.any { existingGuest -> existingGuest.email.equals(contact, ignoreCase = true) }
                }

            if (duplicate) {
                phoneOrEmailState.setErrorResource(R.string.full_name_already_added_error)
                isValid = false
            }
        } else {
            isValid = false
        }

        if (isValid && validation is ValidationError) {
            val guest =
                when (validation.type) {
                    ValidationError.Type.INVALID_PHONE -> AddGuestScreen.Guest(nameState.value, null, validation.value)
                    ValidationError.Type.INVALID_EMAIL -> AddGuestScreen.Guest(nameState.value, validation.value, null)
                }

            // All three writes are applied together in one snapshot, so the UI never sees the new
            // guest while the input fields still hold its values.
            Snapshot.withMutableSnapshot {
                // Inserted at index 0, so the newest guest is shown first.
                addedGuests.add(0, guest)
                nameState.value = ""
                phoneOrEmailState.mutableState.value = phoneOrEmailState.initialState
            }
        }
    }

    private fun submitGuests(scope: CoroutineScope) {
        // Ignores repeat taps while a submit is still running, so the same list is not sent twice.
        if (loadingState.value) return

        // The list is copied before launching, so guests added or removed during the request do
        // not change what is sent.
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
            if (result.isSuccess) {
                analytics.runTracking(
                    AddGuestSubmittedEvent(
                        analytics = analytics,
                        location = EventLocation.ADD_GUEST,
                        addMethod = AddMethod.MANUAL,
                        eventId = screen.eventId,
                        addedCount = guests.size
                    )
                )

                // Navigation and the submitted event happen only when the request succeeds; a
                // failure keeps the user here with their list intact.
                navigator.goTo(ReviewGuestInviteScreen(location = EventLocation.ADD_GUEST, eventId = screen.eventId))
            }

            result
                .onFailure { errorReporter.showThrowable(it) }

            // Cleared after either outcome, so the user can retry after a failure.
            loadingState.value = false
        }
    }
}
