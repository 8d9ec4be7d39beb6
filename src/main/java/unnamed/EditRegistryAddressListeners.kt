package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.gms.tasks.OnFailureListener
import st.babyli.babylist.ui.view.ValidationEditText
import timber.log.Timber

// The registry address form's listeners (EditRegistryAddressFragment).

/** A typed change in a field of the form revalidates it. */
open class AddressFieldTextChangeListener(private val fragment: EditRegistryAddressFragment) : ValidationEditText.TextChangeListener {
    override fun onTextChange(text: String?) {
        fragment.refreshValidation()
    }
}

class NameTextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)
class Address2TextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)
class CityTextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)
class StateTextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)
class ZipTextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)
class PhoneTextChangeListener(fragment: EditRegistryAddressFragment) : AddressFieldTextChangeListener(fragment)

/** The keyboard's next on the name goes to the first address line. */
class NameImeAction(private val binding: TextFieldBinding) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        binding.address1Input.requestFocus()
    }
}

/** Next on the city goes to the state. */
class CityImeAction(private val binding: TextFieldBinding) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        binding.stateInput.editText.requestFocus()
    }
}

/** Next on the state goes to the zip. */
class StateImeAction(private val binding: TextFieldBinding) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        binding.zipInput.editText.requestFocus()
    }
}

/** Next on the zip goes to the phone. */
class ZipImeAction(private val binding: TextFieldBinding) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        binding.phoneInput.editText.requestFocus()
    }
}

/** The phone is the last field: its action closes the keyboard. */
class PhoneImeAction(
    private val fragment: EditRegistryAddressFragment,
    private val binding: TextFieldBinding,
) : ValidationEditText.ImeActionCallback {
    override fun onImeAction() {
        fragment.baseActivity.hideKeyboard(binding.phoneInput.editText)
    }
}

/** Leaving the first address line hides its suggestions and checks it. */
class AddressFocusListener(private val fragment: EditRegistryAddressFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) fragment.toggleSuggestions(false)
    }
}

/** Next on the first address line: the first commit's handler (hides the suggestions, goes to the second line). */
typealias AddressEditorActionListener = EditorActionHandler

/** The form's submit button submits it while submitting is enabled. */
class SubmitClickListener(
    private val fragment: EditRegistryAddressFragment,
    private val binding: TextFieldBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.baseActivity.hideKeyboard(binding.root)
        if (fragment.isSubmitEnabled()) fragment.submit()
    }
}

/** The private address box shows its note while checked and revalidates the form. */
class PrivateAddressCheckedListener(
    private val fragment: EditRegistryAddressFragment,
    private val binding: TextFieldBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.privateAddressNote.visibility = if (isChecked) View.VISIBLE else View.GONE
        fragment.refreshValidation()
    }
}

/** The SMS opt-in box: the first commit's listener (records the choice, shows the number field with it, revalidates). */
typealias SmsCheckedListener = SmsOptInCheckedChangeListener

/**
 * The address suggestions for [query]: each prediction is listed under the first address line;
 * choosing one puts its first line in the field and closes the list.
 */
class AutocompleteResultHandler(
    private val binding: TextFieldBinding,
    private val fragment: EditRegistryAddressFragment,
    private val query: String,
) {
    fun invoke(response: FindAutocompletePredictionsResponse) {
        // A reply for an older query than the field now holds is dropped.
        if (binding.address1Input.text?.toString() != query) return
        val layout = binding.suggestionsLayout
        layout.removeAllViews()
        for (prediction in response.autocompletePredictions) {
            val row = TextView(layout.context)
            row.text = prediction.getFullText(null)
            row.setOnClickListener {
                binding.address1Input.setText(prediction.getPrimaryText(null))
                fragment.toggleSuggestions(false)
            }
            layout.addView(row)
        }
    }
}

/** A failed suggestions request is logged; the form's fields stay as they are. */
class AutocompleteFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e, "Address suggestions failed")
    }
}
