package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.ui.view.ValidationEditText

/** The views of the registry address form (fragment_edit_registry_address), as the fragment binds them. */
class TextFieldBinding(
    val root: ScrollView,
    val poBoxHint: ComposeView,
    val bundledShippingContainer: ComposeView,
    val privateAddressCheckbox: MaterialCheckBox,
    val smsOptInCheckbox: MaterialCheckBox,
    val militaryAddressHint: ComposeView,
    val submitContainer: ConstraintLayout,
    val address1TopDivider: View,
    val address1Divider: View,
    val cityInput: ValidationEditText,
    val address1Input: EditText,
    val address2Input: ValidationEditText,
    val nameInput: ValidationEditText,
    val phoneInput: ValidationEditText,
    val stateInput: ValidationEditText,
    val zipInput: ValidationEditText,
    val addressDetailsLayout: LinearLayout,
    val suggestionsLayout: LinearLayout,
    val privateAddressNote: LinearLayout,
    val countrySpinner: Spinner,
    val smsPhoneLayout: TextInputLayout,
    val missingRequiredHint: MaterialTextView,
    val address1Error: MaterialTextView,
    val smsDisclaimer: MaterialTextView,
    val smsPhoneInput: AutoCompleteTextView,
)
