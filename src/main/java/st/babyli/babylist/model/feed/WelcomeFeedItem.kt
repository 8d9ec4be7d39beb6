/*
 * Shows a welcome card with the title and teaser from the feed response, and hides it unless the
 * current registry counts as newly created. Each bind decides visibility again. The holder
 * remembers the card's original height, so a recycled holder can restore it when the card is shown
 * again.
 */
package st.babyli.babylist.model.feed

import android.view.View

import id.registry

import databinding.WelcomeBinding

import st.babyli.babylist.App
import st.babyli.babylist.api.model.FeedItemResponse
import st.babyli.babylist.model.interfaces.FeedItemViewHolder
import st.babyli.babylist.model.registry.Registry

class WelcomeFeedItem(response: FeedItemResponse) :
    FeedItem(response) {

    override fun feedItemType() = FeedItem.TYPE.WELCOME.value

    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        data["item_type"] = "Welcome"
        return data
    }

    override fun interactionData(): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        return data
    }

    override fun viewType() = FeedItem.TYPE.WELCOME.ordinal

    class WelcomeViewHolder(
        private val binding: WelcomeBinding
    ) : FeedItemViewHolder(binding.root) {

        override fun bind(feedItem: FeedItem) = with(binding) {
            val item = feedItem as WelcomeFeedItem
            title.text = item.title
                .replace("! ", "!\n")
            teaser.text = item.teaser

            // Without a registry, a default one decides whether to collapse
            val isNewlyCreated = (App.registry() ?: Registry()).isNewlyCreated
            collapseView(!isNewlyCreated)
        }

        /**
         * Layout height taken at the first collapse; it stays null until then, so showing the card
         * before any collapse leaves its current height alone.
         */
        private var expandedHeight: Int? = null

        /**
         * Hides the card; a false argument shows it again with its earlier height.
         */
        private fun collapseView(shouldCollapse: Boolean) {
            if (shouldCollapse) {
                binding.root.visibility = View.GONE
                val layoutParams = binding.root.layoutParams
                // Recorded only once, so a second collapse does not overwrite it with the 0 set
                // below.
                if (expandedHeight == null) expandedHeight = layoutParams.height
                layoutParams.height = 0
                // Assigning the params back requests a new layout with the changed height.
                binding.root.layoutParams = layoutParams
            } else {
                binding.root.visibility = View.VISIBLE
                val height = expandedHeight ?: return
                val layoutParams = binding.root.layoutParams
                layoutParams.height = height
                binding.root.layoutParams = layoutParams
            }
        }
    }
}
