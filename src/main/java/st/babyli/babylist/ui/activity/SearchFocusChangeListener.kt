package st.babyli.babylist.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** While the address field has focus the keyboard shows and the bottom button serves the field. */
internal class SearchFocusChangeListener(private val activity: BrowserActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        activity.setAddButtonMode(hasFocus)
        if (hasFocus) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
