/*
 * Builds the account-creation step of onboarding. It binds the inflated layout into a
 * CreateAccountBinding and wires name, email and password validation that decides whether the
 * submit button is enabled. On submit it combines the entered fields with the answers held by the
 * host OnboardingActivity into a CreateAccountFormData and dispatches it to SignUpViewModel.
 * Results come back through the view model's effects channel, which may prefill the form from a
 * Google credential, open the account-exists dialog, show errors or move on to
 * SignUpCompleteFragment. The view model's state flow drives the activity's loading indicator. The
 * binding exists only between onCreateView and onDestroyView, so each callback re-reads it and
 * stops when it is null.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.CreateAccountFormData
import st.babyli.babylist.ui.view.ValidationEditText
import st.babyli.babylist.utility.EventTracker
import unnamed.AccountExistsDialogFragment
import unnamed.ApiErrorUtils
import unnamed.ComponentFragment
import unnamed.CreateAccountBinding
import unnamed.DeeplinkNavigator
import unnamed.GoogleCredentialHelper
import unnamed.NonBlankStrings
import unnamed.SignUpCompleteFragment
import unnamed.UrlClickSpan
import unnamed.Validator
import unnamed.ViewBindingUtils

class CreateAccountFragment :
    ComponentFragment() {

    /**
     * Scoped to this fragment, it supplies the stored Google credential read by getCredential and
     * the effect and state streams observed in onViewCreated.
     */
    val viewModel by viewModels<SignUpViewModel>()
    /**
     * Assigned in onViewCreated by casting the host activity, so submitForm and the observers
     * depend on that having run; a host of another type throws ClassCastException there.
     */
    private lateinit var onboardingActivity: OnboardingActivity
    /**
     * Mirrors the password field's text for the Compose toggle icon; it is updated only from the
     * password field's change callback.
     */
    private val inputText: MutableState<String> = mutableStateOf("")
    /**
     * Flipped by the Compose icon's callback; nothing in this fragment applies it to the password
     * field itself.
     */
    private val passwordVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set by onCreateView once every required view is found and cleared in onDestroyView, so null
     * marks a view that is gone.
     */
    private var binding: CreateAccountBinding? = null

    @Inject lateinit var activityNavigator: DeeplinkNavigator

    @Inject lateinit var accountSession: GoogleCredentialHelper

    @Inject lateinit var utility: EventTracker

    /**
     * The form is built in one of two ways. With a Google credential, the email and ID token come
     * from it, and a password is added only if the password field is visible. Without one, the
     * email and password come from the fields. In both cases the full name is split into a first
     * and a last name.
     */
    private fun submitForm() {
        val binding = binding ?: return // Binding is null means fragment is destroying

        val formData = CreateAccountFormData()
        val credential = getCredential()
        if (credential != null) {
            val fullName = binding.nameInput.text
            val firstName = NonBlankStrings.extractFirstName(fullName)
            val lastName = NonBlankStrings.extractLastName(fullName)
            formData.email = credential.email
            formData.firstName = (firstName)
            formData.lastName = (lastName)
            // The SSO branch for a new account hides this field, so in that case no password is
            // sent.
            if (binding.passwordInput.visibility == View.VISIBLE) {
                formData.password = (binding.passwordInput.text)
            }
            formData.credential = credential.idToken
        } else {
            val fullName = binding.nameInput.text
            val firstName = NonBlankStrings.extractFirstName(fullName)
            val lastName = NonBlankStrings.extractLastName(fullName)
            formData.email = (binding.emailInput.text)
            formData.firstName = (firstName)
            formData.lastName = (lastName)
            formData.password = (binding.passwordInput.text)
        }
        // Each onboarding answer becomes a fixed string sent with the form, and an unanswered
        // (null) choice becomes an empty string.
        formData.roadAhead = (when (onboardingActivity.journeyType) {
            OnboardingActivity.JourneyType.Adoption -> "adoption"
            OnboardingActivity.JourneyType.Trying -> "stillTrying"
            OnboardingActivity.JourneyType.Pregnancy -> "pregnancy"
            OnboardingActivity.JourneyType.Surrogacy -> "surrogacy"
            null -> ""
        })
        formData.sentiment = (when (onboardingActivity.sentiment) {
            OnboardingActivity.Sentiment.Excited -> "excited"
            OnboardingActivity.Sentiment.Exploring -> "exploring"
            // The Overwhelmed choice is sent as chore rather than under its own name.
            OnboardingActivity.Sentiment.Overwhelmed -> "chore"
            null -> ""
        })
        formData.arrivalAge = (when (onboardingActivity.arrivalAge) {
            OnboardingActivity.ArrivalAge.ZERO_TO_THREE -> "0-3 Months"
            OnboardingActivity.ArrivalAge.THREE_TO_SIX -> "3-6 Months"
            OnboardingActivity.ArrivalAge.SIX_TO_TWELVE -> "6-12 Months"
            OnboardingActivity.ArrivalAge.ONE_YEAR_PLUS -> "1 Year+"
            OnboardingActivity.ArrivalAge.NOT_SURE -> "Not sure"
            null -> ""
        })
        formData.isMultipleBabies = onboardingActivity.multipleBabies
        // No selected date gives an empty string; otherwise the date's toString form is sent.
        formData.arrivalDate = onboardingActivity.selectedDate?.toString() ?: ""
        formData.planningStage = onboardingActivity.planningStage()
        // An unanswered first-time-parent question is sent as false.
        formData.isFirstTimeParent = onboardingActivity.firstTimeParent ?: false

        // The result is not returned here; it arrives later through the effects observer set up in
        // onViewCreated.
        viewModel.dispatch(SignUpViewModel.SignUpAction.SignUp(formData))

        onboardingActivity.hideKeyboard(null)
        // Loading is shown right away, and the state observer hides it once an emitted state has
        // isLoading false.
        onboardingActivity.showLoading(false)
    }

    /**
     * Reads the view model's current state synchronously, so the result is non-null only once that
     * state holds a Google credential.
     */
    fun getCredential(): GoogleCredentialHelper.CredentialData? {
        return viewModel.state.value.googleCredential
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up one at a time, and id tracks the current lookup so the exception
        // after the block can name a missing view. For example, if edit_text_name is absent, the
        // block returns at that lookup with id still set to edit_text_name.
        val view = inflater.inflate(R.layout.fragment_create_account, container, false)
        // Id of the view being looked up; reported when that view is missing from the layout
        var id = R.id.button_secondary
        run lookup@{
            val secondaryButton = ViewBindingUtils.findChildViewById(view, id) as AppCompatButton? ?: return@lookup
            id = R.id.button_submit
            val submitButton = ViewBindingUtils.findChildViewById(view, id) as AppCompatButton? ?: return@lookup
            id = R.id.edit_text_email
            val emailInput = ViewBindingUtils.findChildViewById(view, id) as ValidationEditText? ?: return@lookup
            id = R.id.edit_text_name
            val nameInput = ViewBindingUtils.findChildViewById(view, id) as ValidationEditText? ?: return@lookup
            id = R.id.edit_text_password
            val passwordInput = ViewBindingUtils.findChildViewById(view, id) as ValidationEditText? ?: return@lookup
            id = R.id.image_divider
            val dividerImage = ViewBindingUtils.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.password_toggle
            val passwordToggle = ViewBindingUtils.findChildViewById(view, id) as ComposeView? ?: return@lookup
            id = R.id.text_helper
            val helperText = ViewBindingUtils.findChildViewById(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.text_subtitle
            val subtitleText = ViewBindingUtils.findChildViewById(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.text_caption
            // text_caption must be present in the layout, but it is not kept in the binding.
            ViewBindingUtils.findChildViewById(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.text_terms
            val termsText = ViewBindingUtils.findChildViewById(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.text_title
            val titleText = ViewBindingUtils.findChildViewById(view, id) as MaterialTextView? ?: return@lookup
            // This cast assumes the layout's root is a ScrollView; any other root throws
            // ClassCastException.
            val root = view as ScrollView
            this.binding = CreateAccountBinding(
                    root,
                    secondaryButton,
                    submitButton,
                    emailInput,
                    nameInput,
                    passwordInput,
                    dividerImage,
                    passwordToggle,
                    helperText,
                    subtitleText,
                    termsText,
                    titleText
            )
            return root
        }
        // This line is reached only when a lookup returned early out of the labeled block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the null checks in later callbacks detect that the view has
        // been destroyed.
        binding = null
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onboardingActivity = activity as OnboardingActivity
        val activity = onboardingActivity
        val binding = binding ?: return // Binding is null means fragment is destroying

        val passwordET = binding.passwordInput
        val termsTV = binding.termsText
        val titleTV = binding.titleText

        // The title follows the sentiment chosen earlier in onboarding, and the default string is
        // used when none was chosen.
        titleTV.text = when (activity.sentiment) {
            OnboardingActivity.Sentiment.Excited -> getString(R.string.parent_excited)

            OnboardingActivity.Sentiment.Exploring -> getString(R.string.practical_parent)

            OnboardingActivity.Sentiment.Overwhelmed -> getString(R.string.still_just_a_chore)

            null -> getString(R.string.parent_sentiment_default)
        }
        // The helper text is shown only here, for Overwhelmed, and the SSO branch for a new
        // account hides it again.
        if (onboardingActivity.sentiment == OnboardingActivity.Sentiment.Overwhelmed) {
            binding.helperText.visibility = View.VISIBLE
        }

        // The secondary button calls submitForm directly, without the enabled check that guards
        // the submit button.
        binding.secondaryButton.setOnClickListener { submitForm() }
        // Each field re-evaluates the submit button whenever its validation callback fires.
        binding.nameInput.setup(
                Validator(activity, Validator.ValidationType.FIRST_LAST_NAME),
                resources.getString(R.string.first_name_last_name),
                null,
                null,
                null,
                true
        ) { updateSubmitButton() }
        binding.emailInput.setup(
                Validator(activity, Validator.ValidationType.EMAIL),
                resources.getString(R.string.email),
                null,
                null,
                null,
                true
        ) { updateSubmitButton() }
        passwordET.setup(
                Validator(activity, Validator.ValidationType.PASSWORD),
                resources.getString(R.string.password),
                null,
                null,
                null,
                true
        ) {
            // The callback may fire when the fragment is not added, so it is guarded by isAdded
            // and reads the field through the nullable binding property.
            if (isAdded) {
                inputText.value = this.binding?.passwordInput?.text.orEmpty()
                updateSubmitButton()
            }
        }

        val composeView = binding.passwordToggle
        val params = composeView.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // The top margin is half of small_padding in pixels; for example, a 16px dimension
            // gives an 8px margin.
            params.topMargin = resources.getDimensionPixelSize(R.dimen.small_padding) / 2
        }
        composeView.layoutParams = params
        // Disposes the composition when the view leaves the window, so it does not outlive the
        // fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        // The content reads both MutableState values, so the icon recomposes whenever the password
        // text or the visibility flag changes.
        composeView.setContent {
            InputPasswordIcon(
                    inputTextValue = inputText.value,
                    isPasswordVisible = passwordVisible.value,
                    onPasswordVisibilityChange = { passwordVisible.value = !passwordVisible.value },
                    contentDescription = resources.getString(R.string.password)
            )
        }
        // The toggle is visible and clickable only while the password field has focus.
        passwordET.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.passwordToggle.visibility = View.VISIBLE
                binding.passwordToggle.isClickable = true
            } else {
                binding.passwordToggle.visibility = View.GONE
                binding.passwordToggle.isClickable = false
            }
        }
        // The keyboard's send action clears focus, which hides the toggle, and then clicks the
        // submit button only if it is enabled. An invalid form therefore cannot be sent from the
        // keyboard.
        passwordET.setImeAction(
                EditorInfo.IME_ACTION_SEND,
                getString(R.string.next)
        ) {
            binding.passwordInput.clearFocus()
            if (binding.submitButton.isEnabled) binding.submitButton.performClick()
        }

        // LinkMovementMethod is needed for clickable spans in the terms text to receive taps.
        termsTV.movementMethod = LinkMovementMethod.getInstance()
        // Each URLSpan in the terms text is replaced by a UrlClickSpan with the same URL over the
        // same range. The text must be a Spannable here, or the cast throws.
        if (!TextUtils.isEmpty(termsTV.text)) {
            val s = termsTV.text as Spannable
            val spans = s.getSpans(0, s.length, URLSpan::class.java)
            for (span in spans) {
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                s.removeSpan(span)

                val clickSpan = UrlClickSpan(span.url)
                // The new span is applied only when its start lies inside the text and its end
                // does not run past the text's length.
                if (start < s.length && end <= s.length) {
                    s.setSpan(clickSpan, start, end, 0)
                }
            }
            termsTV.text = s
        }

        binding.submitButton.setOnClickListener { submitForm() }

        onboardingActivity.updateProgress(84)

        // Effects become LiveData bound to viewLifecycleOwner, so observation ends with the view,
        // and receiveAsFlow lets each effect be received only once.
        viewModel.effects.receiveAsFlow().asLiveData().observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is SignUpViewModel.SignUpEffect.SSOEligibilityDetermined -> {
                    val binding = binding ?: return@observe // Binding is null means fragment is destroying
                    val email = effect.email
                    binding.emailInput.text = email
                    // Trimming drops the space left by an empty name part; for example, Sam with
                    // an empty last name gives "Sam " and then Sam.
                    binding.nameInput.text = "${effect.firstName} ${effect.lastName}".trim()

                    if (effect.hasAccount) {
                        // Account already exists, display the dialog that lets the user log in to it.
                        val bundle = Bundle().also {
                            it.putString("email", email)
                        }
                        AccountExistsDialogFragment().also { dialog ->
                            dialog.arguments = bundle
                            // The fragment itself is passed to the dialog as its listener.
                            dialog.listener = this@CreateAccountFragment
                            dialog.show(
                                    requireActivity().supportFragmentManager,
                                    AccountExistsDialogFragment::class.simpleName
                            )
                        }
                    } else {
                        // No account exists yet: keep the fields filled from the sso information and let
                        // the user sign up.
                        binding.secondaryButton.visibility = View.GONE
                        binding.helperText.visibility = View.GONE
                        binding.dividerImage.visibility = View.GONE
                        val title = getString(R.string.purple_third_off_everything, effect.firstName)
                        binding.titleText.text = title
                        // Unlike the assignment above, this name is not trimmed.
                        binding.nameInput.text = "${effect.firstName} ${effect.lastName}"
                        val termText = getString(R.string.terms_and_conditions_community_guidelines)
                        binding.termsText.text = termText

                        binding.emailInput.visibility = View.GONE
                        binding.passwordInput.visibility = View.GONE
                        updateSubmitButton()
                    }
                }
                is SignUpViewModel.SignUpEffect.ErrorOccurred -> {
                    val e = effect.exception
                    // API exceptions are passed to handleHttpError with their response, and any
                    // other exception shows the generic API error dialog.
                    if (e is ApiException) {
                        ApiErrorUtils.handleHttpError(e.response)
                    } else {
                        ApiErrorUtils.showApiErrorDialog(requireContext(), null)
                    }
                }
                SignUpViewModel.SignUpEffect.SignUpSuccess -> {
                    onboardingActivity.showFragment(SignUpCompleteFragment())
                }
                SignUpViewModel.SignUpEffect.AccountAlreadyExists -> {
                    val message = getString(R.string.account_exists_message)
                    val binding = binding ?: return@observe // Binding is null means fragment is destroying
                    // The account-exists message is shown on the email field, and the button is
                    // then re-evaluated so that it reflects the field's new state.
                    binding.emailInput.updateLabel(message, true)
                    updateSubmitButton()
                }
                is SignUpViewModel.SignUpEffect.GoToDestination -> {
                    activityNavigator.launchDestination(effect.destination, null)
                }
            }
        }

        // Each state emission shows or hides the activity's loading indicator according to
        // isLoading.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                onboardingActivity.showLoading(false)
            } else {
                onboardingActivity.hideLoading()
            }
        }
    }

    /**
     * Enables the submit button when name, email and password are each valid or hidden;
     * the password needs more than 7 characters.
     */
    fun updateSubmitButton() {
        val binding = binding ?: return // Binding is null means fragment is destroying

        // The name must be free of errors and either filled in or hidden.
        val nameEnabled = !binding.nameInput.hasError &&
                (binding.nameInput.text.isNotEmpty() || binding.nameInput.visibility == View.GONE)
        // Because && binds tighter than ||, a hidden email or password field counts as valid even
        // if its error flag is set. A visible password passes with 8 characters and no error, but
        // not with 7.
        val emailEnabled = !binding.emailInput.hasError && binding.emailInput.text.isNotEmpty() ||
                binding.emailInput.visibility == View.GONE
        val passwordEnabled = !binding.passwordInput.hasError && binding.passwordInput.text.length > 7 ||
                binding.passwordInput.visibility == View.GONE

        binding.submitButton.isEnabled = nameEnabled && emailEnabled && passwordEnabled
    }
}
