/*
 * Shows the registry's current notices as a nested vertical list inside the feed. The feed item
 * only supplies its view type, layout and empty tracking maps. The view holder reads the notices
 * from Registry.defaultRegistry() on each bind and hands them to a NoticesAdapter.
 */
package st.babyli.babylist.data.feed

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.data.Notice
import st.babyli.babylist.data.adapters.NoticesAdapter
import st.babyli.babylist.data.registry.Registry

class NoticesFeedItem : FeedItem() {
    override fun viewHolder(view: View): FeedItemViewHolder {
        return NoticesFeedItemViewHolder(view)
    }

    override fun viewType(): Int {
        return TYPE.NOTICES.ordinal
    }

    override fun layoutResource(): Int {
        return R.layout.feed_item_notices
    }

    /**
     * A new empty map is returned, so this item adds no tracking fields.
     */
    override fun impressionData(): HashMap<String, String> {
        return HashMap()
    }

    override fun interactionData(): HashMap<String, String> {
        return impressionData()
    }

    class NoticesFeedItemViewHolder(view: View) : FeedItem.FeedItemViewHolder(view) {
        private val mRecycler: RecyclerView
        var noticesIds = listOf<String>()
        var notices = listOf<Notice>()

        init {
            mRecycler = view.findViewById(R.id.notices_recycler)
        }

        /**
         * The feedItem argument is not read, so a rebound holder shows whatever notices the
         * registry holds at that moment.
         */
        override fun bindViewHolder(feedItem: FeedItem) {
            val context = mRecycler.context
            mRecycler.layoutManager = LinearLayoutManager(context)
            mRecycler.suppressLayout(true)

            val context1 = mRecycler.context
            // A divider decoration is added only on the first bind of this holder.
            if (mRecycler.itemDecorationCount == 0) {
                mRecycler.addItemDecoration(DividerItemDecoration(context1, DividerItemDecoration.VERTICAL))
            }

            notices = Registry.defaultRegistry().getNotices()
            // After a bind, both fields describe the same notices, and updateData changes neither
            // of them.
            noticesIds = notices.map { it.id }

            val context2 = mRecycler.context
            mRecycler.adapter = NoticesAdapter(context2, notices)
        }

        /**
         * A fresh adapter is built from the payload rather than updating the current one, and the
         * held notices and noticesIds keep their last-bound values.
         */
        fun updateData(payload: NoticeDataPayload) {
            val context = mRecycler.context
            val adapter = NoticesAdapter(context, payload.mNotices)
            mRecycler.adapter = adapter
            mRecycler.adapter?.notifyDataSetChanged()
        }

        private fun noticesChanged(): Boolean {
            val ids = notices.map { it.id }
            val newNotices = Registry.defaultRegistry().getNotices()
            val newIds = newNotices.map { it.id }
            // This is true only when the counts differ and every new id is among the old ones. For
            // example, old [a, b, c] and new [a, b] gives true, while old [a, b] and new [a, b, c]
            // gives false because c is not among the old ids.
            val changed = (ids.size != newIds.size && ids.containsAll(newIds))
            
            // Looks for a notice whose text differs; the result does not affect the returned value
            if (!changed && !notices.isEmpty()) {
                for (notice in notices) {
                    val newNotice = newNotices.firstOrNull { it.id == notice.id }
                    newNotice ?: continue
                    if (newNotice.text != notice.text) break
                }
            }
            Log.i("NOTICES", "Notices changed: $changed")
            return changed
        }
    }
}
