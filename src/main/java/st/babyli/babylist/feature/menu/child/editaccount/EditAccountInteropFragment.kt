/*
 * Lets the user edit the first name, last name and email of their account, checks each field as it
 * changes, and enables saving only when all fields are valid and at least one differs from the
 * values loaded when the view was created. onViewCreated fills the inputs from the repository's
 * current user and the SessionStore cached user, hooks each field's validation into
 * validateInputs, and locks the email field for isBlDmeCustomer or containsGoogleLoginProvider
 * users. onSaveClicked asks for a password in a dialog when the typed email differs from the
 * cached user's real email, and otherwise calls saveAccount directly. saveAccount copies the
 * inputs into both user objects and sends the update from an IO coroutine. The binding is shared
 * by every method and is null outside the view's lifetime, so methods that read views either stop
 * early or see null then.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import databinding.DialogPasswordBinding
import databinding.FragmentEditAccountBinding
import dialog.AlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listeners.DialogShowListener
import listeners.DiscardListener
import listeners.LinkSpan
import listeners.PasswordDialogListener
import listeners.PasswordValidationListener
import timber.log.Timber
import navigation.ArrivalDateNavigator
import session.SessionStore
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.user.User
import st.babyli.babylist.ui.view.ValidationEditText
import unnamed.Validator

class EditAccountInteropFragment : ArrivalDateNavigator() {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs later, such as validation
     * callbacks or saves, must check it for null.
     */
    var binding: FragmentEditAccountBinding? = null

    /**
     * Snapshot of the user's values when the view was created; validateInputs compares the live
     * text against these to set dirty.
     */
    var originalFirstName = ""
    var originalLastName = ""
    var originalEmail = ""

    /**
     * Starts true and false so that, before the first validation pass, the form counts as valid
     * but unchanged, and hasChanges reports false.
     */
    var valid = true
    var dirty = false
    override fun isValid(): Boolean = valid

    /**
     * Hides the keyboard first so the dialog is not partly covered; the negative button's handler
     * is empty, and the positive button hands this fragment to DiscardListener.
     */
    fun showDiscardDialog() {
        baseActivity().hideKeyboard(null)
        AlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.dialog_discard_title))
            .setMessage(getString(R.string.dialog_discard_message))
            .setPositiveButton(getString(R.string.dialog_discard_positive_button), DiscardListener(this))
            .setNegativeButton(
                getString(R.string.dialog_discard_negative_button)
            ) { _, _ -> }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).also {
        // The view from the base class is replaced by this binding's root, so every view lookup
        // goes through binding.
        binding = FragmentEditAccountBinding.inflate(inflater, container, false)
    }.let { binding!!.root }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes the later `binding ?: return` guards stop instead of
        // touching views that have been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val d = binding ?: return

        val firstNameInput = d.firstNameInput
        val lastNameInput = d.lastNameInput
        val emailInput = d.emailInput

        // Reads the flow's value once, so later changes to the user in the repository do not
        // update the originals or the inputs.
        originalFirstName = App.instance().userRepository().userFlow.asStateFlow().value?.firstName ?: ""
        originalLastName = App.instance().userRepository().userFlow.asStateFlow().value?.lastName ?: ""
        val cachedUser = SessionStore.currentUser()
        if (cachedUser == null) {
            Timber.d("cachedUser null")
        }
        // Falls back to an empty User and then to an empty string, so originalEmail is never null
        // even without a session.
        originalEmail = (cachedUser ?: User()).email ?: ""

        firstNameInput.setText(originalFirstName)
        lastNameInput.setText(originalLastName)
        emailInput.setText(originalEmail)

        // Each field's callback reruns validateInputs, so the valid and dirty flags and the save
        // button track every edit.
        firstNameInput.setRule(
            Validator(requireContext(), Validator.ValidationType.NAME),
            resources.getString(R.string.input_fname),
            null,
            null,
            null,
            false,
            callback = object : ValidationEditText.ValidationCallback {
                override fun onValidationChanged() {
                    validateInputs()
                }
            }
        )

        lastNameInput.setRule(
            Validator(requireContext(), Validator.ValidationType.NAME),
            resources.getString(R.string.input_lname),
            null,
            null,
            null,
            false,
            callback = object : ValidationEditText.ValidationCallback {
                override fun onValidationChanged() {
                    validateInputs()
                }
            }
        )

        emailInput.setRule(
            Validator(requireContext(), Validator.ValidationType.EMAIL, getString(R.string.edit_account_interop_fragment)),
            resources.getString(R.string.input_email),
            null,
            null,
            null,
            true,
            callback = object : ValidationEditText.ValidationCallback {
                override fun onValidationChanged() {
                    validateInputs()
                }
            }
        )

        val message = resources.getString(R.string.edit_account_disclaimer)
        val createAccount = resources.getString(R.string.edit_account_disclaimer_call_to_action)

        val ss = SpannableString(message)

        // The call-to-action text must occur inside the disclaimer; otherwise indexOf returns -1
        // and the span gets a negative start.
        val startIndex = message.indexOf(createAccount, 0)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showDiscardDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.tertiary)
            }
        }, startIndex, message.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val termsText = d.termsText

        termsText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ss
        }

        val user = App.instance().userRepository().userFlow.asStateFlow().value

        if (user != null){

            // Locks email editing, restores the original email in case the field already changed,
            // and shows the support text with a mail link.
            if (user.isBlDmeCustomer()) {
                // disable email editing for BLDME customers
                val d = binding ?: return
                d.emailInput.apply {
                    isEnabled = false
                    setText(originalEmail)
                }

                d.supportText.visibility = View.VISIBLE
                val supportMessage = getString(R.string.edit_account_email_warning )

                showSupportMessage(supportMessage)
            } else if (user.containsGoogleLoginProvider()) {
                // disable email editing for Google customers
                val d = binding ?: return
                d.emailInput.apply {
                    isEnabled = false
                    setText(originalEmail)
                }

                d.supportText.visibility = View.VISIBLE

                // The copy icon puts a fixed plain-text instruction on the clipboard and confirms
                // it with a short toast.
                val iconView = d.copyIcon
                iconView.visibility = View.VISIBLE
                iconView.setOnClickListener {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "Copied Text",
                            "To change your email account, please go to https://myaccount.google.com/email"
                        )
                    )
                    Toast.makeText(requireContext(), getString(R.string.edit_account_clipboard_snackbar_text), Toast.LENGTH_SHORT).show()
                }
                val supportMessage = getString(R.string.edit_account_google_email_warning)
                showSupportMessage(supportMessage)
            }
        }

        // populate disclaimer link text
        binding?.let {

            val fullMessage = resources.getString(R.string.edit_account_disclaimer)
            val linkMessage = resources.getString(R.string.edit_account_disclaimer_call_to_action)
            val spannableString = SpannableString(fullMessage)
            val linkStartIndex = fullMessage.indexOf(linkMessage, 0)
            // The span covers exactly the call-to-action substring, for example start 20 and a
            // 14-character link gives the range 20 to 34 with the end excluded, and taps go to
            // LinkSpan with this fragment.
            spannableString.setSpan(
                LinkSpan(this),
                linkStartIndex,
                linkStartIndex + linkMessage.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            it.termsText.apply {
                // LinkMovementMethod is what lets taps on a ClickableSpan inside a TextView reach
                // its onClick.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannableString
            }
        }
    }

    override fun hasChanges(): Boolean = dirty

    override fun onSaveClicked() {
        // Null when the binding is gone, which never equals a real email and so leads to the
        // password dialog.
        val email = binding?.emailInput?.text?.trim()
        val cachedUser = SessionStore.currentUser()
        if (cachedUser == null) {
            Timber.d("cachedUser null")
        }

        // Changing the email needs the password; with the email unchanged, saveAccount is called
        // without one.
        if (email != (cachedUser ?: User()).getRealEmail()) {
            // launch dialog for password
            baseActivity().hideKeyboard(null)
            val dialog = AlertDialogBuilder(requireContext())
            val dialogBinding = DialogPasswordBinding.inflate(
                LayoutInflater.from(context)
            )

            val passwordInput = dialogBinding.editTextPassword
            passwordInput.setRule(
                Validator(requireContext(), Validator.ValidationType.ANY_PASSWORD),
                getString(R.string.validation_error_empty_password),
                null,
                getString(R.string.validation_snack_invalid_password),
                null,
                true,
                callback = PasswordValidationListener(passwordInput)
            )

            dialog.setView(dialogBinding.root)

            // The positive button gets no click listener here; the input and this fragment go to
            // DialogShowListener, which runs when the dialog is shown.
            dialog.setPositiveButton(getString(R.string.new_password), null)

            dialog.setNegativeButton(
                getString(R.string.cancel),
                PasswordDialogListener(this)
            )

            val alertDialog = dialog.create()

            alertDialog.setOnShowListener(DialogShowListener(passwordInput, this))

            alertDialog.show()

        } else {
            saveAccount(null, false)
        }
    }

    override fun clearChanges() {
        // clear changes flag
        dirty = false
    }

    override fun showValidationErrors() {
        val d = binding ?: return

        // Only ever shows the error view and never hides it; hiding is left to validateInputs.
        if (d.firstNameInput.hasError || d.lastNameInput.hasError)
            d.errorView.visibility = View.VISIBLE

        val emailInput = d.emailInput

        // Unlike the name fields, the email error is written as a message on the field itself.
        if (emailInput.isInvalid()) {
            emailInput.setError(getString(R.string.input_email_invalid), true)
        }
    }

    override fun validateInputs() {
        // check for valid state
        val d = binding ?: return

        val firstNameInput = d.firstNameInput
        val lastNameInput = d.lastNameInput
        val emailInput = d.emailInput

        val firstNameError = firstNameInput.isInvalid()
        val lastNameError = lastNameInput.isInvalid()
        val emailError = emailInput.isInvalid()

        // Email errors count towards valid but do not show the shared error view, which applies
        // only to the name fields.
        firstNameInput.showError(firstNameError)
        lastNameInput.showError(lastNameError)

        val errorView = d.errorView
        if (firstNameError || lastNameError) {
            errorView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout, so the form does
            // not shift as errors come and go.
            errorView.visibility = View.INVISIBLE
        }

        valid = !firstNameError && !lastNameError && !emailError

        // compute dirty state
        dirty =
            !(originalFirstName == firstNameInput.text && originalLastName == lastNameInput.text && originalEmail == emailInput.text)

        // update save button enabled state
        if (valid && dirty)
            setSaveEnabled(true)
        else
            setSaveEnabled(false)
    }

    fun saveAccount(password: String?, oldPasswordRequired: Boolean) {
        val d = binding ?: return
        val storedUser = SessionStore.currentUser()
        if (storedUser == null) {
            Timber.d("cachedUser null")
        }
        // Falls back to a blank User, so the later writes to cachedUser succeed even without a
        // session, but they are not stored in SessionStore.
        val cachedUser = storedUser ?: User()
        // Every return path before the coroutine calls hideProgress, so the progress indicator
        // does not stay on when nothing is sent.
        baseActivity().showProgress(false)
        val callback = OperationCallback(this)

        val user = App.instance().userRepository().userFlow.asStateFlow().value
        if (user == null) {
            baseActivity().hideProgress()
            return
        }

        val emailValue =
            if (d.emailInput.text.trim() != cachedUser.email) d.emailInput.text.trim() else originalEmail
        if (oldPasswordRequired) {
            // A blank password stops the save and shows a help toast instead of sending the
            // request.
            if (password.isNullOrBlank()) {
                baseActivity().hideProgress()
                Toast.makeText(requireContext(), getString(R.string.see_dme_for_help_message), Toast.LENGTH_LONG).show()
            } else {
                App.instance().scope.launch(Dispatchers.IO) {
                    val tempUser = user ?: return@launch
                    // Names are copied into both the repository user and the cached user, and
                    // dates flow one way only, from the cached user into the object that is sent.
                    tempUser.firstName = d.firstNameInput.text
                    tempUser.lastName = d.lastNameInput.text
                    cachedUser.firstName = d.firstNameInput.text
                    cachedUser.lastName = d.lastNameInput.text
                    tempUser.birthdate = cachedUser.birthDate
                    tempUser.expectedDate = cachedUser.expectedDate
                    cachedUser.email = emailValue
                    tempUser.email = emailValue
                    // Only this path attaches the password to the cached user before the remote
                    // update.
                    cachedUser.setCurrentPassword(password)
                    // The outcome arrives through OperationCallback, which holds this fragment.
                    App.instance().userRepository().updateUserRemote(tempUser, null, callback)
                }
            }
        } else {
            App.instance().scope.launch(Dispatchers.IO) {
                val tempUser = user ?: return@launch
                tempUser.firstName = d.firstNameInput.text
                tempUser.lastName = d.lastNameInput.text
                cachedUser.firstName = d.firstNameInput.text
                cachedUser.lastName = d.lastNameInput.text
                tempUser.birthdate = cachedUser.birthDate
                tempUser.expectedDate = cachedUser.expectedDate
                cachedUser.email = emailValue
                tempUser.email = emailValue
                App.instance().userRepository().updateUserRemote(tempUser, null, callback)
            }
        }
    }

    fun showSupportMessage(message: String) {

        val d = binding ?: return

        val supportLinkMessage = resources.getString(R.string.edit_account_support_call_to_action)

        val ss = SpannableString(message)

        // As with the disclaimer, the support call-to-action must appear in the message, or
        // indexOf gives -1 for the span start.
        val startIndex = message.indexOf(supportLinkMessage, 0)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_VIEW with a mailto URI opens a mail app that can handle the address.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("mailto:support@shop.example")
                }

                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.text_color_secondary)
            }
        }, startIndex, startIndex + supportLinkMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        d.supportText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ss
        }
    }
}
