package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * The app's own link span, put in place of a text's plain URL spans (terms, disclaimers): a tap
 * opens the link in the app's standard browser rather than leaving the app.
 */
class UrlClickSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        context.startActivity(UrlDestination(url).createIntent(context))
    }
}
