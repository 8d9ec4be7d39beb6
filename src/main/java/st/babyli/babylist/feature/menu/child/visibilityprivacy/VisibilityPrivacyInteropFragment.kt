/*
 * A fragment screen for editing a registry's privacy settings: a visibility choice, an optional
 * visitor password and a private-address flag, plus a read-only field with the share URL. Values
 * are read from AuthSession.requireRegistry() at construction and again on every onResume.
 * onViewCreated attaches listeners that receive the binding and this fragment. updateSaveState
 * compares the controls with the loaded values to drive the save button and isSaveRequired, and
 * save() sends the checked values through Registry.updatePrivacySettings. The binding exists only
 * between onCreateView and onDestroyView, so each method works inside binding?.also and does
 * nothing without a view.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import com.google.android.material.checkbox.MaterialCheckBox

import common.ArrivalDateNavigator

import config.DebugLabels

import databinding.VisibilityPrivacyBinding

import kotlin.text.o_2

import listener.BabylistPrivacyListener
import listener.GooglePrivacyListener
import listener.PasswordCheckListener
import listener.PrivateAddressListener
import listener.PrivateRadioListener
import listener.ShareListener

import registry.RegistryHolder

import session.AuthSession

import st.babyli.babylist.R
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.interfaces.SimpleCallbackInterface
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.ui.view.ValidationEditText

import util.UrlBuilder

import unnamed.Validator

class VisibilityPrivacyInteropFragment : ArrivalDateNavigator() {
    /**
     * True when the loaded or last saved visitor password is non-empty; updateSaveState treats a
     * password checkbox that differs from it as a settings change.
     */
    var hasPassword: Boolean = false

    /**
     * Assigned in init, before any view exists, so onViewCreated can read this lateinit; save()
     * sends its current value as the new setting.
     */
    lateinit var privacySetting: PrivacySettingType
    /**
     * Holds the password last read from the registry or taken from the field in save(); an empty
     * string means there is no password.
     */
    var visitorPassword: String = ""
    var binding: VisibilityPrivacyBinding? = null
    /**
     * Baseline captured at construction. For example, if the registry was loaded as GOOGLE and
     * privacySetting is now BABYLIST, updateSaveState counts that as a change.
     */
    val initialPrivacySetting: PrivacySettingType
    /**
     * Returned by isValid(). updateSaveState sets it false only while the password box is checked
     * and the field is empty.
     */
    var valid: Boolean = true
    /**
     * Returned by isSaveRequired(). updateSaveState sets it; clearSaveRequired or a successful
     * save clears it; a failed save leaves it set.
     */
    var saveRequired: Boolean = false
    var settingsChanged: Boolean = false
    override fun isValid(): Boolean = valid
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dialogBinding = VisibilityPrivacyBinding.inflate(inflater, container)
        binding = dialogBinding
        return dialogBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding turns later calls that go through binding?.also into no-ops.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloads every control from the registry on each resume, so any unsaved edits are
        // replaced by the stored values when the screen returns.
        binding?.also {
            visitorPassword = AuthSession.requireRegistry().visitorPassword
            it.visitorPasswordField.text = visitorPassword

            hasPassword = visitorPassword != ""
            privacySetting = AuthSession.requireRegistry().privacy
            applyPrivacySetting(privacySetting)
            hasPassword = !TextUtils.isEmpty(visitorPassword)
            applyPrivacySetting(privacySetting)
            baseActivity().hideKeyboard(null)
            // The checkbox is set before the last applyPrivacySetting call because that call shows
            // or hides the password field from the checkbox state.
            it.passwordCheckBox.isChecked = hasPassword
            applyPrivacySetting(privacySetting)
            it.privateAddressCheck.isChecked = AuthSession.requireRegistry().privateAddress
            // The address details are visible only while the registry's privateAddress flag is
            // true.
            it.privateAddressDetails.visibility = if (AuthSession.requireRegistry().privateAddress) View.VISIBLE else View.GONE

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also {
            // These listeners are attached before onResume loads the values, so the isChecked
            // changes made in applyPrivacySetting can invoke them whenever a radio's state
            // actually flips.
            it.babylistPrivacyRadio.setOnCheckedChangeListener(BabylistPrivacyListener(it, this))
            it.privatePrivacyRadio.setOnCheckedChangeListener(PrivateRadioListener(it, this))

            // Uses the value read in init; with PRIVATE the options block starts out hidden.
            if (privacySetting == PrivacySettingType.PRIVATE) {
                it.privacyOptionsView.visibility = View.GONE
            }

            // The Google option uses a click listener, which isChecked changes made in code do not
            // trigger.
            it.googlePrivacyCheckBox.setOnClickListener(GooglePrivacyListener(it, this))

            val passwordValidator = Validator(
                baseActivity(),
                Validator.ValidationType.ANY_PASSWORD,
                resources.getString(R.string.error_message_missing_password)
            )

            val label = resources.getString(R.string.password_message)
            val title = resources.getString(R.string.password_protect_your_babylist)

            // Each validation change on the password field reruns updateSaveState, so the save
            // button tracks typing.
            val validationCallback: ValidationEditText.ValidationCallback = object : ValidationEditText.ValidationCallback {
                override fun onValidationChanged() {
                    updateSaveState()
                }
            }

            it.visitorPasswordField.setup(
                passwordValidator,
                label,
                null,
                title,
                null,
                true,
                validationCallback
            )
            // The field starts hidden; applyPrivacySetting in onResume shows it again if the
            // password box ends up checked.
            it.visitorPasswordField.visibility = View.GONE

            it.passwordCheckBox.setOnClickListener(PasswordCheckListener(it, this))

            it.privateAddressCheck.setOnCheckedChangeListener(PrivateAddressListener(it, this))

            // Falls back to a new Registry when none is held, so the URL builder and the share
            // listener always get an object.
            val registry: Registry = RegistryHolder.currentRegistry() ?: Registry()
            val url = UrlBuilder.buildUrl(
                o_2.n(o_2.n(o_2.n(DebugLabels.Urls.BASE, "https://", true), "http://", true), "www.", true),
                registry.urlSlug
            )
            val shareTitleMessage = getString(R.string.share_babylist)
            val shareMessage = getString(R.string.share_your_babylist)

            val messageValidationCallback: ValidationEditText.ValidationCallback? = null

            it.urlField.setup(null, shareTitleMessage, shareMessage, url, null, true, messageValidationCallback)
            it.urlField.isEnabled = false
            it.urlField.setSingleLine(true)

            it.shareButton.setOnClickListener(ShareListener(this, registry))

        }

    }

    override fun isSaveRequired(): Boolean {
        return saveRequired
    }

    override fun save() {


        binding?.also {

            // With the box checked, an empty field blocks the save: the error is shown and the
            // method returns before any request is sent.
            if (it.passwordCheckBox.isChecked) {
                val passwordField = it.visitorPasswordField
                if (passwordField.text == "") {
                    passwordField.setError(true)
                    return
                } else {
                    visitorPassword = passwordField.text
                    hasPassword = !TextUtils.isEmpty(visitorPassword)
                    applyPrivacySetting(privacySetting)
                    hasPassword = true
                }
            } else {
                // When the box is unchecked the password is cleared, and the request carries an
                // empty string.
                visitorPassword = ""
                hasPassword = !TextUtils.isEmpty(visitorPassword)
                applyPrivacySetting(privacySetting)
            }


            val newPrivacySetting = privacySetting
            var newPassword = ""

            if (binding != null && binding!!.passwordCheckBox.isChecked) {
                newPassword = if (binding != null) {
                    binding!!.visitorPasswordField.text
                } else {
                    ""
                }
            } else {
                newPassword = ""
            }

            // The activity and the message are resolved before the asynchronous call, so the
            // callbacks use these captured values.
            val hostActivity = baseActivity()
            val savedMessage = getString(R.string.baby_form_changes_saved)
            hostActivity.showProgress(false)
            (RegistryHolder.currentRegistry() ?: Registry())
                .updatePrivacySettings(it.privateAddressCheck.isChecked, newPrivacySetting.value, newPassword,
                    object : SimpleCallbackInterface {

                        override fun onSuccess() {
                            hostActivity.hideProgress()
                            saveRequired = false
                            valid = true

                            Toast.makeText(hostActivity, savedMessage, Toast.LENGTH_LONG).show()

                            onSaveFinished()
                        }

                        // On failure only the progress indicator is hidden; saveRequired and the
                        // controls stay as they were, so the user can save again.
                        override fun onFailure() {

                            hostActivity.hideProgress()
                        }
                    })
        }

    }

    override fun clearSaveRequired() {
        saveRequired = false
    }

    override fun validateInput() {
        binding?.also {
            // The password is validated only while its checkbox is checked.
            if (it.passwordCheckBox.isChecked) {
                val passwordField = it.visitorPasswordField
                val validate = passwordField.validate()
                passwordField.refreshValidation(validate)
                passwordField.setError(validate)
                if (validate) {
                    passwordField.showErrorMessage(getString(R.string.error_message_missing_password), true)
                }
            }
        }
    }

    /**
     * Recomputes valid, saveRequired and the save button from the current controls. It runs on
     * every password validation change.
     */
    override fun updateSaveState() {
        binding?.also {
            var hasContentChanged = false
            if (it.passwordCheckBox.isChecked) {
                val passwordField = it.visitorPasswordField
                val validate = passwordField.validate()
                passwordField.refreshValidation(validate)
                // Text that differs from the loaded password counts as a content change only when
                // validate() returns false.
                if (passwordField.text != this.visitorPassword && !validate) {
                    hasContentChanged = true
                }

                if (passwordField.text == "") {
                    passwordField.setError(true)
                    valid = false
                } else {
                    passwordField.setError(false)
                    valid = true
                }
            } else {
                valid = true
            }

            // Example: the registry was loaded as BABYLIST with no password, and the user checks
            // the password box. hasPassword (false) differs from the checkbox (true), so
            // settingsChanged is true. Because the field is empty, valid is false and the button
            // stays disabled, while saveRequired still becomes true.
            settingsChanged = (initialPrivacySetting != privacySetting || it.passwordCheckBox.isChecked != hasPassword) || it.privateAddressCheck.isChecked != (RegistryHolder.currentRegistry() ?: Registry()).privateAddress
            if ((!settingsChanged && !hasContentChanged) || !valid) {
                setSaveButtonEnabled(false)
            } else {
                setSaveButtonEnabled(true)
            }

            saveRequired = if (settingsChanged || hasContentChanged) true else false

        }
    }


    /**
     * Pushes a privacy value onto the controls. GOOGLE checks both the Google box and the Babylist
     * radio, BABYLIST checks only the Babylist radio, and any other value checks the private
     * radio. The parameter shadows the property and leaves it unchanged.
     */
    fun applyPrivacySetting(privacySetting: PrivacySettingType) {

        binding?.also {
            val privacyPrivate: CompoundButton = it.privatePrivacyRadio
            val privacyBabylist: CompoundButton = it.babylistPrivacyRadio
            val checkboxGoogle: MaterialCheckBox = it.googlePrivacyCheckBox
            if (privacySetting == PrivacySettingType.GOOGLE) {
                checkboxGoogle.isChecked = true

                privacyBabylist.isChecked = true
                privacyPrivate.isChecked = false
            } else if (privacySetting == PrivacySettingType.BABYLIST) {
                checkboxGoogle.isChecked = false

                privacyBabylist.isChecked = true
                privacyPrivate.isChecked = false
            } else {
                checkboxGoogle.isChecked = false

                privacyBabylist.isChecked = false
                privacyPrivate.isChecked = true
            }
            val passwordCheckBox = it.passwordCheckBox
            val passwordField = it.visitorPasswordField
            // The error shows only when the box is checked and the text is empty. Focus is cleared
            // in both branches while the field's visibility follows the checkbox.
            passwordField.setError(passwordCheckBox.isChecked && passwordField.text.length == 0)
            if (passwordCheckBox.isChecked) {
                passwordField.visibility = View.VISIBLE
                passwordField.clearFocus()
            } else {
                passwordField.clearFocus()
                passwordField.visibility = View.GONE
            }
        }
    }

    /**
     * Runs at construction, after the property initializers, so privacySetting and
     * initialPrivacySetting both start from the registry that AuthSession.requireRegistry()
     * returns at that moment.
     */
    init {
        privacySetting = AuthSession.requireRegistry().privacy
        initialPrivacySetting = AuthSession.requireRegistry().privacy
    }
}
