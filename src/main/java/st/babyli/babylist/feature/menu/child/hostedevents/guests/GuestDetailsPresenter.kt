/*
 * Backs the guest details screen: it keeps a guest's loaded values next to editable copies, builds
 * GuestDetailsScreen.State from them on each composition, and applies the screen's events to the
 * copies. collectChanges diffs the copies against the originals, and that list drives
 * canSaveUnchanged and the edit analytics. Saving runs through bindScope, which validates the
 * contact when invites are enabled, calls updateGuest and pops with Saved. Removing runs through
 * removeGuest, which needs a confirmed dialog before deleteGuest and pops with Deleted. A failure
 * from either call goes to errorReporter and leaves the screen open.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.utility.EventTracker
import unnamed.ContactInputController
import unnamed.ContextProvider
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.FieldValidation
import unnamed.GuestListRepository
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator

/**
 * How long wasPhoneRecentlyCopied stays true after a copy, in milliseconds as passed to delay.
 */
const val GUEST_ALERT_INTERVAL = 5000L // 5 seconds

class GuestDetailsPresenter @AssistedInject constructor(
    @Assisted internal val screen: GuestDetailsScreen,
    @Assisted private val router: Navigator,
    internal val guestsRepository: GuestListRepository,
    private val analytics: EventTracker,
    factory: SaveToolbarPresenter.PresenterFactory,
    internal val errorReporter: ErrorReporter,
    private val scope: ContextProvider,
    private val resources: DeeplinkNavigator,
    private val validator: DialogHost,
    featureFlagsRepo: FeatureFlagsRepo,
    contactFormFactory: ContactInputController.Factory,
) : Presenter<GuestDetailsScreen.State>,
    SaveToolbarPresenter.ToolbarHost {

    /**
     * Supplies the per-instance screen and router; every other constructor argument is injected.
     */
    @AssistedFactory
    fun interface PresenterFactory {
        fun create(
            screen: GuestDetailsScreen,
            router: Navigator
        ): GuestDetailsPresenter
    }

    /**
     * Read once at construction; it gates contact validation, the nullable party size, the name
     * and contact_info change keys, and edit analytics.
     */
    private val invitesEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.GuestListInvites)
    internal val contactForm = contactFormFactory.create({ }, ContactInputController.ErrorResources.DEFAULT)

    /**
     * The original values are kept only for comparison and analytics; events change only the
     * editable copies below.
     */
    internal val originalRsvp = mutableStateOf<EventGuest.RsvpStatus?>(null)
    internal val originalPartySize = mutableStateOf<Int?>(null)
    internal val originalName = mutableStateOf("")
    internal val originalContact = mutableStateOf("")
    internal val rsvp = mutableStateOf<EventGuest.RsvpStatus?>(null)
    internal val partySizeCounter = mutableIntStateOf(1)
    internal val name = mutableStateOf("")
    internal val contact = mutableStateOf("")
    internal val saved = mutableStateOf(false)
    internal val contactMethod = mutableStateOf<EventGuest.ContactMethod?>(null)
    internal val contactValue = mutableStateOf<String?>(null)
    internal val contactBlank = mutableStateOf(false)
    internal val shouldTrackView = mutableStateOf(false)
    /**
     * Lazy, so the toolbar presenter is built on first use from present or bindScope, with this
     * presenter as its host.
     */
    private val toolbarController by lazy { factory.newPresenter(this, router, SaveToolbarScreen()) }

    val canSaveUnchanged = false
    val hasChanges: Boolean
        get() = collectChanges().isNotEmpty()

    /**
     * canSaveUnchanged is false, so this is true only when collectChanges returns at least one
     * key; an untouched guest gives false.
     */
    override fun canSaveUnchanged(): Boolean = canSaveUnchanged || hasChanges

    /**
     * Progress during a save is shown through toolbarController.setLoading instead.
     */
    override fun isSaving(): Boolean = false

    @Composable
    override fun present(): GuestDetailsScreen.State {
        // This local scope shadows the constructor property, so coroutines launched from events
        // are cancelled when present leaves composition.
        val scope = rememberCoroutineScope()
        validator.init()
        val contactState = contactForm.stateFlow.collectAsState().value

        // Keyed on Unit, so the guest loads once while this stays composed. Originals and editable
        // copies get the same values, so collectChanges starts empty.
        // Keyed on Unit, so the guest loads once while this stays composed. Originals and editable
        // copies get the same values, so collectChanges starts empty.
        LaunchedEffect(Unit) {
            LoadGuestDetailsEffect(this@GuestDetailsPresenter).run()
        }

        TrackGuestDetailsViewedEffect()

        // The event lambda writes straight into the editable state, and the next composition
        // builds a new State from it. PartySizeChanged clamps to the range 1 to maxPartySize: with
        // a max of 8, a size of 0 becomes 1 and 12 becomes 8.
        return GuestDetailsScreen.State(
            saveToolbarState = toolbarController.present(),
            guestName = name.value,
            rsvpStatus = rsvp.value,
            partySize = partySizeCounter.intValue,
            maxPartySize = screen.maxPartySize,
            contactMethod = contactMethod.value,
            note = contactValue.value,
            wasPhoneRecentlyCopied = saved.value,
            guestListInvitesEnabled = invitesEnabled,
            name = contact.value,
            nameError = contactBlank.value,
            phoneOrEmailState = contactState
        ) { event ->
            when (event) {
                is GuestDetailsScreen.Event.RsvpStatusChanged -> rsvp.value = event.status
                is GuestDetailsScreen.Event.PartySizeChanged ->
                    partySizeCounter.intValue = event.size.coerceAtLeast(1).coerceAtMost(screen.maxPartySize)

                is GuestDetailsScreen.Event.NameChanged -> {
                    contact.value = event.name
                    // Typing a non-blank value clears the blank error at once; a blank value
                    // doesn't set it, since only bindScope does.
                    if (event.name.isNotBlank()) {
                        contactBlank.value = false
                    }
                }
                // Focus loss on the name field needs no handling.
                GuestDetailsScreen.Event.NameFocusLost -> Unit
                GuestDetailsScreen.Event.ContactFocusLost ->  {
                    if (contact.value.isNotBlank()) {
                        contactBlank.value = false
                    }
                    // The validation result is discarded here; bindScope validates again and acts
                    // on that result.
                    contactForm.validate()
                }
                is GuestDetailsScreen.Event.MessageClicked ->
                    resources.startActivity(EmailGuest(event.email))
                is GuestDetailsScreen.Event.CopyPhoneClicked -> scope.launch {
                    // The clip's label and text are both the phone number.
                    val clipboard = resources.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(event.phone, event.phone))
                    saved.value = true
                    // Each tap launches its own coroutine, so an earlier tap still clears the flag
                    // 5000 ms after that earlier tap, even if a later tap came in between.
                    delay(GUEST_ALERT_INTERVAL)
                    saved.value = false
                }
                is GuestDetailsScreen.Event.RemoveGuestClicked -> scope.launch {
                    // removeGuest suspends while the confirmation dialog is open, so it runs in a
                    // coroutine.
                    removeGuest()
                }
            }
        }
    }

    @Composable
    fun TrackGuestDetailsViewedEffect() {
        // The impression is composed only once shouldTrackView turns true. Because it is keyed on
        // Unit, it fires once, with an unknown party size reported as 1.
        if (shouldTrackView.value) {
            ImpressionEffect(Unit) {
                analytics.trackGuestDetailsViewed(
                    screen.from,
                    screen.eventId,
                    screen.guestId,
                    originalPartySize.value ?: 1,
                    toAnalyticsRsvpStatus(originalRsvp.value)
                )
            }
        }
    }

    /**
     * Performs the save. While invites are enabled, a blank or invalid contact stops the save
     * before loading starts, and nothing is sent.
     */
    override fun bindScope(scope: CoroutineScope) {
        // Name, email and phone sent with the update; all null while invites are disabled.
        val inviteDetails = if (!invitesEnabled) {
            Triple(null, null, null)
        } else {
            val contactBlank = contact.value.isBlank()
            // Stored so the blank error appears in State; NameChanged and ContactFocusLost clear
            // it later.
            this.contactBlank.value = contactBlank
            val parsedContact = contactForm.validate()
            // Both checks must pass. A valid but blank contact, or a non-blank invalid one, yields
            // null and hits the return below.
            if (parsedContact is FieldValidation.Valid && !contactBlank) {
                // The unmatched field is sent as an empty string. A valid email gives (contact,
                // sanitized email, "").
                val email = if (parsedContact.type == FieldValidation.Type.Email) parsedContact.sanitizedValue else ""
                val phone = if (parsedContact.type == FieldValidation.Type.Phone) parsedContact.sanitizedValue else ""
                Triple(contact.value, email, phone)
            } else {
                null
            }
        } ?: return

        val (inviteName, email, phone) = inviteDetails
        // With invites on and no RSVP chosen, no party size is sent. With invites off, the counter
        // is always sent.
        val partySize = if (invitesEnabled && rsvp.value == null) null else partySizeCounter.intValue
        // Taken before the launch, so the analytics report the edits as they were at save time.
        val changes = collectChanges()
        // Loading is reset only on failure, because a successful save pops the screen.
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
                // Edits are tracked only when invites are enabled and at least one key changed.
                if (invitesEnabled && changes.isNotEmpty()) {
                    analytics.trackGuestEdited(screen.eventId, screen.guestId, changes)
                }
                router.pop(GuestDetailsScreen.GuestDetailsResult.Saved)
            }.onFailure { throwable ->
                errorReporter.showThrowable(throwable)
                toolbarController.setLoading(false)
            }
        }
    }

    /**
     * Any dialog result other than Confirm returns without deleting.
     */
    private suspend fun removeGuest() {
        if (validator.dispatchDialogEvent(RemoveGuestConfirmationOverlay(name.value)) != RemoveGuestConfirmationOverlay.RemoveGuestConfirmationOverlayEvent.Confirm) {
            return
        }
        guestsRepository.deleteGuest(screen.eventId, screen.guestId)
            .onSuccess {
                // Reports the original RSVP and party size, not unsaved edits.
                analytics.trackGuestRemoved(
                    screen.eventId,
                    screen.guestId,
                    originalPartySize.value ?: 1,
                    toAnalyticsRsvpStatus(originalRsvp.value)
                )
                router.pop(GuestDetailsScreen.GuestDetailsResult.Deleted)
            }
            .onFailure { throwable ->
                errorReporter.showThrowable(throwable)
            }
    }

    /**
     * Returns analytics keys in a fixed order, from rsvp_status to contact_info; an empty list
     * means nothing was edited.
     */
    private fun collectChanges() = buildList {
        if (rsvp.value != originalRsvp.value) {
            add("rsvp_status")
        }
        // A first RSVP also counts as a party size change.
        val rsvpAdded = originalRsvp.value == null && rsvp.value != null
        // A null original party size counts as changed, because the counter is never null. For a
        // first RSVP with both sizes at 1, rsvpAdded still adds guests_in_party.
        if (partySizeCounter.intValue != originalPartySize.value || rsvpAdded) {
            add("guests_in_party")
        }
        if (invitesEnabled){
            if (contact.value != originalName.value) add("name")
            // Compares the contact form's current value, not the contact field, with
            // originalContact.
            if (contactForm.stateFlow.value.value != originalContact.value) add("contact_info")
        }
    }
}
