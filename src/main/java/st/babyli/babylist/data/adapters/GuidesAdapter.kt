/*
 * Lists guide feed items, choosing a layout per position from each item's own view type. A -1 view
 * type inflates a search-bar header, and tapping it asks the hosting GuidesActivity to open
 * search. Any other type inflates the guide card layout, and that card binds itself from its feed
 * item.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.activities.GuidesActivity
import st.babyli.babylist.data.feed.FeedItem
import st.babyli.babylist.data.feed.GuideFeedItem

class GuidesAdapter constructor(
    private var context: Context,
    private var guidesList: MutableList<GuideFeedItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return guidesList.size
    }

    /**
     * A null entry maps to -1, the header type; otherwise the item reports its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = guidesList[position]
        return if (item == null) -1
        else item.viewType()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only guide cards are bound; the header holder has no per-position data.
        when (viewHolder) {
            is GuideFeedItem.GuideViewHolder -> viewHolder.bindViewHolder(guidesList[position] as FeedItem)
        }
    }

    // Map the appropriate view in the ViewHolder. You check here whether header view or normal view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any view type other than -1 falls through to the guide card layout.
        return when (viewType) {

            -1 -> {
                val view = inflater.inflate(R.layout.guides_dummy_search_bar, parent, false)
                GuideHeaderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.feed_item_guide, parent, false)
                GuideFeedItem.GuideViewHolder(view)
            }
        }
    }

    class GuideHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layout: ConstraintLayout = view.findViewById(R.id.cl_search_container)

        init {
            // Search opens only when the view's context is a GuidesActivity; in any other host the
            // tap does nothing.
            layout.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (view.context as? GuidesActivity)?.openSearch(view)
                }
            })
        }

    }
}
