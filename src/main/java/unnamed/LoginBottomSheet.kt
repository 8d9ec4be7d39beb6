/*
 * Bottom sheet used during login. onCreateView inflates the layout, checks each required child
 * view and builds the binding. onViewCreated then shows the "email" argument and wires click
 * listeners that receive this sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.feature.login.LoginActivity

class LoginBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set by onCreateView and cleared by onDestroyView, so it is non-null only while the sheet's
     * view exists.
     */
    var binding: ItemViewHolder2? = null
    var loginActivity: LoginActivity? = null
    var userEmail: String? = null
    var presenter: LoginFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.root, container, false)
        // Id of the first required view that is missing, reported on failure
        var missingId = R.id.login_option_button
        // Views are looked up in a fixed order, and missingId moves to the next id before each
        // lookup, so on failure it names the first absent view; for example, if close_icon is
        // missing the message names close_icon.
        val loginOptionButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.login_option_button)
        if (loginOptionButton != null) {
            missingId = R.id.close_icon
            val closeIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.close_icon)
            if (closeIcon != null) {
                missingId = R.id.login_option_title
                val loginOptionTitle = ViewBindings.findChildViewById<ImageView>(root, R.id.login_option_title)
                if (loginOptionTitle != null) {
                    missingId = R.id.login_option_subtitle
                    val loginOptionSubtitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.login_option_subtitle)
                    if (loginOptionSubtitle != null) {
                        missingId = R.id.login_option_header
                        val loginOptionHeader = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.login_option_header)
                        if (loginOptionHeader != null) {
                            missingId = R.id.login_option_info_header
                            val loginOptionInfoHeader = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.login_option_info_header)
                            if (loginOptionInfoHeader != null) {
                                // Reached only when all six lookups succeeded; the cast requires
                                // the layout's root view to be a ConstraintLayout.
                                val layout = root as ConstraintLayout
                                binding = ItemViewHolder2(
                                    layout,
                                    loginOptionButton,
                                    loginOptionTitle,
                                    loginOptionSubtitle,
                                    loginOptionInfoHeader
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        Assertions.fail("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        return null
    }

    /** Google sign-in started from the sheet: the sheet closes and the log-in screen goes on. */
    fun onLoginStarted() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the hosting activity to be a LoginActivity; a missing or different
        // host makes it throw.
        loginActivity = activity as LoginActivity
        // Does nothing when onCreateView could not build the binding.
        binding?.let { binding ->
            arguments?.let { userEmail = it.getString("email", "") }
            binding.descriptionText.text = userEmail
            // Each listener receives this sheet rather than the activity.
            binding.forgotPasswordLinkText.setOnClickListener(ForgotPasswordLinkClickListener(this))
            binding.sendEmailBtn.setOnClickListener(LoginClickListener(this))
            binding.secondaryActionText.setOnClickListener(SecondaryActionClickListener(this))
        }
    }
}
