/*
 * Binds the welcome card: the title is split onto new lines at each "! ", the teaser becomes the
 * body, and a tap records a selection event. Unless the default registry is newly created, binding
 * hides the inner layout and sets the card's height to zero. This means returning users see no
 * welcome content.
 */
package st.babyli.babylist.data.feed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import st.babyli.babylist.R
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.network.responses.FeedItemResponse

class WelcomeFeedItem(response: FeedItemResponse): FeedItem(response) {

    override fun feedItemType(): String = TYPE.WELCOME.value
    override fun impressionData(): HashMap<String, String> {
        return super.impressionData().apply {
            put("item_type", "Welcome")
        }
    }

    override fun interactionData(): HashMap<String, String> {
        return impressionData().apply {
            put("event_type", "itemSelected")
        }
    }

    override fun itemId(): String = id

    override fun viewHolder(view: View): FeedItemViewHolder = WelcomeViewHolder(view)
    override fun viewType(): Int = TYPE.WELCOME.ordinal
    override fun layoutResource(): Int = R.layout.feed_item_welcome

    class WelcomeViewHolder(view: View): FeedItemViewHolder(view) {
        private val mView = view
        private val cardView = mView.findViewById<CardView>(R.id.ll_guide)
        private val title = mView.findViewById<TextView>(R.id.tv_congrats)
        private val body = mView.findViewById<TextView>(R.id.tv_welcome_body)

        override fun bindViewHolder(feedItem: FeedItem) {
            feedItem as WelcomeFeedItem
            // Every occurrence is replaced, not just the first. For example, "Congrats! Welcome!
            // Hi" becomes three lines.
            title.text = feedItem.title.replace("! ", "!\n")
            body.text = feedItem.teaser
            cardView.setOnClickListener {
                EventTracker.Provider2.getInstance().trackFeedItemSelected(feedItem)
            }
            // The registry flag is read on every bind rather than cached in the holder.
            collapseView(!Registry.defaultRegistry().isNewlyCreated)
        }

        /**
         * Only hides: nothing here sets visibility back or restores the height. The layout params
         * are reassigned so the height change takes effect.
         */
        private fun collapseView(shouldCollapse: Boolean) {
            if (!shouldCollapse) return
            mView.findViewById<LinearLayout>(R.id.ll_welcome).visibility = View.GONE
            mView.layoutParams = mView.layoutParams.apply { height = 0 }
        }
    }

}
