/*
 * Base for all feed view holders. Each subclass must override bindViewHolder, because the default
 * throws.
 */
package st.babyli.babylist.data.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedItemViewHolder (view: View): RecyclerView.ViewHolder(view) {
    open fun bindViewHolder(feedItem: FeedItem) {
        throw NotImplementedError("Abstract ViewHolder cannot bind data!!")
    }
}
