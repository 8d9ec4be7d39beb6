package unnamed

import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textview.MaterialTextView

/** The call-to-action dialog's views (layout cta_dialog_fragment_view), kept while its view lives. */
class CtaBindings {
    var button: AppCompatButton? = null
    var linkText: MaterialTextView? = null
    var bodyText: MaterialTextView? = null
}
