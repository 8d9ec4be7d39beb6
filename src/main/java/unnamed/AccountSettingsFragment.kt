/*
 * Shows and saves the signed-in user's account settings: first and last name, email, phone number
 * and SMS opt-in. The user flow fills the fields and records the loaded values, each edit runs
 * onReset to revalidate, recompute the dirty flag and enable or disable saving, and navigating up
 * calls savePreferences, after a password prompt when the email changed. The fragment also handles
 * results from the pause and delete dialogs, and it turns the SMS legal text, provider notice and
 * delete prompt into tappable links.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.launch

import st.babyli.babylist.api.exception.LegacyInvalidFormFieldException
import st.babyli.babylist.api.model.ApiUserV3.SMSSubscriptionState
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.user.registrySmsState
import st.babyli.babylist.ui.view.ValidationEditText
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import timber.log.Timber

@AndroidEntryPoint
internal class AccountSettingsFragment : HookedNavFragment() {

    /**
     * Each injected member is assigned in onAttach from the app component, so every one must be
     * set before onCreateView and later callbacks use it.
     */
    @Inject
    lateinit var userV3Repository: UserV3Repository

    @Inject
    lateinit var clipboardHelper: ClipboardHelper

    @Inject
    lateinit var activityNavigator: DeeplinkNavigator

    @Inject
    lateinit var registryRepo: ActiveRegistryRepository

    // RegistryIdLoader is out (AppDispatchers written nowhere) and nothing here reads it:
    // @Inject lateinit var registryIdLoader: RegistryIdLoader

    @Inject
    lateinit var bottomSheetNavigator: Closer

    @Inject
    lateinit var eventTracker: EventTracker

    /** Track the current SMS opt-in state */
    private var smsOptIn = false

    /** Track the original SMS opt-in state when screen loaded */
    private var smsWasOptedIn = false

    /** Track the SMS subscription state from backend */
    private var smsState: SMSSubscriptionState? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; every reader goes through binding? and
     * returns early when no view exists.
     */
    private var binding : FragmentAccountBinding? = null
    /**
     * firstName, lastName, email and phoneNumber hold the values last loaded from the user flow;
     * onReset compares the field text against them to decide whether the form is dirty.
     */
    private var firstName: String? = ""
    private var lastName: String? = ""
    private var email: String? = ""

    /**
     * Stored in formatted form, so the comparison in onReset matches the phone field text, which
     * the listener also formats.
     */
    private var phoneNumber: String = ""

    // dirty: BaseNavFragment's flag (starts false), which isDirty and clearDirty below read and reset.
    private var formValid = true

    /**
     * Reports the flag that onReset recomputes and that a successful save clears.
     */
    override fun isDirty(): Boolean = dirty

    /**
     * The members Hilt's generated base would inject when the fragment attaches (no Hilt processor
     * runs here), taken from the app component as the other settings forms take theirs.
     */
    override fun onAttach(context: android.content.Context) {
        // Builds the helpers that need the activity here, at attach time, so they exist before
        // onViewCreated wires listeners that call them.
        super.onAttach(context)
        val component = st.babyli.babylist.App.appComponent
        userV3Repository = component.userV3Repository.get()
        clipboardHelper = ClipboardHelper(context)
        activityNavigator = DeeplinkNavigator(requireActivity())
        registryRepo = component.registryRepo.get()
        bottomSheetNavigator = BottomSheetNavigator(requireActivity())
        eventTracker = component.eventTracker.get()
    }


    override fun onNavigateUp() {
        // A phone-only signup, or an email equal to the stored one, saves directly with no
        // password; any other email change first asks for the current password.
        val isPhoneOnlySignup = userV3Repository.getUser()?.phoneOnlySignup ?: false
        val currentEmail = binding?.emailField?.text?.trim()
        if (isPhoneOnlySignup || currentEmail?.toString() == userV3Repository.getUser()?.email) {
            savePreferences(password = null, includePassword = false)
        } else {
            // email has changed and password is needed to save
            host.hideKeyboard(null)
            MaterialProgressAlertDialogBuilder(requireContext()).apply {
                val dialogView = LayoutInflater.from(this@AccountSettingsFragment.context).inflate(
                    R.layout.popup_edit,
                    null,
                    false
                )
                // The popup layout must contain the password input; without it this throws instead
                // of showing a dialog with no field.
                val tvPassword = ViewBindings.findChildViewById<ValidationEditText>(
                    dialogView,
                    R.id.popupTextInput
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.popupTextInput)
                )

                tvPassword.setup(
                    Validator(
                        Objects.requireNonNull(
                            requireContext()
                        ), Validator.ValidationType.ANY_PASSWORD
                    ),
                    getString(R.string.password),
                    null,
                    getString(R.string.popup_account_enter_password),
                    null,
                    true,
                    ValidationEditTextListener(tvPassword)
                )

                // The cast assumes the root of R.layout.popup_edit is a LinearLayout.
                setCustomView(dialogView as LinearLayout)
                // The positive action is left null because its real click handler is attached in
                // the show listener below.
                setPositiveButtonAction(getString(R.string.save), null)
                setNegativeButtonAction(getString(R.string.cancel)) { _, _ ->
                    // No need for dialogBuilder.dismiss() as the dialog is dismissed by default
                }
                val dialog = create()
                // The positive button's click listener is replaced only once the dialog is
                // showing, which stops AlertDialog from dismissing on every tap; the dialog closes
                // and saves only when the password check reports valid, otherwise it stays open.
                dialog.setOnShowListener {
                    val buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    buttonPositive?.setOnClickListener {
                        if (tvPassword.callOnReset().isValid) {
                            dialog.dismiss()
                            // The trimmed password is sent with includePassword set, so the
                            // request carries it as currentPassword.
                            savePreferences(tvPassword.text.trim().toString(), true)
                        }
                    }
                }
                dialog.show()
            }
        }
    }


    override fun clearDirty() {
        dirty = false
    }

    override fun onPrepare() {
        // onPrepare runs only when all three fields exist; it shows the name error container when
        // either name field has an error but never hides it, leaving that to onReset.
        val d1 = binding?.emailField ?: return
        val e = binding?.firstNameField ?: return
        val f = binding?.lastNameField ?: return
        if (e.hasError || f.hasError) {
            binding?.nameErrorContainer?.visibility = View.VISIBLE
        }

        // A true result from validate() is treated as an error here, matching onReset, where the
        // same call feeds invalidEmail.
        if (d1.validate()) {
            d1.updateLabel(getString(R.string.error_invalid_email), true)
        }
    }

    override fun onReset() {
        val h = binding?.nameErrorContainer ?: return
        val d1 = binding?.emailField ?: return
        val f = binding?.lastNameField ?: return
        val e = binding?.firstNameField ?: return
        val g = binding?.phoneField ?: return

        // Here validate() returning true marks a field as failing, and updateBackground receives
        // that flag.
        val invalidFirstName = e.validate()
        val invalidLastName = f.validate()
        val invalidEmail = d1.validate()
        val phoneText = g.text
        // Despite its name, invalidPhone is true when the phone text is acceptable. Opted in: ""
        // gives false because a number is required; opted out: "" gives true. Any non-empty text
        // must pass PhoneFormatter.isValid in both cases.
        val invalidPhone = if (smsOptIn) {
            // When opted in, phone is required
            phoneText.isNotEmpty() && PhoneFormatter.isValid(phoneText)
        } else {
            // When not opted in, phone is optional
            phoneText.isEmpty() || PhoneFormatter.isValid(phoneText)
        }
        e.updateBackground(invalidFirstName)
        f.updateBackground(invalidLastName)
        // The phone background and label flag an error only for non-empty text that failed the
        // check, so an empty field never shows the phone error, even when it makes formValid
        // false.
        g.updateBackground(!invalidPhone && phoneText.isNotEmpty())

        if (invalidFirstName || invalidLastName) h.visibility = View.VISIBLE else h.visibility = View.INVISIBLE
        // Add error text for phone field regardless of SMS opt-in state
        if (!invalidPhone && phoneText.isNotEmpty()) {
            g.updateLabel(getString(R.string.error_invalid_phone), true)
        } else {
            g.updateLabel(null, false)
        }
        // formValid needs all three text fields to pass and invalidPhone to be true; isBackEnabled
        // returns it, and together with dirty it decides whether saving is enabled.
        formValid = !invalidFirstName && !invalidLastName && !invalidEmail && invalidPhone

        // Compares the checkbox with the backend state. Loaded SUBSCRIBED or PENDING: changed only
        // when unchecked. Any other state, including null: changed only when checked. For example,
        // PENDING with the box still ticked gives false.
        val smsStateChanged = when (smsState) {
            SMSSubscriptionState.SUBSCRIBED, SMSSubscriptionState.PENDING -> !smsOptIn
            else -> smsOptIn
        }
        // Every text field counts, so editing a name and then typing it back to its loaded value
        // makes the form clean again.
        dirty = firstName != e.text || lastName != f.text || email != d1.text || phoneNumber != g.text || smsStateChanged

        if (formValid && dirty) { // form is valid and there are changes
            updateSaveState(true)
        } else { // form is invalid or there are no changes
            updateSaveState(false)
        }
    }

    companion object {

        /**
         * Result listener for Account Paused Dialog Screen
         */
        private fun handleRegistryPausedResult(
            androidPauseResultSettingsFragment: AccountSettingsFragment,
            requestKey: String,
            result: Bundle,
        ) {
            // Results arriving under any other key are ignored.
            if (requestKey == "registry_paused_request") {
                // API 33 and later use the typed getParcelable; older releases fall back to the
                // untyped, deprecated overload. A missing entry yields null, which matches no
                // branch below.
                val r: PopResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("registry_paused_result", PopResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("registry_paused_result")
                }

                when (r) {
                    // Continuing from the pause confirmation opens the delete confirmation sheet,
                    // so deleting takes two confirmations.
                    ConfirmPauseDialogScreen.ContinueResult -> {
                        androidPauseResultSettingsFragment.bottomSheetNavigator.showDialog(
                            ConfirmAccountDeleteBottomSheet
                        )
                    }
                    RegistryPausedDialogKey -> {
                        // The snackbar is shown only while the fragment has a view, since binding
                        // is null after onDestroyView.
                        androidPauseResultSettingsFragment.binding?.root?.let {
                            val str = androidPauseResultSettingsFragment.getString(R.string.success_paused)
                            SnackbarFactory.makeSnackbar(
                                view = it,
                                stringFactory = BlSnackbarVisuals(
                                    stringFactory = BlStringFactory.BlBasicString(
                                        BlStringEvaluator.BlPrimitiveString(
                                            str,
                                        ),
                                    ),
                                    snackbarVariant = BlSnackbarVariant.Congratulatory,
                                ),
                            )
                                .show()
                        }
                    }
                    ConfirmDeleteDialogScreen.DeleteAccountConfirmed -> {
                        // Progress is shown before the coroutine starts; deleteAccount runs in the
                        // fragment's lifecycleScope, so it is cancelled if the fragment is
                        // destroyed.
                        androidPauseResultSettingsFragment.host.showProgressOnUiThread(true)
                        androidPauseResultSettingsFragment.lifecycleScope.launch {
                            AccountDeleteCreatedFragment.deleteAccount(
                                userRepo = androidPauseResultSettingsFragment.userV3Repository,
                                activity = androidPauseResultSettingsFragment.host,
                                analyticsEventTracker = androidPauseResultSettingsFragment.eventTracker,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        // Leaving is allowed only while the last onReset found the form valid; a successful save
        // sets this back to true.
        return formValid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept so later callbacks can reach the fields; only the root is returned
        // to the framework.
        return FragmentAccountBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means no view is held after the view is destroyed, and result
        // handlers and savePreferences then return early.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up listener for paused registry dialog result
        setFragmentResultListener("registry_paused_request") { requestKey, result ->
            handleRegistryPausedResult(this, requestKey, result)
        }

        val phone = binding?.phoneField ?: return
        val smsLegalText = binding?.smsLegalText ?: return

        ///////////////////////////////////////////////////////////////////
        // [onViewCreated] -- prepare view
        ///////////////////////////////////////////////////////////////////
        userV3Repository.userFlow.asLiveData().observe(viewLifecycleOwner) {
            // Every emission that carries a user reloads the stored values and overwrites the
            // field text, so a new user value replaces any unsaved edits. Emissions without a
            // value are skipped.
            it.getValueOrNull()?.let { v2 ->
                firstName = v2.firstName
                lastName = v2.lastName
                email = v2.email
                phoneNumber = v2.phoneNumber?.let { PhoneFormatter.format(it) } ?: ""
                smsState = v2.registrySmsState
                // Both SUBSCRIBED and PENDING count as opted in, for the checkbox and for the
                // change check in onReset.
                smsOptIn = smsState == SMSSubscriptionState.SUBSCRIBED || 
                           smsState == SMSSubscriptionState.PENDING
                // smsWasOptedIn keeps the loaded state so savePreferences can tell a new opt-in
                // from an existing one.
                smsWasOptedIn = smsOptIn // Store the initial state
                binding?.firstNameField?.setText(firstName)
                binding?.lastNameField?.setText(lastName)
                binding?.emailField?.setText(email)
                binding?.phoneField?.setText(phoneNumber)
                updateSmsVisibility()

                // Track Page Viewed event for settings-account screen
                // Only track if not already opted in
                if (!smsOptIn) {
                    val tracker = eventTracker
                    val location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT
                    EventTracker.runTracking { tracker.track(PageViewed(location)) }
                }
            }
        }

        ///////////////////////////////////////////////////////////////////
        // [onViewCreated] -- setup fields
        ///////////////////////////////////////////////////////////////////
        val validator = Validator.ValidationType.NAME
        binding?.firstNameField?.setup(
            Validator(Objects.requireNonNull(requireContext()), validator),
            resources.getString(R.string.first_name),
            null,
            null,
            null,
            false,
            object : ValidationEditText.TextChangeListener {
                override fun onTextChange(text: String?) {
                    // Every name and email keystroke reruns onReset, so the save state always
                    // follows the current text.
                    onReset()
                }
            },
        )
        binding?.lastNameField?.setup(
            Validator(Objects.requireNonNull(requireContext()), validator),
            resources.getString(R.string.last_name),
            null,
            null,
            null,
            false,
            object : ValidationEditText.TextChangeListener {
                override fun onTextChange(text: String?) {
                    onReset()
                }
            },
        )
        binding?.emailField?.setup(
            Validator(
                Objects.requireNonNull(requireContext()),
                Validator.ValidationType.EMAIL,
                getString(R.string.error_settings_blank_email),
            ),
            resources.getString(R.string.email),
            null,
            null,
            null,
            true,
            object : ValidationEditText.TextChangeListener {
                override fun onTextChange(text: String?) {
                    onReset()
                }
            },
        )

        phone.setup(
            Validator(
                Objects.requireNonNull(requireContext()),
                Validator.ValidationType.OPTIONAL_TEXT,
            ),
            resources.getString(R.string.phone),
            null,
            resources.getString(R.string.phone_hint),
            null,
            false,
            object : ValidationEditText.TextChangeListener {
                // lastLength keeps the phone text length after the previous change, so the
                // listener can tell typing from deleting.
                private var lastLength = 0

                override fun onTextChange(text: String?) {
                    val currentLength = text?.length ?: 0

                    // Format phone number only when adding characters (not deleting)
                    if (currentLength > lastLength && text != null) {
                        val formatted = PhoneFormatter.format(text)
                        if (formatted != text) {
                            phone.setText(formatted)
                        }
                    }

                    // Read from the field after any setText, so the next comparison uses the
                    // formatted length, not the raw input length.
                    lastLength = phone.text.length
                    onReset()
                    // Visibility is refreshed after each phone edit, using the new text.
                    updateSmsVisibility()
                }
            },
        )
        
        // Set input type to phone for better keyboard
        phone.editText.inputType = android.text.InputType.TYPE_CLASS_PHONE

        binding?.smsCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            // Check if state is actually changing
            if (smsOptIn != isChecked) {
                smsOptIn = isChecked

                // Only track if opting in
                if (isChecked) {
                    val tracker = eventTracker
                    EventTracker.runTracking {
                        tracker.track(SmsOptInSwitched(AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT))
                    }
                }
            }
            // onReset runs after every checkbox event, because the opt-in state changes both the
            // phone rule and the dirty check.
            onReset()
        }
        
        // Set up legal text with clickable URLs for SMS
        val htmlText = Html.fromHtml(
            getString(R.string.sms_legal_text),
            Html.FROM_HTML_MODE_LEGACY,
        )
        
        val linkColor = requireContext().getColor(R.color.baby_list_green)
        val spannableText = SpannableString(htmlText)
        
        // Replace the existing URLSpans with our own click spans
        val spans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
        // Each link from the HTML string is replaced by a UrlClickSpan over the same range and
        // URL.
        for (span in spans) {
            val start = spannableText.getSpanStart(span)
            val end = spannableText.getSpanEnd(span)
            val url = span.url
            spannableText.removeSpan(span)
            
            val customSpan = UrlClickSpan(url)
            // Get the text length safely
            val textLength = spannableText.length
            // A replacement span is attached only when its range fits inside the text.
            if (start < textLength && end <= textLength) {
                spannableText.setSpan(customSpan, start, end, 0)
            }
        }
        
        smsLegalText.text = spannableText
        // LinkMovementMethod is needed for taps on the spans to reach their click handlers.
        smsLegalText.movementMethod = LinkMovementMethod.getInstance()
        smsLegalText.setLinkTextColor(linkColor)
        // Tapping the legal text outside a link opens an app chooser with a prefilled SMS; if no
        // activity can handle it, the error is logged and nothing else happens.
        smsLegalText.setOnClickListener {
            // Launch SMS app with text: start when the row with the label is tapped
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:00000")
                putExtra("sms_body", "text: start")
            }
            
            // Use createChooser to always show the chooser dialog
            val chooser = Intent.createChooser(intent, "Choose app to send SMS")
            try {
                startActivity(chooser)
            } catch (e: Exception) {
                Timber.e(e, "Failed to launch SMS app")
            }
        }

        val v = userV3Repository.getUser()
        if (v != null) {
            // The first matching branch wins. Both lock the email field to the loaded address and
            // show the provider notice; only the Google login branch adds the info icon that
            // copies the email.
            if (v.isBlDmeCustomer) {
                // If a view is missing here, onViewCreated returns before the delete prompt is set
                // up.
                val d1 = binding?.emailField ?: return
                d1.isEnabled = false
                d1.setText(email)
                binding?.providerNotice?.visibility = View.VISIBLE
                setSupportNotice(getString(R.string.error_support_contact))
            } else if (v.containsGoogleLoginProvider()) {
                val c3 = binding?.emailInfoIcon ?: return
                val d1 = binding?.emailField ?: return
                d1.isEnabled = false
                d1.setText(email)
                binding?.providerNotice?.visibility = View.VISIBLE
                c3.visibility = View.VISIBLE
                // The copied text is read from email when tapped, so it is the most recently
                // loaded address; null copies an empty string.
                c3.setOnClickListener { clicked ->
                    ClipboardCopyClickListener(
                        activity = requireActivity(),
                        textToCopy = email ?: "",
                        clipboardHelper = clipboardHelper,
                    ).onClick(clicked)
                }
                setSupportNotice(getString(R.string.support_notice_email))
            }
        }

        ///////////////////////////////////////////////////////////////////
        // [onViewCreated] -- Setup delete account prompt
        ///////////////////////////////////////////////////////////////////
        val b = binding ?: return
        val textView = b.deleteAccountPrompt

        val fullText = getString(R.string.delete_account_prompt)
        val clickableText = getString(R.string.delete_account)

        // Find the clickable section and create a spannable string
        val startIndex = fullText.indexOf(clickableText)
        // Only the first occurrence of the link text becomes clickable; if the text is absent, the
        // prompt shows as plain text and setup ends here.
        if (startIndex == -1) {
            Timber.e("Clickable text not found in delete account prompt")
            textView.text = fullText
            return
        }

        val endIndex = startIndex + clickableText.length

        // Create clickable span only for the link text
        val spannable = SpannableString(fullText)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the link range from growing into text inserted at its
        // edges.
        spannable.setSpan(
            DeleteAccountLinkSpan(this),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun savePreferences(
        password: String?,
        includePassword: Boolean,
    ) {
        // With no view or no cached user, nothing is sent and no progress is shown.
        val b = binding ?: return
        val d1 = b.emailField
        val user = userV3Repository.getUser() ?: return
        host.showProgressOnUiThread(false)

        val newEmail = if (d1.text.trim().toString() != user.email) d1.text.trim().toString() else email
        
        // Get phone number in E.164 form, or empty when no number was entered
        val unformattedPhone = b.phoneField.let { 
            // A non-empty field is converted to E.164; an empty field sends "", which also makes
            // smsUpdate false.
            if (it.text.isNotEmpty()) PhoneFormatter.toE164(it.text) else ""
        }
        
        // Determine SMS subscription state - use UpdateUserRequest type
        val smsUpdate = when {
            // SMS is requested only when the box is checked and a number is present; checked with
            // no number sends false.
            smsOptIn && unformattedPhone.isNotEmpty() -> UpdateUserRequest.CommunicationPreferencesUpdate(true)
            else -> UpdateUserRequest.CommunicationPreferencesUpdate(false)
        }
        
        // Track SMS opt-in event if user just opted in (not previously opted in)
        val justOptedIn = smsOptIn && !smsWasOptedIn
        // The opt-in-started event fires before the request, so it is sent whether or not the save
        // succeeds.
        if (justOptedIn) {
            val tracker = eventTracker
            val location = AnalyticsEvents.EventLocation.SETTINGS_MINUS_ACCOUNT
            EventTracker.runTracking { tracker.track(SMSOptInStarted(location)) }
        }

        lifecycleScope.launch {
            userV3Repository.updateCommunicationPreferences(
                firstName = b.firstNameField.text.trim().toString(),
                lastName = b.lastNameField.text.trim().toString(),
                email = newEmail,
                currentPassword = if (includePassword) password?.trim() else null,
                phone = unformattedPhone,
                communicationPreferences = smsUpdate,
            ).onSuccess {
                // Popup saved alert
                host.showAlertOnUiThread()
                // Clearing dirty and setting formValid before onBackPressed makes isDirty and
                // isBackEnabled report a clean, valid form as the screen is left.
                dirty = false
                formValid = true
                onBackPressed()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.popup_saved),
                    Toast.LENGTH_LONG,
                ).show()
            }.onFailure { error ->
                Timber.e(error)
                // The alert call runs on failure too, before the error is shown.
                host.showAlertOnUiThread()
                
                // Check if it's an invalid phone error
                when (error) {
                    is LegacyInvalidFormFieldException -> {
                        // Only a field error named "user.phone_number" with at least one message
                        // is shown on the phone field; every other failure goes to ApiErrorUtils.
                        val phoneError = error.fields.find { field: LegacyInvalidFormFieldException.FieldError ->
                            field.name == "user.phone_number"
                        }
                        val errorMessage = phoneError?.messages?.firstOrNull()
                        
                        if (errorMessage != null) {
                            // Display the specific error from the backend
                            b.phoneField.updateLabel(errorMessage, true)
                            // Marks the phone field as failing even though the local check passed.
                            b.phoneField.updateBackground(true)
                        } else {
                            ApiErrorUtils.handleError(error)
                        }
                    }
                    else -> {
                        ApiErrorUtils.handleError(error)
                    }
                }
            }
        }
    }

    private fun setSupportNotice(input: String) {
        // Used for the DME and Google login notices; input is the full notice, and the clickable
        // part is the first match of R.string.email_contact inside it.
        val h = binding?.providerNotice ?: return
        val clickableText = resources.getString(R.string.email_contact)

        // Create a spannable string to make the "email contact" clickable
        val spannableString = SpannableString(input)
        val startIndex = input.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        // Define the clickable span action
        val clickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The support email is addressed with the cached user's email when tapped;
                    // with no user or no email, the tap does nothing.
                    userV3Repository.getUser()?.email?.let {
                        activityNavigator.startActivity(ShareIntent.Support(it), null)
                    }
                }

                // Override to customize the appearance of the link
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    // The link is drawn in the app green instead of the default link color from
                    // the theme.
                    textPaint.color = requireContext().getColor(R.color.baby_list_green)
                }
            }

        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range join the link.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Set the text to the TextView with the clickable span
        h.movementMethod = LinkMovementMethod.getInstance()
        h.text = spannableString
    }

    /**
     * Update SMS-related UI visibility based on current state
     * Shows/hides notice and legal text - let the checkbox text explain if number is removed
     */
    private fun updateSmsVisibility() {
        // Called on each user emission and each phone edit; it syncs the checkbox with smsOptIn
        // and shows the legal text only while opted in.
        val b = binding ?: return
        val legalText = b.smsLegalText
        val checkBox = b.smsCheckBox
        
        // Get current phone value
        val phoneText = b.phoneField.text
        
        Timber.d("SMS Visibility: smsState=$smsState, phoneText=$phoneText")
        
        // Always show the checkbox - let it handle explaining that opting in requires a number
        checkBox.visibility = View.VISIBLE
        
        // Use different string based on registry vs wishlist
        val registry = registryRepo.getRegistry2()
        // A wishlist gets the wishlist wording; any other registry, or none at all, gets the
        // registries wording.
        checkBox.text = getString(
            if (registry?.isWishlist() == true) R.string.enable_sms_notifications_wishlists 
            else R.string.enable_sms_notifications_registries
        )
        // If this changes the checkbox state, its listener runs; smsOptIn already equals the new
        // value, so only onReset runs.
        checkBox.isChecked = smsOptIn
        
        // Hide the notice regardless of opt-in status
        b.smsNotice.visibility = View.GONE
        
        // Show legal text when opted in (regardless of PENDING or SUBSCRIBED state)
        // Hide if not opted in
        if (smsOptIn) {
            Timber.d("Showing legal text (opted in)")
            legalText.visibility = View.VISIBLE
        } else {
            Timber.d("Hiding legal text")
            legalText.visibility = View.GONE
        }
    }
}
