/*
 * Holds the account creation step's views once they have been found, so the fragment reaches them
 * as fields and not by id lookups. The scroll view stays private and is reached only through
 * getRoot.
 */
package unnamed

import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.ui.view.ValidationEditText

/**
 * The account creation step's views (R.layout.fragment_create_account). CreateAccountFragment
 * binds it by hand.
 */
class CreateAccountBinding(
    private val rootView: ScrollView,
    val secondaryButton: AppCompatButton,
    val submitButton: AppCompatButton,
    val emailInput: ValidationEditText,
    val nameInput: ValidationEditText,
    val passwordInput: ValidationEditText,
    val dividerImage: ImageView,
    val passwordToggle: ComposeView,
    val helperText: MaterialTextView,
    val subtitleText: MaterialTextView,
    val termsText: MaterialTextView,
    val titleText: MaterialTextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View to ScrollView, so callers get the scroll view without a cast.
     */
    override fun getRoot(): ScrollView = rootView
}
