/*
 * Shows a greeting card addressed to the cached user's first name. The user is read once when the
 * view holder is built, so every bind uses that snapshot.
 */
package st.babyli.babylist.data.feed

import android.view.View
import android.widget.TextView

import st.babyli.babylist.R
import st.babyli.babylist.data.User

class YouGotThisFeedItem: FeedItem() {
    override fun viewHolder(view: View): FeedItemViewHolder = YouGotThisViewHolder(view)
    override fun viewType(): Int = TYPE.YOU_GOT_THIS.ordinal
    override fun feedItemType() : String = "you_got_this"
    override fun layoutResource(): Int = R.layout.feed_item_you_got_this

    class YouGotThisViewHolder(view: View): FeedItemViewHolder(view) {
        val mView = view
        private val mUser: User = User.cachedUser()
        val textView: TextView = view.findViewById(R.id.tv_shout_out_header)

        override fun bindViewHolder(feedItem: FeedItem) {
            feedItem as YouGotThisFeedItem
            // A null or empty first name gives "Hey!", while a first name of "Ana" gives "Hey,
            // Ana".
            val name = if (mUser.firstName?.isNotEmpty() != true) "!" else ", ${mUser.firstName}"
            textView.text = "Hey$name"
        }

    }
}
