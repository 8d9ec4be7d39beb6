/*
 * Holds the account form's views, each found once by inflate. Every lookup uses !!, so a layout
 * without one of these ids fails at inflate time with a NullPointerException instead of later in
 * the fragment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import st.babyli.babylist.ui.view.ValidationEditText

/** The views of the account settings form's layout (fragment_account) that AccountSettingsFragment binds. */
class FragmentAccountBinding(
    val root: ScrollView,
    val firstNameField: ValidationEditText,
    val lastNameField: ValidationEditText,
    val nameErrorContainer: TextView,
    val emailField: ValidationEditText,
    val emailInfoIcon: ImageView,
    val providerNotice: TextView,
    val phoneField: ValidationEditText,
    val smsCheckBox: CheckBox,
    val smsNotice: TextView,
    val smsLegalText: TextView,
    val deleteAccountPrompt: TextView,
) {
    companion object {
        /**
         * If attachToParent is true and container is not null, LayoutInflater returns the
         * container rather than the layout's root. The ScrollView cast would then fail unless the
         * container itself is a ScrollView.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentAccountBinding {
            val root = inflater.inflate(R.layout.fragment_account, container, attachToParent) as ScrollView
            // The arguments must follow the constructor's order. Swapping two fields of the same
            // type, such as two ValidationEditText fields, still compiles but binds the wrong
            // view.
            return FragmentAccountBinding(
                root,
                root.findViewById<ValidationEditText>(R.id.first_name_field)!!,
                root.findViewById<ValidationEditText>(R.id.last_name_field)!!,
                root.findViewById<TextView>(R.id.name_error_container)!!,
                root.findViewById<ValidationEditText>(R.id.email_field)!!,
                root.findViewById<ImageView>(R.id.email_info_icon)!!,
                root.findViewById<TextView>(R.id.provider_notice)!!,
                root.findViewById<ValidationEditText>(R.id.phone_field)!!,
                root.findViewById<CheckBox>(R.id.sms_check_box)!!,
                root.findViewById<TextView>(R.id.sms_notice)!!,
                root.findViewById<TextView>(R.id.sms_legal_text)!!,
                root.findViewById<TextView>(R.id.delete_account_prompt)!!,
            )
        }
    }
}
