/*
 * Disposes a ComposeHostView when it is detached from its window, unless an ancestor view holds a
 * true Boolean under R.id.tag.
 */
package unnamed

import android.view.View
import android.view.ViewParent

class DetachRecheckListener(private val view: ComposeHostView) : View.OnAttachStateChangeListener {
    /**
     * Attaching needs no work, because the keep-or-dispose decision is made only on detach.
     */
    override fun onViewAttachedToWindow(v: View) {
        // Nothing
    }

    override fun onViewDetachedFromWindow(v: View) {
        val parent = view.parent
        // Keep the view while any ancestor view carries the tag set to true
        for (ancestor in ViewSequences.generate(ParentStep.INSTANCE, parent)) {
            if (ancestor is View) {
                val tag = ancestor.getTag(R.id.tag)
                // A missing tag, or one that is not a Boolean, counts as false and does not keep
                // the view.
                val flag: Boolean? = if (tag is Boolean) tag else null
                if (flag ?: false) {
                    return
                }
            }
        }
        view.dispose()
    }
}
