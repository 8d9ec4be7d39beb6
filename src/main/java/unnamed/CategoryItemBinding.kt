/*
 * Holds typed references to a category tile's views. They are built by inflating the layout
 * without attaching it, then looking up each required child by id. A missing child stops inflation
 * with a failure instead of leaving a null view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The views of a catalog category tile (R.layout.category_item): its image and title.
 */
class CategoryItemBinding(
    private val rootView: LinearLayout,
    val image: ImageView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CategoryItemBinding {
            // Passing attachToRoot as false returns the inflated view unattached, so whoever
            // called inflate decides where it goes.
            val view = inflater.inflate(R.layout.category_item, parent, false)
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                ?: Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                ?: Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return CategoryItemBinding(view as LinearLayout, image, title)
        }
    }
}
