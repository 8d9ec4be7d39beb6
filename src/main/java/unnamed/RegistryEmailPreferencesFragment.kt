/*
 * Runs a settings screen where the user edits email subscriptions, promotional-offer consent and
 * SMS opt-in with a phone number. onCreateView binds the views by hand. onViewCreated then copies
 * each user emission from the repository into the loaded state and onto the checkboxes through
 * bindState. Every checkbox or phone edit calls setHasChanges, which compares the views with that
 * loaded state and enables or disables the primary action. A primary click either saves through
 * the repository or first opens a pause-confirmation sheet, whose result comes back through
 * handleRegistryPausedResult and can then trigger saveChanges.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.screen.PopResult

class RegistryEmailPreferencesFragment : BaseSettingsFragment(),
    CompoundButton.OnCheckedChangeListener,
    TextWatcher {

    @Inject
    lateinit var featureFlagsRepo: FeatureFlagsRepo

    /**
     * Dispatcher for the coroutine in saveChanges that sends the preference updates.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var registryRepo: ActiveRegistryRepository

    @Inject
    lateinit var userV3Repository: UserV3Repository

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * The checkboxes this fragment listens to, rebuilt by bindState; null before the first bind
     * and after the view is destroyed, so each use is null-safe.
     */
    private var emailCheckBoxes: List<MaterialCheckBox>? = null
    /**
     * Snapshot of the views taken just before unsubscribe-all clears the boxes; unchecking
     * unsubscribe-all restores it.
     */
    private var previousState: EmailPreferencesState? = null
    /**
     * Mirrors the unsubscribe-all checkbox. It is a fragment field rather than view state, so
     * onViewCreated can re-apply it on every user emission. onPrimaryActionClick reads it to
     * decide whether to ask about pausing the registry.
     */
    private var unsubscribeAllEmail = false

    private var binding: CommunicationPreferencesBinding? = null
    /**
     * Values as loaded from the user; these defaults apply until the first user emission arrives.
     * setHasChanges treats this as the baseline, and saving does not replace it.
     */
    private var state = EmailPreferencesState(
        emailPreferences = ApiUserV3.EmailPreferences(),
        phoneNumber = null,
        acceptsSMS = false,
        showPendingBanner = false,
    )
    /**
     * SMS opt-in as loaded, kept apart from state so saveChanges can tell a fresh opt-in from one
     * that already existed.
     */
    private var acceptsSMS = false

    @Inject
    lateinit var bottomSheetNavigator: BottomSheetNavigator

    /**
     * Result of the last setHasChanges run; onPrimaryActionClick does nothing while it is false.
     */
    private var hasChanges = false

    // Persists the preferences currently shown on screen.
    private fun saveChanges() {
        // After onDestroyView the binding is null and nothing is saved.
        val binding = binding ?: return
        // Reads the checkboxes and phone field; as a side effect this also refreshes
        // unsubscribeAllEmail.
        val state = binding.buildEmailPreferencesState()
        val acceptsSMS = state.acceptsSMS
        val hasPromotionalOffers = binding.promotionalOffers.isChecked
        TextInputHelper.hideKeyboard(requireHostActivity())
        // If the user just checked SMS
        if (acceptsSMS && !this.acceptsSMS) {
            val tracker = eventTracker
            val location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_COMMUNICATION_PREFERENCES
            EventTracker.runTracking { tracker.trackSmsOptIn(location) }
        }
        // Carries only the SMS flag; the phone number travels separately in the second update
        // call.
        val request = UpdateUserRequest.CommunicationPreferencesUpdate(acceptsSMS)

        // Three separate updates, called one after another in one coroutine on the injected
        // dispatcher: email preferences, then phone with SMS preference, then promotional consent.
        // The coroutine belongs to the fragment's lifecycleScope. state.phoneNumber is null
        // whenever the SMS box is unchecked.
        lifecycleScope.launch(ioDispatcher) {
            userV3Repository.updateCommunicationPreferences(emailPreferences = state.emailPreferences)
            userV3Repository.updateCommunicationPreferences(phone = state.phoneNumber, communicationPreferences = request)
            userV3Repository.updateCommunicationPreferences(consentedToPromotionalOffers = hasPromotionalOffers)
        }
    }

    /**
     * Recomputes whether the screen differs from the loaded values, then updates the phone error,
     * due-date row, primary action, pending banner and phone field visibility. It runs on every
     * checkbox change and every phone text change.
     */
    private fun setHasChanges() {
        val user = userV3Repository.getUser()
        val binding = binding ?: return
        val sms = binding.smsCheckBox
        val dueDate = binding.dueDateRow
        val pregnancyWeekly = binding.pregnancyWeekly
        val phone = binding.phoneInput

        // With the flag off, a difference in the personal-finance preference is never counted.
        val personalFinanceEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.PersonalFinanceEmailPref)
        val personalFinanceChanged = personalFinanceEnabled &&
            state.emailPreferences.personalFinance != binding.personalFinance.isChecked
        val preferences = state.emailPreferences
        // The phone number is compared only when every checkbox matches. Example: all boxes match,
        // the user has no saved number and the field holds "5551234", so "" differs from the text
        // and hasChanges is true. Any mismatched box, such as an unchecked newsletter that loaded
        // as true, goes straight to true. A null user also makes the condition false, so
        // hasChanges is true; inside the first branch user is therefore non-null.
        val hasChanges = if (preferences.announcements == binding.announcements.isChecked &&
            preferences.babyRegistry101 == binding.babyRegistry101.isChecked &&
            preferences.newsletter == binding.newsletter.isChecked &&
            preferences.pregnancyWeekly == pregnancyWeekly.isChecked &&
            preferences.sponsored == binding.sponsored.isChecked &&
            preferences.priceStockAlerts == binding.priceStockAlerts.isChecked &&
            preferences.reservationAlerts == binding.reservationAlerts.isChecked &&
            preferences.giftGiverGiftAdvice == binding.giftGiverGiftAdvice.isChecked &&
            preferences.giftGiverPartnerEmail == binding.giftGiverPartnerEmail.isChecked &&
            !personalFinanceChanged &&
            (user != null && user.consentedToPromotionalOffers == binding.promotionalOffers.isChecked) &&
            state.acceptsSMS == sms.isChecked
        ) {
            (user.phoneNumber ?: "") != phone.text.toString()
        } else {
            true
        }
        this.hasChanges = hasChanges

        // The number is validated only while SMS is checked; with SMS off, any text counts as
        // valid.
        val isPhoneValid = if (sms.isChecked) {
            PhoneFormatter.isValid(phone.text.toString())
        } else {
            true
        }
        val phoneText = phone.text.toString()
        // An empty field gets no error text, but it can still be invalid and keep the primary
        // action disabled.
        binding.phoneLayout.error = if (!isPhoneValid && phoneText.isNotEmpty()) getString(R.string.registry_email_preferences_fragment) else null

        // The row asks for a due date: it shows when pregnancy weekly is checked and the registry
        // does not report a known due date. A missing registry yields null, orFalse makes it
        // false, so the row shows.
        dueDate.isVisible = pregnancyWeekly.isChecked && !registryRepo.getRegistry2()?.isDueDateKnown.orFalse()
        // Saving needs a change, a valid phone and no outstanding due-date prompt.
        setPrimaryActionEnabled(this.hasChanges && !dueDate.isVisible && isPhoneValid)

        // state keeps the loaded values, so the next comparison still runs against them; only
        // unsubscribeAllEmail is refreshed from the views.
        unsubscribeAllEmail = binding.unsubscribeAll.isChecked
        val currentBinding = this.binding ?: return
        val pendingBanner = currentBinding.pendingBanner
        pendingBanner.isVisible = state.showPendingBanner && currentBinding.smsCheckBox.isChecked
        // The composition is disposed with the view tree's lifecycle. setContent runs on every
        // call, so the banner is rebuilt from the current binding each time.
        pendingBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        pendingBanner.setContent { SmsPendingBanner(currentBinding) }
        // The phone layout and its input are shown only while SMS is checked.
        currentBinding.phoneLayout.isVisible = currentBinding.smsCheckBox.isChecked
        currentBinding.phoneInput.isVisible = currentBinding.smsCheckBox.isChecked
    }

    /**
     * Looks up every required child by id. A required view missing from the layout stops the
     * lookup at that id. The root must be a NestedScrollView, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.registry_email_preferences_fragment_view, container, false)
        // Id of the view looked up last; reported when it is missing
        var id = R.id.registry_email_preferences_fragment
        // Any failed lookup leaves this block early, so control reaches the error call with id
        // still naming the view that was not found.
        run bind@{
            val topDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.announcements
            val announcements = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.gift_giver_gift_advice
            val giftGiverGiftAdvice = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.gift_giver_partner_email
            val giftGiverPartnerEmail = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.newsletter
            val newsletter = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.sponsored
            val sponsored = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.promotional_offers
            val promotionalOffers = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.personal_finance
            val personalFinance = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.price_stock_alerts
            val priceStockAlerts = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.registry_email_preferences_fragment_00f2
            // Some lookups only check that a view exists: the result is discarded, but a missing
            // view still takes the error path.
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.registry_email_preferences_fragment_baby_registry
            val babyRegistry101 = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.reservation_alerts
            val reservationAlerts = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.registry_email_preferences_fragment_00f5
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.learn_more
            val learnMore = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.sms_check_box
            val smsCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.unsubscribe_all
            val unsubscribeAll = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.pregnancy_weekly
            val pregnancyWeekly = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@bind
            id = R.id.gift_giver_header
            val giftGiverHeader = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.registry_email_preferences_fragment_0387
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.pending_banner
            val pendingBanner = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@bind
            id = R.id.phone_layout
            val phoneLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind
            id = R.id.due_date_row
            val dueDateRow = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.gift_giver_note
            val giftGiverNote = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.gift_giver_divider
            val giftGiverDivider = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.gift_giver_title
            val giftGiverTitle = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.personal_finance_label
            val personalFinanceLabel = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.phone_input
            val phoneInput = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: return@bind
            id = R.id.registry_email_preferences_fragment_0448
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            val root = view as NestedScrollView
            // The binding is created only when every lookup succeeded; the other methods stay
            // inert while it is null.
            binding = CommunicationPreferencesBinding(
                root, topDivider, announcements, giftGiverGiftAdvice, giftGiverPartnerEmail,
                newsletter, sponsored, promotionalOffers, personalFinance, priceStockAlerts,
                babyRegistry101, reservationAlerts, learnMore, smsCheckBox, unsubscribeAll,
                pregnancyWeekly, giftGiverHeader, pendingBanner, phoneLayout, dueDateRow,
                giftGiverNote, giftGiverDivider, giftGiverTitle, personalFinanceLabel, phoneInput,
            )
            return root
        }
        // Only reached when a lookup failed; the null return comes after the error report.
        ViewBindingErrors.throwMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Drops view references so nothing keeps the destroyed views. Methods that later find binding
     * null return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        emailCheckBoxes = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pause-confirmation sheet reports back under this key. Registering with this fragment
        // as lifecycle owner ties the listener to the fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("registry_paused_request", this) { key, bundle ->
            handleRegistryPausedResult(this, key, bundle)
        }

        // Observed with the view lifecycle, so emissions stop when the view is destroyed.
        // Emissions where getValueOrNull yields null are ignored.
        userV3Repository.userFlow.asLiveData().observe(viewLifecycleOwner) {
            val user = it.getValueOrNull() ?: return@observe
            // A missing SMS entry counts as unsubscribed. Any other state counts as accepted.
            // Example: PENDING gives acceptsSMS true and showPendingBanner true.
            val smsState: ApiUserV3.SMSSubscriptionState =
                user.communicationPreferences["babylist_sms_marketing"] ?: ApiUserV3.SMSSubscriptionState.UNSUBSCRIBED
            state = state.copy(
                emailPreferences = user.emailPreferences ?: state.emailPreferences,
                phoneNumber = user.phoneNumber,
                acceptsSMS = smsState != ApiUserV3.SMSSubscriptionState.UNSUBSCRIBED,
                showPendingBanner = smsState == ApiUserV3.SMSSubscriptionState.PENDING,
            )
            // saveChanges needs the loaded value to detect a new opt-in.
            acceptsSMS = state.acceptsSMS
            val binding = binding ?: return@observe
            val phone = binding.phoneInput
            val learnMore = binding.learnMore
            val unsubscribeAll = binding.unsubscribeAll
            val dueDate = binding.dueDateRow
            // The text is set while this fragment does not listen to it, so that
            // load does not count as an edit.
            phone.removeTextChangedListener(this)
            phone.setText(this.state.phoneNumber ?: "")
            // Assigning the array replaces any filters already on the field with just the phone
            // filter; this is repeated on every emission.
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = PhoneInputFilter()
            phone.filters = filters
            phone.addTextChangedListener(this)
            learnMore.movementMethod = LinkMovementMethod.getInstance()
            learnMore.setOnClickListener(SettingsLinkClickListener(this))
            // An opt-in "viewed" event is tracked on each emission where SMS is not accepted.
            if (!state.acceptsSMS) {
                val tracker = eventTracker
                val location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_COMMUNICATION_PREFERENCES
                EventTracker.runTracking { tracker.trackSmsOptInViewed(location) }
            }
            // On the first emission the checkboxes have no listener yet, so binding them does not
            // call setHasChanges per box.
            bindState(state)
            unsubscribeAll.isChecked = unsubscribeAllEmail
            // Unsubscribe-all is handled by its own listener and is not part of emailCheckBoxes.
            unsubscribeAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // uncheck every email checkbox without reacting to each change
                    previousState = binding.buildEmailPreferencesState()
                    // Listeners are detached so unchecking many boxes does not run setHasChanges
                    // once per box. It runs once at the end instead.
                    emailCheckBoxes?.forEach { it.setOnCheckedChangeListener(null) }
                    // Compared by identity, so only the SMS box is spared. Promotional offers and,
                    // when enabled, personal finance are unchecked along with the email boxes.
                    emailCheckBoxes?.filter { it !== binding.smsCheckBox }?.forEach { it.isChecked = false }
                    emailCheckBoxes?.forEach { it.setOnCheckedChangeListener(this@RegistryEmailPreferencesFragment) }
                } else {
                    // return to previous state
                    bindState(previousState ?: state)
                }
                setHasChanges()
            }
            // From here on, any box change re-runs the change check.
            emailCheckBoxes?.forEach { it.setOnCheckedChangeListener(this) }
            dueDate.isVisible = binding.pregnancyWeekly.isChecked && !registryRepo.getRegistry2()?.isDueDateKnown.orFalse()
            dueDate.setOnClickListener {
                navigateTo(ArrivalDateScreen(AnalyticsEvents.EventLocation.SETTINGS))
            }
            // Runs after everything is bound so the primary action and visibility reflect the
            // loaded values.
            setHasChanges()
            // Hide the gift giver preferences for users who are not gift givers
            val currentUser = userV3Repository.getUser()
            // A missing user is treated the same as a user who is not a gift giver.
            if (currentUser == null || !currentUser.isGiftGiver) {
                binding.giftGiverTitle.isVisible = false
                binding.giftGiverHeader.isVisible = false
                binding.giftGiverGiftAdvice.isVisible = false
                binding.giftGiverPartnerEmail.isVisible = false
                binding.giftGiverNote.isVisible = false
                binding.giftGiverDivider.isVisible = false
            }
        }
    }

    /**
     * Does nothing without changes. If unsubscribe-all is on and the registry is not paused, it
     * asks about pausing first and returns; a missing registry counts as not paused. In every
     * other case it saves immediately.
     */
    override fun onPrimaryActionClick() {
        // Check if dirty
        if (hasChanges) {
            if (unsubscribeAllEmail) {
                val registry = registryRepo.getRegistry2()
                if (!registry?.isPaused.orFalse()) {
                    bottomSheetNavigator.navigate(
                        OpenDialogEvent(
                            AnalyticsEvents.EventLocation.SETTINGS_MINUS_COMMUNICATION_PREFERENCES,
                            ConfirmPauseDialogScreen.CtaType.CommunicationPreference,
                        )
                    )
                    // Saving is deferred: a ContinueResult from the sheet calls saveChanges
                    // through handleRegistryPausedResult.
                    return
                }
            }
            saveChanges()
        }
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    /**
     * Shared by every box in emailCheckBoxes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        setHasChanges()
    }

    /**
     * Only onTextChanged reacts to phone edits; the other two TextWatcher callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setHasChanges()
    }

    /**
     * Builds a state from what the views show now. The phone number is null unless SMS is checked,
     * and personal finance is null when its flag is off. The pending-banner flag is kept from the
     * loaded state, because no view holds it. It also copies the unsubscribe-all box into
     * unsubscribeAllEmail.
     */
    fun CommunicationPreferencesBinding.buildEmailPreferencesState(): EmailPreferencesState {
        unsubscribeAllEmail = unsubscribeAll.isChecked
        val personalFinanceEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.PersonalFinanceEmailPref)
        val sms = smsCheckBox
        return EmailPreferencesState(
            emailPreferences = ApiUserV3.EmailPreferences(
                announcements = announcements.isChecked,
                babyRegistry101 = babyRegistry101.isChecked,
                giftGiverGiftAdvice = giftGiverGiftAdvice.isChecked,
                giftGiverPartnerEmail = giftGiverPartnerEmail.isChecked,
                newsletter = newsletter.isChecked,
                personalFinance = if (personalFinanceEnabled) personalFinance.isChecked else null,
                pregnancyWeekly = pregnancyWeekly.isChecked,
                priceStockAlerts = priceStockAlerts.isChecked,
                reservationAlerts = reservationAlerts.isChecked,
                sponsored = sponsored.isChecked
            ),
            phoneNumber = phoneInput.text
                .toString()
                .takeIf { sms.isChecked },
            acceptsSMS = sms.isChecked,
            showPendingBanner = state.showPendingBanner,
        )
    }

    /**
     * Used both as the loaded baseline and as snapshots taken from the views. It does not hold
     * promotional consent, which is read from the user or from its checkbox directly.
     */
    data class EmailPreferencesState(
        val emailPreferences: ApiUserV3.EmailPreferences,
        val phoneNumber: String?,
        val acceptsSMS: Boolean,
        val showPendingBanner: Boolean,
    ) {
        /**
         * Labels the output "State" instead of the class name.
         */
        override fun toString(): String =
            "State(emailPreferences=" + emailPreferences + ", phoneNumber=" + phoneNumber +
                ", acceptsSMS=" + acceptsSMS + ", showPendingBanner=" + showPendingBanner + ")"
    }

    companion object {

        /**
         * Puts a state onto the checkboxes, treating null preferences as unchecked. Promotional
         * consent comes from the current user instead of the state. It then rebuilds
         * emailCheckBoxes; with the personal-finance flag off, that box is left as it is, hidden
         * and kept out of the list.
         */
        @JvmStatic
        private fun RegistryEmailPreferencesFragment.bindState(state: EmailPreferencesState) {
            val user = userV3Repository.getUser()
            val binding = binding ?: return
            val sms = binding.smsCheckBox
            val promotionalOffers = binding.promotionalOffers
            val giftGiverPartnerEmail = binding.giftGiverPartnerEmail
            val giftGiverGiftAdvice = binding.giftGiverGiftAdvice
            val pregnancyWeekly = binding.pregnancyWeekly
            val reservationAlerts = binding.reservationAlerts
            val babyRegistry101 = binding.babyRegistry101
            val priceStockAlerts = binding.priceStockAlerts
            val sponsored = binding.sponsored
            val newsletter = binding.newsletter
            val announcements = binding.announcements
            val personalFinance = binding.personalFinance
            val emailPreferences = state.emailPreferences
            announcements.isChecked = emailPreferences.announcements.orFalse()
            newsletter.isChecked = emailPreferences.newsletter.orFalse()
            sponsored.isChecked = emailPreferences.sponsored.orFalse()
            priceStockAlerts.isChecked = emailPreferences.priceStockAlerts.orFalse()
            babyRegistry101.isChecked = emailPreferences.babyRegistry101.orFalse()
            reservationAlerts.isChecked = emailPreferences.reservationAlerts.orFalse()
            pregnancyWeekly.isChecked = emailPreferences.pregnancyWeekly.orFalse()
            giftGiverGiftAdvice.isChecked = emailPreferences.giftGiverGiftAdvice.orFalse()
            giftGiverPartnerEmail.isChecked = emailPreferences.giftGiverPartnerEmail.orFalse()
            promotionalOffers.isChecked = user?.consentedToPromotionalOffers.orFalse()
            // The SMS box follows the state, so restoring a snapshot also restores the opt-in as
            // it was.
            sms.isChecked = state.acceptsSMS
            val personalFinanceEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.PersonalFinanceEmailPref)
            if (personalFinanceEnabled) {
                personalFinance.isChecked = emailPreferences.personalFinance.orFalse()
            }
            personalFinance.isVisible = personalFinanceEnabled
            binding.personalFinanceLabel.isVisible = personalFinanceEnabled
            // Holds the same view objects on every rebuild, so listeners already set on them stay
            // attached.
            emailCheckBoxes = buildList {
                add(announcements)
                add(newsletter)
                add(sponsored)
                add(priceStockAlerts)
                add(babyRegistry101)
                add(reservationAlerts)
                add(pregnancyWeekly)
                add(giftGiverPartnerEmail)
                add(giftGiverGiftAdvice)
                add(promotionalOffers)
                add(sms)
                if (personalFinanceEnabled) {
                    add(personalFinance)
                }
            }
        }

        /**
         * Ignores other request keys. A result equal to RegistryPausedDialogKey only shows a short
         * snackbar when the view still exists. ContinueResult saves the pending changes. A null or
         * other result does nothing.
         */
        fun handleRegistryPausedResult(fragment: RegistryEmailPreferencesFragment, requestKey: String, resultBundle: Bundle) {
            if (requestKey != "registry_paused_request") return
            // Android 13 added the typed getParcelable; older versions use the untyped call, and
            // either result is cast to a nullable PopResult.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resultBundle.getParcelable("registry_paused_result", PopResult::class.java)
            } else {
                resultBundle.getParcelable<Parcelable>("registry_paused_result")
            } as PopResult?
            if (result != null) {
                if (result == RegistryPausedDialogKey) {
                    fragment.binding?.root?.let { snackbarHost ->
                        SnackbarFactory.makeSnackbar(
                            snackbarHost,
                            BlSnackbarVisuals(
                                annotatedMessage = StyledTextBuilder.buildStyledText(fragment.getString(R.string.registry_paused_snackbar_message), null, null),
                                duration = SnackbarDuration.Short,
                            )
                        ).show()
                    }
                } else if (result == ConfirmPauseDialogScreen.ContinueResult) {
                    fragment.saveChanges()
                }
            }
        }
    }
}
