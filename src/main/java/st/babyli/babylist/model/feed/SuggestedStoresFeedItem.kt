/*
 * Feed entry that shows a set of shopping sites, plus the view holder that turns every touchable
 * view in its layout into a store button. The item overrides impression data, its type strings and
 * viewType, which picks this item's view-type ordinal. On bind, each store view may be enlarged on
 * dense screens and is given a click handler. onStoreClicked tracks the click and then chooses, by
 * view id, an intent to the store catalog or to a browser at the site's affiliate URL. The handler
 * then starts that intent with a transition chosen by the view's tag.
 */
package st.babyli.babylist.model.feed

import unnamed.AnalyticsEvents

import android.content.Context
import android.content.Intent
import android.view.View
import databinding.SuggestedStoresFeedItemBinding
import h.c_2
import java.util.HashMap
import st.babyli.babylist.R
import st.babyli.babylist.api.model.FeedItemResponse
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.SuggestedSite
import st.babyli.babylist.model.interfaces.FeedItemViewHolder
import st.babyli.babylist.ui.activity.BrowserActivity
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.EventTracker

class SuggestedStoresFeedItem(response: FeedItemResponse) : FeedItem(response) {
    private var actionText = response.ctaText ?: ""

    /**
     * Unmatched names pass through unchanged; for example, "Other" becomes "Other Stores".
     */
    private fun normalizedSiteNameForTracking(name: String): String {
        return when (name) {
            "buybuy BABY" -> "Buy Buy Baby"
            "Babylist" -> "Babylist Store"
            "Other" -> "Other Stores"
            else -> name
        }
    }

    /**
     * Extends the base impression map instead of replacing it, so the base keys stay and item_type
     * is added.
     */
    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        data["item_type"] = "AddItemsFromSuggestions"
        return data
    }

    /**
     * Builds on impressionData, so a selection carries every impression key plus event_type and
     * the site name exactly as given.
     */
    fun interactionData(storeName: String): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        data["site"] = storeName
        return data
    }

    override fun feedItemType(): String = "stores"

    override fun trackingType(): String = "AddItemsFromSuggestions"

    /**
     * Uses the enum ordinal, so reordering FeedItem.TYPE changes the value returned here.
     */
    override fun viewType(): Int = FeedItem.TYPE.SUGGESTED_STORES.ordinal

    class SuggestedStoresViewHolder(private val binding: SuggestedStoresFeedItemBinding) :
        FeedItemViewHolder(binding.root) {

        /**
         * Compares densityDpi with 440; only screens strictly above that get resized store
         * buttons.
         */
        private fun isHighDensity(context: Context) : Boolean {
            return context.resources.displayMetrics.densityDpi > 440
        }

        override fun bind(feedItem: FeedItem) {
            // touchables returns every touchable descendant, so any clickable view added to this
            // layout becomes a store button.
            val storeViews = binding.root.touchables
            for (storeView in storeViews) {
                // At higher resolutions, resize store button
                if (isHighDensity(binding.root.context)) {
                    // Sets both sides to a quarter of the screen width; a 1440 px wide screen
                    // gives 360 x 360 px buttons. Reassigning layoutParams makes the view lay
                    // itself out again.
                    storeView.layoutParams = storeView.layoutParams.apply {
                        height = (binding.root.context.resources.displayMetrics.widthPixels * 0.25).toInt()
                        width = (binding.root.context.resources.displayMetrics.widthPixels * 0.25).toInt()
                    }

                }
                storeView.setOnClickListener { view: View? ->
                    val intent = onStoreClicked(view!!, binding.root.context, feedItem)
                    view.context.startActivity(intent)
                    // The view whose tag matches the add_items_babylist_store string gets fade
                    // animations; every other store gets slide_left with stay_in_place.
                    if (view.tag == view.context.getString(R.string.add_items_babylist_store)) {
                        (view.context as? c_2)?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    } else {
                        (view.context as? c_2)?.overridePendingTransition(R.anim.slide_left, R.anim.stay_in_place)
                    }
                }
            }
        }

        private fun onBabylistStoreClicked(
            context: Context,
            view: View,
            feedItem: FeedItem
        ): Intent {
            val site = view.tag?.toString()
            if (EventTracker.instance == null) {
                EventTracker.instance = EventTracker.Provider2.getInstance()
            }
            (EventTracker.instance as EventTracker).trackFeedItemClicked(feedItem)
            return CatalogActivity.createStoreIntent(context)
        }

        private fun onStoreClicked(view: View, context: Context, feedItem: FeedItem): Intent {
            // The click is tracked under the lowercased content description, or an empty string
            // when there is none. Routing below uses the view id, not this string.
            val site = view.contentDescription?.toString()?.lowercase() ?: ""
            if (EventTracker.instance == null) {
                EventTracker.instance = EventTracker.Provider2.getInstance()
            }
            (EventTracker.instance as EventTracker).trackStoreClicked(
                site,
                AnalyticsEvents.EventLocation.FEED
            )
            // Only the view with id ic_babylist_store opens the store catalog; every other
            // touchable view is treated as a suggested site.
            return if (view.id == R.id.ic_babylist_store) {
                onBabylistStoreClicked(context, view, feedItem)
            } else {
                onSuggestedStoreClicked(context, view, feedItem)
            }
        }

        private fun onSuggestedStoreClicked(
            context: Context,
            view: View,
            feedItem: FeedItem
        ): Intent {
            // The tag names the site for SuggestedSite lookup. A missing or unknown name makes the
            // affiliate URL passed to the browser intent null.
            val site = view.tag?.toString() ?: ""
            if (EventTracker.instance == null) {
                EventTracker.instance = EventTracker.Provider2.getInstance()
            }
            (EventTracker.instance as EventTracker).trackFeedItemClicked(feedItem)
            return BrowserActivity.IntentFactory.createIntent(
                context,
                SuggestedSite.getStoreByName(site)?.affiliateUrl,
                AddItemAttribution.ADD_ITEMS
            )
        }
    }
}
