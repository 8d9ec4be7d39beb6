/*
 * Holds the store browser layout's views as typed fields, each looked up once when inflate builds
 * the binding, so the activity can use them without further lookups.
 */
package databinding

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import st.babyli.babylist.R
import st.babyli.babylist.helpers.ClearableSearchEditText

/**
 * The views of the store browser's layout (R.layout.activity_browser): the address field, the web
 * view with its progress bar, the back/forward/add bar, and the container its start page and
 * loading cover go in.
 */
class ActivityBrowserBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val searchEditText: ClearableSearchEditText,
    val progressbar: ProgressBar,
    val webView: WebView,
    val container: FrameLayout,
    val backButton: ImageButton,
    val forwardButton: ImageButton,
    val addButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * Inflates with no parent, so the root gets its layout params only when the caller attaches
     * it. Each lookup throws if its id is missing from the layout.
     */
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityBrowserBinding {
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_browser, null, false) as LinearLayout
            // Arguments must follow the constructor's order. Swapping two ids of the same type,
            // such as the back and forward buttons, would still compile.
            return ActivityBrowserBinding(
                root,
                root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.search_edit_text),
                root.requireViewById(R.id.progressbar),
                root.requireViewById(R.id.webView),
                root.requireViewById(R.id.container),
                root.requireViewById(R.id.back_button),
                root.requireViewById(R.id.forward_button),
                root.requireViewById(R.id.add_button),
            )
        }
    }
}
