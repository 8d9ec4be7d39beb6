/*
 * RecyclerView view holder base whose subclasses must fill their view from a feed item in bind.
 */
package st.babyli.babylist.model.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.model.feed.FeedItem

abstract class FeedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(feedItem: FeedItem)
}
