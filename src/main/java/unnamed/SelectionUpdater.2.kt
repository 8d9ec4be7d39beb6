package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The input method manager is looked up lazily, the first time a selection update needs it.
 */
internal class SelectionUpdater(private val view: View) {
    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    private val inputMethodManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        // The service lookup happens only here, on the first selection update.
        val inputMethodManager = inputMethodManagerLazy.value
        inputMethodManager.updateSelection(view, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }
}
