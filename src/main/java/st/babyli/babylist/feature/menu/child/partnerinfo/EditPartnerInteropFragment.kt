/*
 * Lets the user edit the partner's first name, last name and optional email, and choose whether
 * the partner is linked, then saves the result. onViewCreated loads a snapshot of the current
 * user's family partner info into fields, fills the form and attaches validators. Each validator
 * callback runs validate, which marks fields, sets formValid, enables or disables Save, and flags
 * unsaved changes by comparing the form with that snapshot. saveChanges builds a Partner from the
 * form and sends it on the IO dispatcher. When collaborators also change, it starts a second
 * coroutine that updates them; either path can show the confirmation toast and navigate back.
 */
package st.babyli.babylist.feature.menu.child.partnerinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import databinding.EditPartnerInteropBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import network.ResponseHandler
import unnamed.ActiveRegistryRepository
import repository.UserRepo
import service.PartnerService
import settings.BaseSettingsFragment
import settings.OnPartnerCheckedChangeListener
import settings.OnPartnerClickListener
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiCollaboratorState
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.model.Partner
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import st.babyli.babylist.ui.view.ValidationEditText
import st.babyli.babylist.data.ErrorHandler
import unnamed.Validator
import util.orFalse

class EditPartnerInteropFragment : BaseSettingsFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; every later use goes
     * through binding?.let, so work after the view is gone is skipped.
     */
    private var binding: EditPartnerInteropBinding? = null

    /**
     * Starting state of the email checkbox, kept so validate can tell whether the user changed it.
     */
    private var initialPartnerChecked: Boolean = false

    /**
     * Starting link state from the family record; it decides the initial radio selection and is
     * compared in validate.
     */
    private var initialInteropLinked: Boolean = true

    /**
     * The three partner strings loaded in onViewCreated; they default to empty so change detection
     * works when no partner info exists.
     */
    private var partnerFirstName: String = ""

    private var partnerLastName: String = ""

    private var partnerEmail: String = ""

    /**
     * Rebuilt on every save: a new Partner when the Yes button is checked, otherwise null.
     */
    private var partner: Partner? = null


    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject lateinit var userRepository: UserRepo

    @Inject lateinit var registryRepo: ActiveRegistryRepository

    /**
     * Recomputed by validate and cleared after a successful save or by clearUnsavedChanges;
     * isUpdateRequired reports it to the base class.
     */
    var hasUnsavedChanges: Boolean = false

    /**
     * Starts true and is recomputed by validate; it is also reset to true after a successful save.
     */
    var formValid: Boolean = true

    override fun isFormValid(): Boolean = formValid

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = EditPartnerInteropBinding.inflate(inflater, container)
        // Stored in the field so the listeners, validate and saveChanges can reach the views after
        // this method returns.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops referencing views that no longer exist.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            val partnerInfo = userRepository.latestUser?.family?.partnerInfo
            // If the user, family or partner info is missing, the chain yields null and the fields
            // fall back to empty strings.
            partnerFirstName = partnerInfo?.firstName ?: ""
            partnerLastName = partnerInfo?.lastName ?: ""
            initialInteropLinked = userRepository.latestUser?.family?.isInteropLinked.orFalse()

            // interop linked status
            val interopTextView = binding.editPartnerInteropEnabledLabel
            val interopNoButton = binding.editPartnerInteropEnabledNoButton
            val interopYesButton = binding.editPartnerInteropEnabledYesButton
            // The Yes/No radio pair mirrors the initial link state, and the enabled label is
            // visible only when linked; INVISIBLE keeps the label's layout space.
            if (initialInteropLinked) {
                interopTextView.visibility = View.VISIBLE
                interopTextView.contentDescription = getString(R.string.dynamic_contentDescription_editPartnerInteropFragment_checkBox_label)

                interopYesButton.isChecked = true
                interopYesButton.contentDescription = getString(R.string.dynamic_contentDescription_editPartnerInteropFragment_yesButton)

                interopNoButton.isChecked = false
                interopNoButton.contentDescription = getString(R.string.dynamic_contentDescription_editPartnerInteropFragment_noButton)
            } else {
                interopTextView.visibility = View.INVISIBLE

                interopYesButton.isChecked = false
                interopYesButton.contentDescription = getString(R.string.dynamic_contentDescription_editPartnerInteropFragment_noButton)

                interopNoButton.isChecked = true
                interopNoButton.contentDescription = getString(R.string.dynamic_contentDescription_editPartnerInteropFragment_yesButton)
            }

            // partner email button
            partnerEmail =  partnerInfo?.email ?:""
            // The checkbox starts ticked exactly when the partner is not initially linked, and the
            // email field is visible only while it is ticked.
            initialPartnerChecked = !initialInteropLinked
            binding.editPartnerInteropEnabledCheckbox.isChecked = initialPartnerChecked
            if(binding.editPartnerInteropEnabledCheckbox.isChecked) {
                binding.editPartnerInteropPartnerEmailEditText.visibility = View.VISIBLE
            } else {
                binding.editPartnerInteropPartnerEmailEditText.visibility = View.INVISIBLE
            }

            binding.partnerFirstNameEdittext.setText(partnerFirstName)
            binding.partnerLastNameEdittext.setText(partnerLastName)
            binding.editPartnerInteropPartnerEmailEditText.text = partnerEmail

            // set validators
            val nameValidator = Validator(_context, Validator.ValidationType.NAME, resources.getString(R.string.editPartnerInteropFragment_nameValidationError))
            // Each of the three validators calls validate from its callback, so every validation
            // change recomputes field errors, formValid and the Save button. Only the email field
            // passes a non-empty error label and true for the boolean argument.
            binding.partnerFirstNameEdittext.setValidator(nameValidator, null, null, resources.getString(R.string.editPartnerInteropFragment_firstNameRequiredLabel), null, false, object: ValidationEditText.ValidationCallback{
                override fun onValidationChanged() {
                    validate()
                }
            })
            binding.partnerLastNameEdittext.setValidator(Validator(_context, Validator.ValidationType.NAME, resources.getString(R.string.editPartnerInteropFragment_nameValidationError)), null, null, resources.getString(R.string.editPartnerInteropFragment_lastNameRequiredLabel), null, false, object: ValidationEditText.ValidationCallback{
                override fun onValidationChanged() {
                    validate()
                }
            })
            val emailValidator = Validator(_context, Validator.ValidationType.EMAIL, resources.getString(R.string.general_error_validation_invalidEmail))
            binding.editPartnerInteropPartnerEmailEditText.setValidator(emailValidator, resources.getString(R.string.general_error_nonEmptyEditText_errorLabel), null, resources.getString(R.string.editPartnerInteropFragment_emailRequiredLabel), null, true, object: ValidationEditText.ValidationCallback{
                override fun onValidationChanged() {
                   validate()
                }
            })

            // Both listeners receive the binding and this fragment, so they can reach the same
            // views and fragment state that validate uses.
            val partnerInterCheckListener = OnPartnerCheckedChangeListener(binding, this)
            binding.editPartnerInteropEnabledButtonGroup.setOnCheckedChangeListener(partnerInterCheckListener)
            binding.editPartnerInteropEnabledCheckbox.setOnClickListener(OnPartnerClickListener(binding, this))
        }
        // Runs once after setup so the Save button reflects the loaded values before any edit;
        // validate does nothing if the binding is null.
        validate()
    }


    override fun isUpdateRequired(): Boolean = hasUnsavedChanges

    override fun saveChanges() {
        // Without an active registry nothing is sent, the form is left as it is, and no loading
        // state is cleared here.
        val registry = registryRepo.registry ?: return

        binding?.let { binding ->

            val isInteropLinked = binding.editPartnerInteropEnabledYesButton.isChecked
            val isPartnerChecked = binding.editPartnerInteropEnabledCheckbox.isChecked
            // Names are copied only when linked, and the email only when the checkbox is ticked
            // and the field is not empty. If the email is blank, the Partner keeps whatever email
            // a new Partner() holds.
            if (isInteropLinked) {
                partner = Partner()
                partner?.firstName = binding.partnerFirstNameEdittext.text
                partner?.lastName = binding.partnerLastNameEdittext.text

                if (isPartnerChecked) {
                    if(binding.editPartnerInteropPartnerEmailEditText.text != "") {
                        partner?.email = binding.editPartnerInteropPartnerEmailEditText.text
                    }
                }
            } else {
                partner = null
            }

            // Holds at most one entry: a pending Partner-role collaborator, added only when Yes is
            // checked and the email checkbox is ticked.
            val apiCollaborators: ArrayList<ApiCollaborator> = arrayListOf()
            if(binding.editPartnerInteropEnabledYesButton.isChecked) {
                if(isPartnerChecked) {
                    apiCollaborators.add(ApiCollaborator(null, partner?.email, partner?.firstName, partner?.lastName, ApiRole.Partner, ApiCollaboratorState.Pending))
                }
            }
            // False only when no collaborator is being sent and the registry already has zero
            // collaborators. For example, with an empty list and 1 existing collaborator it is
            // true, so updateCollaborators runs; with an empty list and 0 collaborators it is
            // false.
            val removeCollaboratorsAndSendEmail = !(apiCollaborators.isEmpty() && registry.collaborators.count() == apiCollaborators.count())
            // The partner update runs on the IO dispatcher, and its result is handled on the main
            // dispatcher because it touches UI and fragment state.
            lifecycleScope.launch(ioDispatcher) {
                try {
                    val response = PartnerService.updatePartner(partner)

                    // Process the result from the service on the UI thread.
                    withContext(mainDispatcher) {
                        if (response.isSuccessful) {
                            // The user refresh runs in its own IO coroutine, so the toast and
                            // navigation do not wait for it.
                            lifecycleScope.launch(ioDispatcher) {
                                userRepository.refreshUser()
                            }
                            hasUnsavedChanges = false
                            formValid = true
                            // When the collaborator update is also running, this branch leaves the
                            // toast and navigation to that update's onSuccess callback.
                            if (!removeCollaboratorsAndSendEmail) {
                                _context.hideLoading()
                                Toast.makeText(_context, R.string.createOrEditPartnerInterop_updated_message, Toast.LENGTH_SHORT)
                                    .show()
                                navigateBack()
                            }
                        } else {
                            ResponseHandler.logError(response, 0, 2, null, Timber)
                            ErrorHandler.showError(response, false)
                            _context.hideLoading()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // And process the error on the UI thread.
                    withContext(mainDispatcher) {
                        ErrorHandler.showError(null, e)
                        _context.hideLoading()
                    }
                }
            }

            // Starts independently of the partner-update coroutine, so the two requests have no
            // guaranteed order. Both can call hideLoading, and a failure in one does not cancel
            // the other.
            if (removeCollaboratorsAndSendEmail) {
                lifecycleScope.launch(ioDispatcher) {
                    PartnerService.updateCollaborators(
                        registry,
                        apiCollaborators,
                        object : SimpleCallbackInterface {
                            // On failure only the loading indicator is cleared; hasUnsavedChanges
                            // and formValid keep their values.
                            override fun onFailure() {
                                _context.hideLoading()
                            }

                            override fun onSuccess() {
                                _context.hideLoading()
                                hasUnsavedChanges = false
                                formValid = true
                                Toast.makeText(_context, R.string.createOrEditPartnerInterop_updated_message, Toast.LENGTH_SHORT).show()
                                navigateBack()
                            }
                        })
                }
            }
        }
    }

    override fun clearUnsavedChanges() {
        hasUnsavedChanges = false
    }

    /**
     * Reads both names' invalid flags before showing the error container, and applies them
     * afterwards as the existing comment requires. The email field gets the invalid-email text
     * only when its own flag is set.
     */
    override fun updateBindingAfterValidationUpdate() {
        binding?.let {
            val firstNameIsInvalid = it.partnerFirstNameEdittext.isInvalid
            val lastNameIsInvalid = it.partnerLastNameEdittext.isInvalid

            if (it.partnerFirstNameEdittext.hasError || it.partnerLastNameEdittext.hasError) {
                it.editPartnerInteropContainerInvalidEmailLabel.visibility = View.VISIBLE
            }
            //set invalid fields only after showing error container
            it.partnerFirstNameEdittext.applyValid(firstNameIsInvalid)
            it.partnerLastNameEdittext.applyValid(lastNameIsInvalid)

            if (it.editPartnerInteropPartnerEmailEditText.isInvalid) {
                it.editPartnerInteropPartnerEmailEditText.setInvalidText(getString(R.string.general_error_validation_invalidEmail), true)
            }
        }
    }


    /**
     * Called from each validator callback and from onViewCreated. Field marking depends on the
     * link choice: when Not linked, all errors are cleared and only the email rule can affect
     * formValid.
     */
    override fun validate() {
        binding?.let {
            val firstNameIsInvalid = it.partnerFirstNameEdittext.isInvalid
            var isFirstNameValid = !firstNameIsInvalid
            val lastNameIsInvalid = it.partnerLastNameEdittext.isInvalid
            var isLastNameValid = !lastNameIsInvalid
            // the email only counts when the partner is linked and the email checkbox is ticked
            val isEmailValid = !(it.editPartnerInteropEnabledYesButton.isChecked &&
                    it.editPartnerInteropEnabledCheckbox.isChecked &&
                    (it.editPartnerInteropPartnerEmailEditText.isInvalid || it.editPartnerInteropPartnerEmailEditText.isEmpty))

            if (it.editPartnerInteropEnabledYesButton.isChecked) {
                if (!firstNameIsInvalid && !lastNameIsInvalid) {
                    if (!isEmailValid) {
                        // Empty email shows the required error. An invalid email shows the format
                        // error only once the user stops editing. Otherwise, for example while
                        // typing, the error is cleared and the default label is restored.
                        if (it.editPartnerInteropPartnerEmailEditText.isEmpty) {
                            it.editPartnerInteropPartnerEmailEditText.applyValid(true)
                            it.editPartnerInteropPartnerEmailEditText.setInvalidText(_context.getString(R.string.editPartnerInteropFragment_emailRequiredError), it.editPartnerInteropPartnerEmailEditText.isEmpty)
                        } else if (it.editPartnerInteropPartnerEmailEditText.isInvalid && !it.editPartnerInteropPartnerEmailEditText.isEditing) {
                            it.editPartnerInteropPartnerEmailEditText.setInvalidText(_context.getString(R.string.editPartnerInteropFragment_emailValidationError), it.editPartnerInteropPartnerEmailEditText.isInvalid)
                            it.editPartnerInteropPartnerEmailEditText.applyValid(true)
                        } else {
                            it.editPartnerInteropPartnerEmailEditText.hasError = false
                            it.editPartnerInteropPartnerEmailEditText.applyValid(false)
                            it.editPartnerInteropPartnerEmailEditText.setInvalidText(it.editPartnerInteropPartnerEmailEditText.defaultLabel, false)
                            it.editPartnerInteropPartnerEmailEditText.applyValid(false)
                        }
                    } else {
                        it.editPartnerInteropContainerInvalidEmailLabel.visibility = View.INVISIBLE
                        it.partnerFirstNameEdittext.applyValid(false)
                        it.partnerLastNameEdittext.applyValid(false)
                        it.editPartnerInteropPartnerEmailEditText.applyValid(false)
                    }
                } else if (!it.partnerFirstNameEdittext.isEditing && !it.partnerLastNameEdittext.isEditing) {
                    it.editPartnerInteropContainerInvalidEmailLabel.visibility = View.VISIBLE
                    it.partnerFirstNameEdittext.applyValid(firstNameIsInvalid)
                    it.partnerLastNameEdittext.applyValid(lastNameIsInvalid)
                } else {
                    it.editPartnerInteropContainerInvalidEmailLabel.visibility = View.INVISIBLE
                    it.partnerFirstNameEdittext.applyValid(false)
                    it.partnerLastNameEdittext.applyValid(false)
                }
            } else {
                it.editPartnerInteropContainerInvalidEmailLabel.visibility = View.INVISIBLE
                it.partnerFirstNameEdittext.applyValid(false)
                it.partnerLastNameEdittext.applyValid(false)
                it.editPartnerInteropPartnerEmailEditText.applyValid(false)
                isFirstNameValid = true
                isLastNameValid = true
            }
            // Computed after the branch, so the overrides for the Not-linked case apply.
            formValid = isFirstNameValid && isLastNameValid && isEmailValid

            // compare the current input with the values loaded in onViewCreated
            val hasChanges = (
                    partnerFirstName != it.partnerFirstNameEdittext.text ||
                    partnerLastName != it.partnerLastNameEdittext.text ||
                    partnerEmail != it.editPartnerInteropPartnerEmailEditText.text ||
                    it.editPartnerInteropEnabledYesButton.isChecked != initialInteropLinked ||
                    it.editPartnerInteropEnabledCheckbox.isChecked != initialPartnerChecked
            )
            // Save is enabled only when the form is valid and differs from the loaded values.
            setSaveButtonEnabled(formValid && hasChanges)
            hasUnsavedChanges = hasChanges
        }
    }
}
