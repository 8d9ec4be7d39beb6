/*
 * Inflates R.layout.recycler and looks up its horizontal list and its title by id. If either view
 * is absent, the resource name of the missing id goes to Assertions.fail. The binding then keeps
 * the root as a LinearLayout beside the two child views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a catalog list's guides row (R.layout.recycler): a horizontal list and its title.
 */
class RecyclerBinding(
    private val rootView: LinearLayout,
    val recycler: RecyclerView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RecyclerBinding {
            // attachToRoot is false, so the caller must add the root to parent itself, as a
            // RecyclerView adapter does; parent only supplies the layout params.
            val view = inflater.inflate(R.layout.recycler, parent, false)
            // The failure message names the first view that is missing.
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_binding_i)
                ?: Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_binding_i))
            val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.recycler_binding_i_0442)
                ?: Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_binding_i_0442))
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return RecyclerBinding(view as LinearLayout, recycler, title)
        }
    }
}
