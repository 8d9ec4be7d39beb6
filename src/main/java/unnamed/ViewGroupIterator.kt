/*
 * Iterates a ViewGroup's children in index order and can remove the last child returned.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val parent: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext() = index < parent.childCount
    override fun next() = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    /**
     * Steps the index back so the child that shifts into the freed slot is visited next.
     */
    override fun remove() = parent.removeViewAt(--index)
}
