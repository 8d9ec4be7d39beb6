package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.utility.EventTracker
import unnamed.ContactInput
import unnamed.ContactInputController
import unnamed.ContextProvider
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.GuestsRepository
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Router
import unnamed.Validator
import unnamed.toAnalyticsRsvpStatus

/**
 * Delay after an invite is sent, in milliseconds (5000 ms).
 */
const val GUEST_ALERT_INTERVAL = 5000L // 5 seconds

class GuestDetailsPresenter @AssistedInject constructor(
    @Assisted private val screen: GuestDetailsScreen,
    @Assisted private val router: Router,
    private val guestsRepository: GuestsRepository,
    private val analytics: EventTracker,
    factory: SaveToolbarPresenter.PresenterFactory,
    private val errorReporter: ErrorReporter,
    private val scope: ContextProvider,
    private val resources: DeeplinkNavigator,
    private val validator: Validator,
    featureFlagsRepo: FeatureFlagsRepo,
    contactFormFactory: ContactInputController.Factory,
) : Presenter<GuestDetailsScreen.State>,
    SaveToolbarPresenter.ToolbarHost {

    @AssistedFactory
    fun interface PresenterFactory {
        fun create(
            screen: GuestDetailsScreen,
            router: Router
        ): GuestDetailsPresenter
    }

    private val invitesEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.GuestListInvites)
    private val contactForm = contactFormFactory.create({ }, ContactInputController.Mode.EmailOrPhone)

    private val originalRsvp = mutableStateOf<EventGuest.RsvpStatus?>(null)
    private val originalPartySize = mutableStateOf<Int?>(null)
    private val originalName = mutableStateOf("")
    private val originalContact = mutableStateOf("")
    private val rsvp = mutableStateOf<EventGuest.RsvpStatus?>(null)
    private val partySizeCounter = mutableIntStateOf(1)
    private val name = mutableStateOf("")
    private val contact = mutableStateOf("")
    private val saved = mutableStateOf(false)
    private val contactMethod = mutableStateOf<EventGuest.ContactMethod?>(null)
    private val contactValue = mutableStateOf<String?>(null)
    private val contactBlank = mutableStateOf(false)
    private val shouldTrackView = mutableStateOf(false)
    private val toolbarController by lazy { factory.create(screen, router) }

    override val canSaveUnchanged = false
    override val hasChanges: Boolean
        get() = collectChanges().isNotEmpty()

    @Composable
    override fun present(): GuestDetailsScreen.State {
        val scope = rememberCoroutineScope()
        validator.Content()
        val contactState = contactForm.state.collectAsState().value

        // Keyed on Unit, so the guest loads once while this stays composed. Originals and editable
        // copies get the same values, so collectChanges starts empty.
        LaunchedEffect(Unit) {
            val guest = guestsRepository.guest(screen.guestId)
            originalRsvp.value = guest.rsvpStatus
            originalPartySize.value = guest.partySize
            originalName.value = guest.name
            // Email wins over phone; with neither, the original contact is "".
            originalContact.value = guest.emailAddress ?: guest.phoneNumber ?: ""
            rsvp.value = guest.rsvpStatus
            partySizeCounter.intValue = guest.partySize
            name.value = guest.name
            contact.value = guest.name
            contactMethod.value = guest.contactMethod
            contactValue.value = guest.emailAddress ?: guest.phoneNumber
            // Set last so the view impression reports the loaded party size and RSVP, not the
            // defaults.
            shouldTrackView.value = true
        }

        TrackGuestDetailsViewedEffect()

        // The steppers keep party size between 1 and screen.partySize. With an allowance of 4,
        // incrementing at 4 stays 4 and decrementing at 1 stays 1. The loaded value itself is not
        // clamped.
        return GuestDetailsScreen.State(
            toolbar = toolbarController.present(),
            name = name.value,
            rsvp = rsvp.value,
            partySize = partySizeCounter.intValue,
            allowedPartySize = screen.partySize,
            contactMethod = contactMethod.value,
            contactValue = contactValue.value,
            showRsvpHint = saved.value,
            invitesEnabled = invitesEnabled,
            inviteValue = contact.value,
            inviteInputError = contactBlank.value,
            contact = contactState
        ) { event ->
            when (event) {
                is GuestDetailsScreen.Event.RsvpSelected -> rsvp.value = event.rsvp
                is GuestDetailsScreen.Event.PartySizeDecremented ->
                    partySizeCounter.intValue = (partySizeCounter.intValue - 1).coerceAtLeast(1)

                is GuestDetailsScreen.Event.PartySizeIncremented ->
                    partySizeCounter.intValue = (partySizeCounter.intValue + 1).coerceAtMost(screen.partySize)

                is GuestDetailsScreen.Event.InviteValueChanged -> {
                    contact.value = event.value
                    // Typing only clears the blank error. It is raised only on a save attempt in
                    // bindScope.
                    if (event.value.isNotBlank()) {
                        contactBlank.value = false
                    }
                }
                is GuestDetailsScreen.Event.InfrastructureProviderRemoved ->  {
                    contactBlank.value = false
                    contactForm.onEvent(event.contactInputEvent)
                }
                is GuestDetailsScreen.Event.InviteSent -> scope.launch {
                    saved.value = true
                    delay(GUEST_ALERT_INTERVAL)
                }
                is GuestDetailsScreen.Event.RemoveGuestClicked -> scope.launch {
                    removeGuest()
                }
            }
        }
    }

    @Composable
    fun TrackGuestDetailsViewedEffect() {
        // ImpressionEffect is not entered until the guest has loaded, so the early default values
        // are never reported.
        if (shouldTrackView.value) {
            ImpressionEffect(Unit) {
                analytics.trackGuestDetailsViewed(
                    screen.source,
                    screen.eventId,
                    screen.guestId,
                    originalPartySize.value ?: 1,
                    toAnalyticsRsvpStatus(originalRsvp.value)
                )
            }
        }
    }

    override fun bindScope(scope: CoroutineScope) {
        // Name, email and phone sent with the update; all null while invites are disabled.
        val inviteDetails = if (!invitesEnabled) {
            Triple(null, null, null)
        } else {
            // The flag is stored so the screen can show the blank-input error.
            val contactBlank = contact.value.isBlank()
            this.contactBlank.value = contactBlank
            val parsedContact = contactForm.parsedContact()
            if (parsedContact is ContactInput.Valid && !contactBlank) {
                // The unused channel is sent as "" rather than null, unlike the disabled-invites
                // case.
                val email = if (parsedContact.type == ContactInput.Type.Email) parsedContact.value else ""
                val phone = if (parsedContact.type == ContactInput.Type.Phone) parsedContact.value else ""
                Triple(contact.value, email, phone)
            } else {
                // A blank or invalid contact makes the elvis below return, so nothing is saved and
                // loading is never started.
                null
            }
        } ?: return

        val (inviteName, email, phone) = inviteDetails
        // With invites enabled and no RSVP chosen, party size is left null instead of sending the
        // counter's default.
        val partySize = if (invitesEnabled && rsvp.value == null) null else partySizeCounter.intValue
        // Changes are captured now so analytics reports what was saved, even if state changes
        // while the request runs.
        val changes = collectChanges()
        toolbarController.setLoading(true)
        scope.launch {
            guestsRepository.updateGuest(
                screen.eventId,
                screen.guestId,
                inviteName,
                email,
                phone,
                rsvp.value,
                partySize
            ).onSuccess {
                if (invitesEnabled && changes.isNotEmpty()) {
                    analytics.trackGuestEdited(screen.eventId, screen.guestId, changes)
                }
                // Loading is not reset on success because the screen is finished.
                router.finish(GuestDetailsScreen.Output.GuestSaved)
            }.onFailure { throwable ->
                errorReporter.showThrowable(throwable)
                // Loading is cleared only on failure, so the user can retry.
                toolbarController.setLoading(false)
            }
        }
    }

    private suspend fun removeGuest() {
        // Anything other than an explicit confirmation, such as dismissing, leaves the guest
        // untouched.
        if (validator.show(RemoveGuestConfirmation(name.value)) != RemoveGuestConfirmation.Result.Confirmed) {
            return
        }
        guestsRepository.removeGuest(screen.eventId, screen.guestId)
            .onSuccess {
                analytics.trackGuestRemoved(
                    screen.eventId,
                    screen.guestId,
                    originalPartySize.value ?: 1,
                    toAnalyticsRsvpStatus(originalRsvp.value)
                )
                router.finish(GuestDetailsScreen.Output.GuestRemoved)
            }
            .onFailure { throwable ->
                errorReporter.showThrowable(throwable)
            }
    }

    private fun collectChanges() = buildList {
        if (rsvp.value != originalRsvp.value) {
            add("rsvp_status")
        }
        // A first RSVP also counts as a party size change.
        val rsvpAdded = originalRsvp.value == null && rsvp.value != null
        if (partySizeCounter.intValue != originalPartySize.value || rsvpAdded) {
            add("guests_in_party")
        }
        if (invitesEnabled){
            // Here `contact` holds the invite name, so it is compared with the original name.
            if (contact.value != originalName.value) add("name")
            // Compares the form's raw value with the original email or phone, whichever was
            // loaded.
            if (contactForm.state.value.value != originalContact.value) add("contact_info")
        }
    }
}
