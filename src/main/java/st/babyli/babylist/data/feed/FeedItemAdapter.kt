/*
 * Connects a Feed's supported items to a RecyclerView. Each item supplies its own view type,
 * layout and holder, and the adapter looks them up by type. The list is captured at construction
 * and only removeFooter replaces it. The update methods post change notifications on the main
 * thread.
 */
package st.babyli.babylist.data.feed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedItemAdapter
    (private val context: Context, feed: Feed) : RecyclerView.Adapter<FeedItemViewHolder>() {

    // Taken once, so later changes to the feed are not seen unless this list is replaced.
    private var feedItems: List<FeedItem> = feed.supportedItems()

    // This scope is confined to the main thread
    private val uiScope = CoroutineScope(Dispatchers.Main)

    //
    // The basic contract for a RecyclerView.Adapter is :
    //      getItemCount
    //      getItemViewType
    //      onCreateViewHolder
    //      onBindViewHolder
    // All other member apis are for data management and state notification
    //

    override fun getItemCount(): Int {
        return feedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val feedItem = feedItems[position]
        return feedItem.viewType()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedItemViewHolder {
        val inflater = LayoutInflater.from(context)

        // RecyclerView passes only the int type, so the first item with that type provides the
        // layout and holder. An unknown type falls back to a generic feature item.
        var feedItem = feedItems.firstOrNull { item -> item.viewType() == viewType }
        if (feedItem == null) {
            Log.e("FEED_ADAPTER", "Feed item not found for ViewHolder with viewType: $viewType!!")
            feedItem = FeatureFeedItem(FeatureFeedItem.FEATURE_TYPE.OTHER)
        }

        val view = inflater.inflate(feedItem.layoutResource(), viewGroup, false)

        return feedItem.viewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: FeedItemViewHolder, position: Int) {
        val feedItem = feedItems[position]
        // These holders are kept out of the recycle pool, so each such position gets a holder of
        // its own.
        if (feedItem is YouGotThisFeedItem || feedItem is InstagramFeedItem) {
            viewHolder.setIsRecyclable(false)
        }
        viewHolder.bindViewHolder(feedItem)
    }

    fun updateNotices() {
        val idx = feedItems.indexOfFirst { item -> item is NoticesFeedItem }
        if (idx >= 0 && feedItems.size >= idx) {
            // Launching on the main scope lets callers on any thread trigger the refresh. If there
            // is no notices item, nothing happens.
            uiScope.launch { notifyItemChanged(idx) }
        }
    }

    fun updateHeader() {
        val idx = feedItems.indexOfFirst { item -> item is FeedHeaderFeedItem }
        if (idx >= 0 && feedItems.size >= idx) {
            uiScope.launch { notifyItemChanged(idx) }
        }
    }

    fun removeFooter() {
        // The list is replaced before the removal is announced, so getItemCount already reports
        // one fewer item.
        val mutableFeed = feedItems.toMutableList()
        val idx         = mutableFeed.indexOfFirst { item -> item is YouGotThisFeedItem }
        val feedSize    = feedItems.size
        if (idx >= 0 && feedSize >= idx) {
            mutableFeed.removeAt(idx)
            feedItems = mutableFeed.toList()
            uiScope.launch { notifyItemRemoved(idx) }
        }
    }
}
