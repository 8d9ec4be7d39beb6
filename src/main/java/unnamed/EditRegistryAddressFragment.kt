package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.data.CountryList
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundScreen
import st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationScreen
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.user.registrySmsState
import st.babyli.babylist.ui.view.ValidationEditText
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber

class EditRegistryAddressFragment : BaseAddressFormFragment(), TextWatcher, LifecycleListener {

    companion object {
        /**
         * Shows the military-address hint only when the trimmed city, upper-cased with
         * Locale.ROOT, is exactly APO, FPO or DPO. For example, " apo " becomes "APO" and shows
         * the hint, while "APO Box" does not. The hint is a ComposeView whose composition is
         * disposed when the view tree lifecycle is destroyed, so setting the content again on
         * later calls is allowed.
         */
        fun updateMilitaryAddressHint(binding: TextFieldBinding) {
            if (binding.cityInput.text.toString().trim()
                    .uppercase(Locale.ROOT) in listOf("APO", "FPO", "DPO")
            ) {
                binding.militaryAddressHint.visibility = View.VISIBLE
                binding.militaryAddressHint.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                binding.militaryAddressHint.setContent {
                    TextContainer(
                        BabyliTheme.dimens.spacing.xxs,
                        BabyliTheme.dimens.spacing.xs,
                    ) {
                        Text(
                            text = stringResource(R.string.military_hint),
                            style = BabyliTheme.typography.bodyXsmall.copy(BabyliTheme.colors.text.clear),
                        )
                    }
                }
            } else {
                binding.militaryAddressHint.visibility = View.GONE
            }
        }

        fun updatePoBoxHint(binding: TextFieldBinding) {
            val poBoxRegex = Regex(
                "^p(ost)?[ |\\.]*o(ffice)?[ |\\.]*(box)?[ 0-9]*[^[a-z ]]*",
            )
            val address = binding.address1Input.text?.toString()?.trim()?.lowercase(Locale.ROOT)
            if (address?.contains(poBoxRegex) == true) {
                binding.poBoxHint.visibility = View.VISIBLE
                binding.poBoxHint.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                binding.poBoxHint.setContent {
                    TextContainer(
                        BabyliTheme.dimens.spacing.xxs,
                        BabyliTheme.dimens.spacing.xs,
                    ) {
                        Text(
                            text = stringResource(R.string.po_box_hint),
                            style = BabyliTheme.typography.bodyXsmall.copy(BabyliTheme.colors.text.clear),
                        )
                    }
                }
            } else {
                binding.poBoxHint.visibility = View.GONE
            }
        }
    }

    /**
     * Set only in onCreateView and cleared in onDestroyView. Every method that touches views reads
     * it first and returns early, or does nothing, when it is null, so callbacks that arrive after
     * the view is gone are ignored.
     */
    var binding: TextFieldBinding? = null

    /**
     * Holds the country of the first system locale, set in onViewCreated. Autocomplete runs only
     * when this is "US" and the spinner shows "United States". A null locale country also disables
     * autocomplete.
     */
    var countryCode: String? = ""

    /**
     * Returned by isSubmitEnabled. refreshValidation recomputes it after each change, and submit
     * sets it back to true.
     */
    var submitEnabled = true

    /**
     * Tracks the current state of the SMS opt-in checkbox. updateSmsPreferences sends it to the
     * server and updateSmsVisibility uses it to show or hide the phone field.
     */
    @JvmField var smsSubscribed = false
    /**
     * Snapshot taken in onViewCreated. It is used only to fire the SMS-on tracking event when the
     * user turns SMS on from an initially off state.
     */
    var smsSubscribedInitial = false

    // Phone number shown in the SMS field
    var phoneNumber: String = ""

    // Phone number when the screen was opened
    var initialPhoneNumber: String = ""

    /**
     * Current enrollment, set by onOpen and onClose and collected by the Compose UI, so a change
     * redraws that UI. isBundledShippingChanged compares it with the initial snapshot below.
     */
    val bundledShippingEnrolled = MutableStateFlow(false)
    val bundledShippingEnrolledInitial = MutableStateFlow(false)

    /**
     * Screen location reported with bundled shipping tracking and passed to ArrivalDateScreen.
     */
    val analyticsScreen = AnalyticsEvents.EventLocation.SETTINGS_MINUS_SHIPPING_ADDRESS

    /**
     * Every lateinit dependency must be assigned before onViewCreated runs, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var registryRepo: ActiveRegistryRepository

    lateinit var userV3Repository: UserV3Repository

    lateinit var addressRepository: AddressCorrector

    lateinit var featureFlagsRepo: FeatureFlagsRepo

    /**
     * Created lazily on the first autocomplete query and reused for later queries while it stays
     * non-null, so consecutive keystrokes share one Places session.
     */
    var sessionToken: AutocompleteSessionToken? = null
    val placesClient: PlacesClient

