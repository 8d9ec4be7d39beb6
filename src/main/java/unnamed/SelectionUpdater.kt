/*
 * Forwards a view's text selection and composing ranges to the system input method manager.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

@Deprecated(message = "Rewrite chat input")
class SelectionUpdater(private val view: View) {
    val insetsController = InsetsController(view)

    /**
     * Fetched from the view's context on first use; NONE mode skips locking, so that first access
     * should happen on a single thread.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        composingStart: Int,
        composingEnd: Int
    ) = inputMethodManager.updateSelection(
        view,
        selectionStart,
        selectionEnd,
        composingStart,
        composingEnd
    )
}
