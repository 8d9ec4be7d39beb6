package st.babyli.babylist.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Closes the keyboard of the given view, else of the focused view (AppActivity's activities have
 * their own, which wins).
 */
internal fun BaseActivity.hideKeyboard(view: View?) {
    val target = view ?: currentFocus ?: return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
}
