package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Hand-written view bindings' child lookup: the view with [id] under [rootView] (not the root
 * itself), or null when there is none. Callers cast the result to the view type they expect.
 */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
