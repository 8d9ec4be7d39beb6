package st.babyli.babylist.ui.activity

import android.view.View

/** Adding is offered while the page has focus. */
internal class WebViewFocusChangeListener(private val activity: BrowserActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        activity.setAddButtonEnabled(hasFocus)
    }
}
