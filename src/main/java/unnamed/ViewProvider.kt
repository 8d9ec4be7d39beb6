package unnamed

import android.view.View

/**
 * T fixes the view type, so callers of getView need no cast.
 */
interface ViewProvider<T : View> : geg {
    /** Returns the hosted view. */
    fun getView(): T
}
