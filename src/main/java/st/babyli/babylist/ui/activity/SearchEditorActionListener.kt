package st.babyli.babylist.ui.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The address field's keyboard action (Go, Done...) opens what was typed; an unspecified action is
 * left to the field.
 */
internal class SearchEditorActionListener(private val activity: BrowserActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId and EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
            activity.openUrl(view.text.toString())
            activity.hideKeyboard(null)
            activity.setAddButtonEnabled(true)
            return true
        }
        return false
    }
}