    /**
     * Runs when the fragment is constructed, before it is attached, so it uses the application
     * instance rather than the fragment's context. Places is initialized only once per process,
     * but each fragment instance creates its own client.
     */
    init {
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(App.instance(), App.instance().getString(R.string.google_app_key))
        }
        placesClient = Places.createClient(App.instance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without attaching it to the container; the fragment framework
        // attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_edit_registry_address, container, false)
        // Id of the view that is looked up; reported when it is missing
        var id = R.id.po_box_hint
        // Each return@bind leaves only this run block, not onCreateView, so any missing view falls
        // through to throwMissingView. The block returns root only after every view has been
        // found.
        run bind@{
            val poBoxHint = ViewBindings.findChildViewById<ComposeView>(view, R.id.po_box_hint) ?: return@bind
            id = R.id.bundled_shipping_container
            val bundledShippingContainer =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.bundled_shipping_container) ?: return@bind
            id = R.id.private_address_checkbox
            val privateAddressCheckbox =
                ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.private_address_checkbox) ?: return@bind
            id = R.id.sms_opt_in_checkbox
            val smsOptInCheckbox =
                ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.sms_opt_in_checkbox) ?: return@bind
            id = R.id.military_address_hint
            val militaryAddressHint =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.military_address_hint) ?: return@bind
            id = R.id.form_container
            // Some lookups are not stored. They only check that the view exists, so a layout
            // without it fails here instead of later.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.form_container) ?: return@bind
            id = R.id.submit_container
            val submitContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.submit_container) ?: return@bind
            id = R.id.address1_top_divider
            val address1TopDivider = ViewBindings.findChildViewById<View>(view, R.id.address1_top_divider) ?: return@bind
            id = R.id.address1_divider
            val address1Divider = ViewBindings.findChildViewById<View>(view, R.id.address1_divider) ?: return@bind
            id = R.id.city_input
            val cityInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.city_input) ?: return@bind
            id = R.id.address1_input
            val address1Input = ViewBindings.findChildViewById<EditText>(view, R.id.address1_input) ?: return@bind
            id = R.id.address2_input
            val address2Input =
                ViewBindings.findChildViewById<ValidationEditText>(view, R.id.address2_input) ?: return@bind
            id = R.id.name_input
            val nameInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.name_input) ?: return@bind
            id = R.id.phone_input
            val phoneInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.phone_input) ?: return@bind
            id = R.id.state_input
            val stateInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.state_input) ?: return@bind
            id = R.id.zip_input
            val zipInput = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.zip_input) ?: return@bind
            id = R.id.address_icon
            ViewBindings.findChildViewById<ImageView>(view, R.id.address_icon) ?: return@bind
            id = R.id.address_details_layout
            val addressDetailsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.address_details_layout) ?: return@bind
            id = R.id.suggestions_layout
            val suggestionsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.suggestions_layout) ?: return@bind
            id = R.id.private_address_note
            val privateAddressNote =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.private_address_note) ?: return@bind
            id = R.id.address_title
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.address_title) ?: return@bind
            id = R.id.address_subtitle
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.address_subtitle) ?: return@bind
            id = R.id.country_spinner
            val countrySpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.country_spinner) ?: return@bind
            id = R.id.sms_phone_layout
            val smsPhoneLayout =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.sms_phone_layout) ?: return@bind
            id = R.id.private_address_title
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.private_address_title) ?: return@bind
            id = R.id.sms_title
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sms_title) ?: return@bind
            id = R.id.missing_required_hint
            val missingRequiredHint =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.missing_required_hint) ?: return@bind
            id = R.id.address1_error
            val address1Error =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.address1_error) ?: return@bind
            id = R.id.sms_disclaimer
            val smsDisclaimer =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sms_disclaimer) ?: return@bind
            id = R.id.sms_phone_input
            val smsPhoneInput =
                ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.sms_phone_input) ?: return@bind
            id = R.id.sms_header
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sms_header) ?: return@bind

            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            val root = view as ScrollView
            binding = TextFieldBinding(
                root,
                poBoxHint,
                bundledShippingContainer,
                privateAddressCheckbox,
                smsOptInCheckbox,
                militaryAddressHint,
                submitContainer,
                address1TopDivider,
                address1Divider,
                cityInput,
                address1Input,
                address2Input,
                nameInput,
                phoneInput,
                stateInput,
                zipInput,
                addressDetailsLayout,
                suggestionsLayout,
                privateAddressNote,
                countrySpinner,
                smsPhoneLayout,
                missingRequiredHint,
                address1Error,
                smsDisclaimer,
                smsPhoneInput,
            )
            return root
        }
        // If throwMissingView returns instead of throwing, onCreateView returns null and the
        // fragment gets no view.
        ViewBindingErrors.throwMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be garbage-collected, and makes
        // the null checks elsewhere stop late callbacks.
        binding = null
    }

    override fun isSubmitEnabled(): Boolean {
        return submitEnabled
    }

    /**
     * Only onTextChanged does any work; the other two TextWatcher methods do nothing.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The same watcher is shared by two fields, so the branch is chosen by which field has
        // focus. Changes made while neither field is focused, such as programmatic setText calls,
        // are ignored.
        val binding = binding ?: return
        when {
            binding.smsPhoneInput.hasFocus() -> refreshValidation()
            binding.address1Input.hasFocus() -> {
                if (s.isNullOrEmpty()) {
                    toggleSuggestions(false)
                } else {
                    val country = binding.countrySpinner.selectedItem?.toString() ?: ""
                    // Both the spinner label and the device locale must point to the US. For
                    // example, with "United States" selected on a device whose locale country is
                    // "CA", no request is sent and suggestions stay hidden.
                    if (country == "United States" && countryCode == "US") {
                        toggleSuggestions(true)
                        val currentBinding = this.binding
                        if (currentBinding != null) {
                            val query = currentBinding.address1Input.text?.toString()
                            if (!query.isNullOrEmpty()) {
                                if (sessionToken == null) {
                                    sessionToken = AutocompleteSessionToken.newInstance()
                                }
                                Timber.d("Google Places token is $sessionToken")
                                // Limits predictions to US addresses and attaches the session
                                // token, so the request is grouped into the same Places session.
                                val request = FindAutocompletePredictionsRequest.builder()
                                    .setCountries(listOf("US"))
                                    .setTypesFilter(listOf("address"))
                                    .setSessionToken(sessionToken)
                                    .setQuery(query)
                                    .build()
                                // The handler gets the binding, the fragment and the query that
                                // produced the request. The result can therefore be tied to the
                                // text it was made for, even if the user has typed more since.
                                placesClient.findAutocompletePredictions(request)
                                    .addOnSuccessListener(AutocompleteResultHandler(currentBinding, this, query)::invoke)
                                    .addOnFailureListener(AutocompleteFailureListener())
                            } else {
                                baseActivity.hideKeyboard(null)
                                toggleSuggestions(false)
                            }
                        }
                    } else {
                        toggleSuggestions(false)
                    }
                }
                refreshValidation()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val locales = Resources.getSystem().configuration.locales

        // Reads the system locale rather than the app's resources, so the device language setting
        // controls whether autocomplete is offered.
        countryCode = locales.get(0)?.country

        val binding = binding ?: return
        val phoneEditText = binding.phoneInput
        val zipEditText = binding.zipInput
        val stateEditText = binding.stateInput
        val cityEditText = binding.cityInput
        val address2EditText = binding.address2Input
        val nameEditText = binding.nameInput
        val privateAddressCheckbox = binding.privateAddressCheckbox
        val bundledShippingComposeContainer = binding.bundledShippingContainer

        // If there is no active registry, the form stays empty and no listeners are attached, so
        // validation and submission never run.
        registryRepo.getRegistry2()?.let { registry ->
            val address = registry.address
            val fullName = userV3Repository.getUser()?.getFullName() ?: ""
            // A blank saved name falls back to the user's full name, or to an empty string when
            // there is no user.
            nameEditText.setText(
                if (!address.name.isBlank()) address.name else fullName,
            )
            val addressEditText = binding.address1Input
            addressEditText.setText(address.address1)
            address2EditText.setText(address.address2)
            cityEditText.setText(address.city)
            stateEditText.setText(address.state)
            zipEditText.setText(address.zip)
            phoneEditText.setText(address.phone)
            nameEditText.setup(
                Validator(baseActivity, Validator.ValidationType.NAME, getString(R.string.input_validator_not_blank_chars)),
                getString(R.string.address_name_hint),
                null,
                getString(R.string.address_name_required_error),
                null,
                true,
                NameTextChangeListener(this),
            )
            // The IME actions chain focus from field to field; each action object receives the
            // binding so it can reach the next field.
            nameEditText.setImeAction(EditorInfo.IME_ACTION_NEXT, null, NameImeAction(binding))
            address2EditText.setup(
                null,
                getString(R.string.address_2_placeholder),
                getString(R.string.address_2),
                getString(R.string.address_2_help_text),
                null,
                false,
                Address2TextChangeListener(this),
            )
            cityEditText.setup(
                null,
                getString(R.string.address_city),
                null,
                getString(R.string.address_city_invalid),
                null,
                true,
                CityTextChangeListener(this),
            )
            cityEditText.setSingleLine(true)
            cityEditText.setImeAction(EditorInfo.IME_ACTION_NEXT, null, CityImeAction(binding))
            stateEditText.setup(
                null,
                getString(R.string.address_state),
                null,
                getString(R.string.address_state_invalid),
                null,
                true,
                StateTextChangeListener(this),
            )
            stateEditText.setSingleLine(true)
            stateEditText.setImeAction(EditorInfo.IME_ACTION_NEXT, null, StateImeAction(binding))
            zipEditText.setup(
                null,
                getString(R.string.address_us_zip),
                null,
                getString(R.string.address_us_zip_error),
                null,
                true,
                ZipTextChangeListener(this),
            )
            zipEditText.setSingleLine(true)
            zipEditText.setImeAction(EditorInfo.IME_ACTION_NEXT, null, ZipImeAction(binding))
            phoneEditText.setup(
                null,
                getString(R.string.address_phone_hint),
                getString(R.string.address_phone_help_text),
                null,
                null,
                false,
                PhoneTextChangeListener(this),
            )
            phoneEditText.setSingleLine(true)
            phoneEditText.editText.inputType = InputType.TYPE_CLASS_PHONE
            phoneEditText.setImeAction(EditorInfo.IME_ACTION_NEXT, null, PhoneImeAction(this, binding))
            // The watcher is added after the text has been filled in, so the initial setText does
            // not start autocomplete or validation.
            addressEditText.addTextChangedListener(this)
            addressEditText.onFocusChangeListener = AddressFocusListener(this)
            addressEditText.setOnEditorActionListener(AddressEditorActionListener(this, binding))
            binding.submitContainer.setOnClickListener(SubmitClickListener(this, binding))

            // Both hints are evaluated once against the pre-filled values, so a saved military or
            // PO box address shows its hint as soon as the screen opens.
            updateMilitaryAddressHint(binding)
            updatePoBoxHint(binding)

            // checkbox and click behavior
            privateAddressCheckbox.isChecked = registry.privateAddress
            // The note below the private checkbox mirrors the saved private flag when the screen
            // opens.
            if (registry.privateAddress) {
                binding.privateAddressNote.visibility = View.VISIBLE
            } else {
                binding.privateAddressNote.visibility = View.GONE
            }

            var privateAddressPrefix = getString(R.string.address_private_footer_link_prefix) + " "
            if (registry.privateAddress) {
                privateAddressPrefix = getString(R.string.private_address_note) + " "
            }
            val privateAddressLink = getString(R.string.address_private_footer_link)
            val privateAddressFooter = privateAddressPrefix + privateAddressLink

            val spannable = SpannableString(privateAddressFooter)
            val clickable = requireContext().getColor(R.color.primary_1_100)
            spannable.setSpan(
                ForegroundColorSpan(clickable),
                privateAddressPrefix.length,
                (privateAddressPrefix + privateAddressLink).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            privateAddressCheckbox.setOnCheckedChangeListener(
                PrivateAddressCheckedListener(
                    this,
                    binding,
                ),
            )

            // The spinner is filled and set to the saved country before the selection listener is
            // attached, so this setup call does not go through the listener.
            setupCountrySpinner(address.country)
            binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Every selection, including one back to the saved country, updates the zip
                    // and state titles. Only a country different from the saved one also marks the
                    // form dirty.
                    val country = binding.countrySpinner.selectedItem.toString()

                    updateFieldTitles(country)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }
            }

            // Wishlists skip bundled shipping entirely, so both enrollment flows stay false and
            // isBundledShippingChanged stays false.
            val isWishlist = registryRepo.getRegistry2()?.isWishlist() ?: false
            if (!isWishlist) {
                bundledShippingEnrolled.value =
                    registryRepo.getRegistry2()?.bundledShippingSettings?.isEnrolled() ?: false
                // The snapshot is taken right after the current value is loaded, so the comparison
                // starts out unchanged.
                bundledShippingEnrolledInitial.value = bundledShippingEnrolled.value

                EventTracker.runTracking(
                    BundledShippingViewTracking(
                        eventTracker,
                        analyticsScreen,
                    ),
                )

                // With the wind-down flag on, only users who are already enrolled see the section,
                // so they can still turn it off.
                if (featureFlagsRepo.isFeatureEnabled(FeatureFlag.CommerceBundledShippingWindDown) &&
                    !bundledShippingEnrolled.value
                ) {
                    // Hide bundled shipping when the feature is enabled and user is not enrolled
                    bundledShippingComposeContainer.visibility = View.GONE
                } else {
                    // Show bundled shipping with compose interop components
                    bundledShippingComposeContainer.visibility = View.VISIBLE
                    bundledShippingComposeContainer.visibility = View.VISIBLE
                    // Disposing on view tree lifecycle destruction ties the composition to the
                    // fragment's view rather than to the fragment itself.
                    bundledShippingComposeContainer.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                    )
                    bundledShippingComposeContainer.setContent {
                        // Collecting the flow as state makes the Compose UI redraw when onOpen or
                        // onClose changes enrollment.
                        val enrolled by bundledShippingEnrolled.collectAsState()
                        BundledShippingPreferencesEditAddressUi(
                            enrolled,
                            featureFlagsRepo.isFeatureEnabled(FeatureFlag.CommerceBundledShippingWindDown),
                            { if (it) onOpen() else onClose() },
                            { navigateTo(ArrivalDateScreen(analyticsScreen)) },
                        )
                    }
                }
            }

            // Get initial SMS state from user API
            val user = userV3Repository.getUser()
            // Both SUBSCRIBED and PENDING count as opted in. refreshValidation and
            // updateSmsPreferences use the same rule, so the three places agree on what "initially
            // subscribed" means.
            val registerSmsState = user?.registrySmsState
            smsSubscribed =
                registerSmsState == ApiUserV3.SMSSubscriptionState.SUBSCRIBED ||
                registerSmsState == ApiUserV3.SMSSubscriptionState.PENDING
            smsSubscribedInitial = smsSubscribed

            // Prefer the user's phone number, fall back to the registry address phone
            val registryPhone = registryRepo.getRegistry2()?.address?.phone ?: ""
            // The registry phone is used only when the user or the user's phone number is null. An
            // empty user phone is kept as an empty string.
            phoneNumber = user?.phoneNumber ?: registryPhone
            // This snapshot is compared against the SMS phone field to detect phone changes, both
            // in validation and when saving.
            initialPhoneNumber = phoneNumber

            // SMS opt-in checkbox:
            val smsOptInCheckbox = binding.smsOptInCheckbox
            val smsDisclaimer = binding.smsDisclaimer
            val registerPhoneEditText = binding.smsPhoneInput

            // Ensure SMS opt-in checkbox is shown
            smsOptInCheckbox.visibility = View.VISIBLE

            // Set registry type specific text for SMS checkbox
            val isRegistryTypeViaWishlist = registryRepo.getRegistry2()?.isWishlist() ?: false
            // A wishlist registry gets the preprint wording; any other registry gets the postprint
            // wording.
            val smsOptInTextResource = if (isRegistryTypeViaWishlist) {
                R.string.address_sms_opt_in_hint_preprint
            } else {
                R.string.address_sms_opt_in_hint_postprint
            }
            smsOptInCheckbox.text = getString(smsOptInTextResource)

            smsOptInCheckbox.isChecked = smsSubscribed
            // The text is filled in before the filter and watcher are added. The initial value
            // therefore skips the filter and does not call refreshValidation.
            registerPhoneEditText.setText(phoneNumber)
            registerPhoneEditText.filters = arrayOf<InputFilter>(PhoneInputFilter())
            registerPhoneEditText.addTextChangedListener(this)

            // LinkMovementMethod is needed for clickable spans in a TextView to respond to taps.
            smsDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            val currentText = smsDisclaimer.text
            if (currentText is Spannable) {
                // getSpans returns an array that is not affected by the changes below, so spans
                // can be removed and replaced while looping over it.
                val spans = currentText.getSpans(
                    0,
                    currentText.length,
                    URLSpan::class.java,
                )
                for (span in spans) {
                    val start = currentText.getSpanStart(span)
                    val end = currentText.getSpanEnd(span)
                    // The original span is removed before its replacement is added, so each link
                    // range ends up with a single click handler.
                    currentText.removeSpan(span)

                    // Replace the URL span with the app's own clickable span
                    val customSpan = UrlClickSpan(span.url)

                    // Only re-apply the span when it lies within the text
                    if (start < currentText.length && end <= currentText.length) {
                        // The replacement covers the same start and end as the removed span.
                        currentText.setSpan(
                            customSpan,
                            start,
                            end,
                            0,
                        )
                    }
                }
            }
            smsOptInCheckbox.setOnCheckedChangeListener(
                SmsCheckedListener(
                    this,
                    binding,
                ),
            )

            // Sets the initial visibility of the phone field and disclaimer from the loaded opt-in
            // state.
            updateSmsVisibility(binding)

            // The opt-off event fires once per view creation, only when the user starts out not
            // subscribed.
            if (!smsSubscribed) {
                EventTracker.runTracking(
                    DeferredSmsOffEvent(
                        eventTracker,
                        AnalyticsEvents.EventLocation.SETTINGS_MINUS_SHIPPING_ADDRESS,
                    ),
                )
            }
        }
    }

    /**
     * The country must match one of CountryList's labels exactly for the spinner to select it. The
     * titles are updated from the passed country even if the spinner did not find it.
     */
    fun setupCountrySpinner(country: String) {
        binding?.let { binding ->
            val countrySpinner = binding.countrySpinner
            val countryAdapter =
                ArrayAdapter(baseActivity, android.R.layout.simple_spinner_item, CountryList().countries.map { it.label })

            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            countrySpinner.adapter = countryAdapter
            // getPosition finds the adapter item equal to the given label.
            countrySpinner.setSelection(countryAdapter.getPosition(country))

            updateFieldTitles(country)
        }
    }

    /**
     * Sets the zip and state titles for the given country, and treats any country other than the
     * saved one as a pending change.
     */
    fun updateFieldTitles(country: String) {
        binding?.let { binding ->
            val zipEditText = binding.zipInput
            val stateEditText = binding.stateInput

            // The matches are exact label comparisons, so any label other than "United States" or
            // "Canada" gets the generic titles.
            if (country == "United States") {
                zipEditText.setTitle(getString(R.string.address_us_zip))
                stateEditText.setTitle(getString(R.string.address_state))
            } else if (country == "Canada") {
                zipEditText.setTitle(getString(R.string.address_ca_zip))
                stateEditText.setTitle(getString(R.string.address_ca_state))
            } else {
                zipEditText.setTitle(getString(R.string.address_country_zip))
                stateEditText.setTitle(getString(R.string.address_country_state))
            }

            // For example, with a saved country of "United States" and a selection of "Canada",
            // the save state turns on and validation runs. With no active registry, the saved
            // country is null, so every call marks the form as changed.
            if (country != registryRepo.getRegistry2()?.address?.country) {
                updateSaveState(true)
                refreshValidation()
            }
        }
    }

    fun toggleSuggestions(showSuggestions: Boolean) {
        binding?.let { binding ->
            val nameEditText = binding.nameInput
            val addressDetailsLayout = binding.addressDetailsLayout

            if (showSuggestions) {
                addressDetailsLayout.visibility = View.GONE
                nameEditText.visibility = View.GONE
            } else {
                addressDetailsLayout.visibility = View.VISIBLE
                nameEditText.visibility = View.VISIBLE

                // Clear query suggestions
                binding.suggestionsLayout.removeAllViews()
                validateAddressLine1()
            }
        }
    }

    /**
     * shouldSyncRegistry is the return value of syncRegistry. It is true only when bundled
     * shipping changed and the user ended up not enrolled, and it picks the "return with result"
     * exit path.
     */
    suspend fun submitAddress(shouldSyncRegistry: Boolean) {
        val binding = binding ?: return
        registryRepo.getRegistry2() ?: return

        val addressToSubmit = Address(
            address1 = binding.address1Input.text?.toString()?.trim() ?: "",
            address2 = binding.address2Input.text.toString().trim(),
            city = binding.cityInput.text.toString().trim(),
            country = binding.countrySpinner.selectedItem?.toString() ?: "",
            name = binding.nameInput.text.toString().trim(),
            phone = binding.phoneInput.text.toString().trim(),
            state = binding.stateInput.text.toString().trim(),
            zip = binding.zipInput.text.toString().trim(),
        )

        // The private flag comes from the checkbox at the moment of saving. The correction result
        // decides whether the user leaves the screen or goes to a verification screen.
        addressRepository.correctAddress(
            addressToSubmit,
            binding.privateAddressCheckbox.isChecked,
            false,
        ).onSuccess { correctionResult ->
            baseActivity.hideLoading()

            when (correctionResult) {
                is AddressCorrector.AddressCorrectionResult.Updated -> {
                    // The activity result extra and the snackbar nudge tell the previous screen
                    // that shipping changed. The other path only shows a toast and goes back.
                    if (shouldSyncRegistry) {
                        requireActivity().apply {
                            val intent = Intent()
                            intent.putExtra("arg_shipping_updated_result", true)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        navigateBackWithResult(
                            NudgeEvent.ShowShippingUpdatedSnackbar,
                        )
                    } else {
                        Toast.makeText(
                            baseActivity,
                            getString(R.string.address_updated),
                            Toast.LENGTH_LONG,
                        ).show()
                        onBackPressed()
                    }
                    eventTracker.trackNavClick(
                        screenLocation,
                        NavItem.Address,
                    )
                }

                is AddressCorrector.AddressCorrectionResult.Recommended -> {
                    val screen = AddressVerificationScreen(
                        screenLocation,
                        correctionResult.originalAddress,
                        correctionResult.recommendedAddress,
                        correctionResult.fieldErrors,
                        true,
                    )
                    // Focus is cleared before navigating so that a focused field does not keep the
                    // keyboard or focus state on the next screen.
                    baseActivity.currentFocus?.clearFocus()
                    sendNavigation(BaseNavFragment.NavAction.NavigateToResult(screen))
                }

                is AddressCorrector.AddressCorrectionResult.Unrecognized -> {
                    val screen = AddressNotFoundScreen(
                        screenLocation,
                        correctionResult.originalAddress,
                        correctionResult.fieldErrors,
                        true,
                    )
                    baseActivity.currentFocus?.clearFocus()
                    sendNavigation(BaseNavFragment.NavAction.NavigateToResult(screen))
                }
            }
        }.onFailure {
            // Failures are passed to the shared API error handler. The user stays on the screen
            // with the form filled in.
            baseActivity.hideLoading()
            ApiErrorUtils.handleError(it)
        }
    }

    /**
     * Returns true only when enrollment differs from the value loaded in onViewCreated. Toggling
     * on and then off again returns false.
     */
    fun isBundledShippingChanged(): Boolean {
        val initialEnrollmentStatus = bundledShippingEnrolledInitial.value
        val currentEnrollmentStatus = bundledShippingEnrolled.value

        return initialEnrollmentStatus != currentEnrollmentStatus
    }

    /**
     * Updates registry visibility only when bundled shipping changed. It returns true only when
     * enrollment was turned off. For example, initial true and current false gives changed,
     * enrolled false, and a return of true. Initial false and current true returns false.
     */
    suspend fun syncRegistry(): Boolean {
        // Only update the registry when bundled shipping was changed
        if (!isBundledShippingChanged()) return false

        val enrolled = bundledShippingEnrolled.value
        val updatePrivate = !enrolled

        // The tracking event fires only on success. The return value does not depend on whether
        // the update succeeded.
        registryRepo.updateVisibility(enrolled).onSuccess {
            EventTracker.runTracking(
                BundledShippingTracking(
                    eventTracker,
                    enrolled,
                    analyticsScreen,
                ),
            )
        }

        return updatePrivate
    }

    suspend fun updateSmsPreferences(binding: TextFieldBinding) {
        // The initial state is read from the repository's user at save time rather than from
        // smsSubscribedInitial. The comparison therefore uses whatever user the repository holds
        // now.
        val initialSmsState = userV3Repository.getUser()?.registrySmsState
        val subscribedInitially =
            initialSmsState == ApiUserV3.SMSSubscriptionState.SUBSCRIBED ||
            initialSmsState == ApiUserV3.SMSSubscriptionState.PENDING
        val optInStatusChanged = subscribedInitially != smsSubscribed

        val smsPhoneNumber = binding.smsPhoneInput.text.toString()
        val phoneChanged = smsPhoneNumber != initialPhoneNumber

        // Makes no request when neither the opt-in state nor the SMS phone changed.
        if (!optInStatusChanged && !phoneChanged) return

        val communicationPreferencesUpdate =
            UpdateUserRequest.CommunicationPreferencesUpdate(smsSubscribed)

        // Convert phone number to E164 format only if not empty
        val phoneE164 = if (smsPhoneNumber.isNotEmpty()) {
            PhoneFormatter.toE164(smsPhoneNumber)
        } else {
            ""
        }

        // Tracks only an off-to-on change relative to the state when the screen opened. Turning
        // SMS off sends no event here.
        if (smsSubscribed && !smsSubscribedInitial) {
            EventTracker.runTracking(
                TrackSmsOnEvent(
                    eventTracker,
                    AnalyticsEvents.EventLocation.SETTINGS_MINUS_SHIPPING_ADDRESS,
                ),
            )
        }

        // A failure is only logged. submit still goes on to save the address afterwards.
        userV3Repository.updateCommunicationPreferences(
            phone = phoneE164,
            communicationPreferences = communicationPreferencesUpdate,
        ).onFailure { throwable ->
            Timber.e(
                throwable,
                "Failed to update SMS preferences",
            )
        }
    }

    fun validateAddressLine1(): Boolean {
        val address = binding?.address1Input?.text?.trim()
        return if (!address.isNullOrEmpty()) {
            binding?.address1Error?.visibility = View.INVISIBLE
            binding?.address1Divider?.setBackgroundColor(
                requireContext().getColor(R.color.background_light),
            )
            true
        } else {
            binding?.address1Error?.text = getString(R.string.address_1_error)
            binding?.address1Error?.visibility = View.VISIBLE
            binding?.address1Divider?.setBackgroundColor(
                requireContext().getColor(R.color.error_1),
            )
            false
        }
    }

    /**
     * True after any refreshValidation, and cleared by a successful submit start or by
     * onSubmitCancelled.
     */
    override fun hasPendingChanges(): Boolean = hasPendingSave

    override fun submit() {
        val binding = binding ?: return

        val smsPhone = binding.smsPhoneInput.text.toString()
        // When subscribed, the phone must be non-empty and valid. When not subscribed, it may be
        // empty or must be valid. For example, subscribed with "" fails, while unsubscribed with
        // "" passes.
        val phoneValid = if (smsSubscribed) {
            smsPhone.isNotEmpty() && PhoneFormatter.isValid(smsPhone)
        } else {
            smsPhone.isEmpty() || PhoneFormatter.isValid(smsPhone)
        }

        if (!phoneValid) {
            binding.smsPhoneLayout.error = getString(R.string.address_phone_invalid)
            // An invalid phone stops the submit before hasPendingSave is cleared, so the screen
            // still reports pending changes.
            return
        }

        hasPendingSave = false
        submitEnabled = true
        baseActivity.hideKeyboard(null)
        baseActivity.showLoading(false)

        // The three steps run one after another inside one coroutine on the fragment's
        // lifecycleScope, so they are cancelled if the fragment is destroyed. The binding captured
        // here is the one that existed when submit was called.
        lifecycleScope.launch {
            val shouldSyncRegistry = syncRegistry()
            updateSmsPreferences(binding)
            submitAddress(shouldSyncRegistry)
        }
    }

    /**
     * Called by the bundled shipping UI. Changing the flow redraws the Compose section, and
     * revalidation lets a change made only to enrollment enable saving.
     */
    override fun onOpen() {
        // Opening treats bundled shipping as enrolled.
        bundledShippingEnrolled.value = true
        refreshValidation()
    }

    override fun onClose() {
        bundledShippingEnrolled.value = false
        refreshValidation()
    }

    /**
     * Clears the pending flag so that backing out after a cancelled save does not prompt again.
     */
    override fun onSubmitCancelled() {
        hasPendingSave = false
    }

    var hasPendingSave = false

    /**
     * Nothing needs to happen when the screen is hidden.
     */
    override fun onHidden() = Unit

    /**
     * Recomputes submitEnabled in two passes. The first pass checks that the form is complete. The
     * second allows saving anyway if some other setting changed, and finally requires a valid SMS
     * phone. It always marks hasPendingSave.
     */
    override fun refreshValidation() {
        val binding = binding ?: return
        hasPendingSave = true
        val missingRequiredHint = binding.missingRequiredHint
        updateMilitaryAddressHint(binding)
        updatePoBoxHint(binding)

        // The name field must be free of errors before address line 1 is checked
        if (!binding.nameInput.hasError() && validateAddressLine1()) {
            val isCityBlank = binding.cityInput.text.toString().trim().isEmpty()
            // State and zip lengths count untrimmed text. For example, "CA" passes the state check
            // and "9410" fails the zip check, but the zip only matters when the United States is
            // selected.
            val isStateInvalid = binding.stateInput.text.length < 2
            val isZipInvalid = binding.zipInput.text.length < 5

            // Do not block if invalid when not required
            val isZipRequired = binding.countrySpinner.selectedItem?.toString() == "United States"

            // For the United States, city "Austin", state "TX" and zip "787" fail on the zip, show
            // the hint and disable submit. The same values with Canada selected pass.
            if (!isCityBlank && !isStateInvalid && !(isZipInvalid && isZipRequired)) {
                missingRequiredHint.visibility = View.GONE
                submitEnabled = true
            } else {
                missingRequiredHint.visibility = View.VISIBLE
                submitEnabled = false
            }
        } else {
            // In this branch the missing-required hint keeps whatever visibility it had before.
            submitEnabled = false
        }

        val privatePref = registryRepo.getRegistry2()?.privateAddress
        // With no active registry, the private flag counts as changed.
        val privateAddressUnchanged = privatePref != null && binding.privateAddressCheckbox.isChecked == privatePref

        val initialSmsPreference = userV3Repository.getUser()?.registrySmsState
        val smsStatusUnchanged = (
            initialSmsPreference == ApiUserV3.SMSSubscriptionState.SUBSCRIBED ||
                initialSmsPreference == ApiUserV3.SMSSubscriptionState.PENDING
            ) == smsSubscribed

        val currentPhone = binding.smsPhoneInput.text.toString()
        val phoneUnchanged = currentPhone == initialPhoneNumber

        val smsPhoneValid = if (smsSubscribed) {
            currentPhone.isNotEmpty() && PhoneFormatter.isValid(currentPhone)
        } else {
            currentPhone.isEmpty() || PhoneFormatter.isValid(currentPhone)
        }

        // The error shows only when the user is subscribed, the phone is non-empty and the phone
        // is invalid. An empty subscribed phone shows no error here, but it still makes
        // smsPhoneValid false, and submit reports that case.
        binding.smsPhoneLayout.error = if (smsPhoneValid || !smsSubscribed || currentPhone.isEmpty()) {
            null
        } else {
            getString(R.string.address_phone_invalid)
        }

        // Counts as "nothing changed" only when the form check failed and every other setting
        // matches its initial value. So a change to the private flag, bundled shipping, SMS state
        // or phone can enable saving even while the form check fails.
        val nothingChanged =
            !submitEnabled &&
            privateAddressUnchanged &&
            !isBundledShippingChanged() &&
            smsStatusUnchanged &&
            phoneUnchanged

        // For example, with a complete form and an invalid subscribed phone, the form check gives
        // true and nothingChanged is false, but the result is still false because the phone is
        // invalid.
        submitEnabled = !nothingChanged && smsPhoneValid

        if (submitEnabled) updateSaveState(true) else updateSaveState(false)
    }

    /**
     * The phone field and its disclaimer appear only while SMS is opted in, so an unsubscribed
     * user never sees the phone input.
     */
    fun updateSmsVisibility(binding: TextFieldBinding) {
        binding.smsPhoneLayout.visibility = if (smsSubscribed) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.smsDisclaimer.visibility = if (smsSubscribed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
