/*
 * A ViewGroup that holds ChildItemView children but takes up no space: it measures itself as 0 by
 * 0 and never positions its children.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class ChildListView constructor(
    context: Context
) : ViewGroup(context) {
    private val capacity = 5
    private var count = 0

    private val views = ArrayList<ChildItemView>()
    private val pendingViews = ArrayList<ChildItemView>()
    private val state = KeyedIndex()

    /**
     * Starts with one child, added to the view hierarchy and to both tracking lists, so count
     * starts at 1 to match.
     */
    init {
        // Children may draw outside this zero-size view's bounds.
        clipChildren = false
        val itemView = ChildItemView(context)
        addView(itemView)
        this.views.add(itemView)
        this.pendingViews.add(itemView)
        this.count = 1
        setTag(R.id.absoluteX, true)
    }

    // Children are never measured or laid out here, so layout requests are ignored.
    override fun requestLayout() { }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { }
}
