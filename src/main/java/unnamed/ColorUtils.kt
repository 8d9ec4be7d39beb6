package unnamed

import android.view.View
import android.widget.TextView

/** A text view's text, or the view hidden when there is none. */
object ColorUtils {
    /**
     * Only null hides the view (GONE, so it takes no layout space); an empty string is still
     * shown.
     */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
