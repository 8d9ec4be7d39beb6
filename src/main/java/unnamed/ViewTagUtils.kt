/*
 * Reads a CompositionHost stored as a view tag, returning null when the tag is missing or of
 * another type, and keeps a per-Context float cache.
 */
package unnamed

import android.content.Context
import android.view.View

object ViewTagUtils {
    val floatCache: HashScatterMap<Context, ObservableValue<Float>> = ProbeTables.newMap()
    fun getTaggedValue(view: View): CompositionHost? {
        val tag = view.getTag(R.id.composite_image_view_tag)
        return if (tag is CompositionHost) tag else null
    }
}
