package st.babyli.babylist.ui.activity

import st.babyli.babylist.listeners.BackListener

/** Closing the keyboard leaves the address field: the add button is back and the page has focus. */
internal class SearchBackListener(private val activity: BrowserActivity) : BackListener {
    override fun onBack() {
        activity.setAddButtonMode(false)
        activity.binding.webView.requestFocus()
    }
}
