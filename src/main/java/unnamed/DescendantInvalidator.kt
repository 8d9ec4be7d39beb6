/*
 * Tells hostView's parent that hostView was invalidated; nothing happens when there is no parent.
 */
package unnamed

import android.view.ViewParent

object DescendantInvalidator {
    @JvmStatic
    fun invalidateDescendant(hostView: HostView) {
        val parent: ViewParent? = hostView.parent
        parent?.onDescendantInvalidated(hostView, hostView)
    }
}
