/*
 * Shows a grid of store buttons in the feed and turns a tap on one into an activity launch. The
 * view holder resizes each button on dense screens and attaches a click listener that asks the
 * feed item for an Intent. onStoreClicked picks the catalog screen for the Babylist button and an
 * in-app browser for every other store. It records the interaction with EventTracker before
 * returning the Intent. The holder keeps the feed item it was created with, and clicks go to that
 * item.
 */
package st.babyli.babylist.data.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import st.babyli.babylist.R
import st.babyli.babylist.activities.BrowserActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.SuggestedStore
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.network.responses.FeedItemResponse

class SuggestedStoresFeedItem(response: FeedItemResponse) : FeedItem(response) {
    private var actionText = ""

    init {
        // When the response has no call-to-action text, this becomes an empty string.
        actionText = response.ctaText ?: ""
    }

    override fun itemId(): String {
        return id
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        return SuggestedStoresViewHolder(view, this)
    }

    override fun viewType(): Int {
        return TYPE.SUGGESTED_STORES.ordinal
    }

    override fun feedItemType(): String {
        return "stores"
    }

    override fun layoutResource(): Int {
        return R.layout.feed_item_stores
    }

    /**
     * The parent's impression map is extended with this item's type.
     */
    override fun impressionData(): HashMap<String, String> {
        var impressionData = super.impressionData()
        impressionData["item_type"] = "AddItemsFromSuggestions"
        return impressionData
    }

    /**
     * The map starts from impressionData, so it carries the item_type entry plus the event type
     * and the tapped store's name.
     */
    fun interactionData(storeName: String): HashMap<String, String> {
        var dataMap: HashMap<String, String> = impressionData()
        dataMap["event_type"] = "itemSelected"
        dataMap["site"] = storeName
        return dataMap
    }

    class SuggestedStoresViewHolder(view: View, suggestedStoresFeedItem: SuggestedStoresFeedItem) : FeedItem.FeedItemViewHolder(view) {
        private val suggestedStoresFeedItem: SuggestedStoresFeedItem
        private val view: View

        init {
            this.view = view
            this.suggestedStoresFeedItem = suggestedStoresFeedItem
        }

        /**
         * A screen counts as dense only above 440 dpi, so a 440 dpi device keeps the layout's own
         * sizes.
         */
        private fun isHighDensity(context: Context): Boolean {
            val metrics = context.resources.displayMetrics
            return metrics.densityDpi > 440
        }

        /**
         * The bound feedItem is not read, and every touchable child in the layout is treated as a
         * store button.
         */
        override fun bindViewHolder(feedItem: FeedItem) {
            val children = view.touchables

            for (view in children) {
                if (isHighDensity(this.view.context)) {
                    val dm = this.view.context.resources.displayMetrics
                    val params: ViewGroup.LayoutParams = view.layoutParams
                    // Each button becomes a square whose side is a quarter of the screen width.
                    // For example, a 1440 px wide screen gives 360 by 360 px.
                    params.width = (dm.widthPixels*0.25).toInt()
                    params.height = (dm.widthPixels*0.25).toInt()
                    view.layoutParams = params
                }

                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                      // The intent is built from the holder's own feed item, not from the item
                      // passed to bindViewHolder.
                      val intent = suggestedStoresFeedItem.onStoreClicked(v, this@SuggestedStoresViewHolder.view.context)
                      v.context.startActivity(intent)
                      val isBabylist = (v.tag == v.context.getString(R.string.babylist))

                      // the babylist store slides in from the right, other stores slide up from the bottom
                      if (isBabylist) {
                          // The transition override runs right after startActivity. It only
                          // happens when the view's context is an Activity.
                          v.context.let { c ->
                              if (c is Activity) {
                                  c.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                              }
                          }
                      } else {
                          v.context.let { c ->
                              if (c is Activity) {
                                  c.overridePendingTransition(R.anim.slide_bottom_top, R.anim.slide_top_bottom)
                              }
                          }
                      }
                    }
                })
            }
        }
    }

    /**
     * The branch is chosen by the tapped view's id, so only the feed_store_babylist button opens
     * the catalog.
     */
    fun onStoreClicked(view: View, context: Context): Intent {
        val intent = when (view.id) {
            R.id.feed_store_babylist -> {
                this.onBabylistStoreClicked(context, view)
            }
            else -> {
                this.onSuggestedStoreClicked(context, view)
            }
        }

        return intent
    }

    /**
     * This returns a plain catalog Intent with no extras after recording the interaction.
     */
    private fun onBabylistStoreClicked(context: Context, v: View): Intent {
        v.tag?.toString()
        EventTracker.Provider2.getInstance().trackInteraction(this)
        return Intent(context, CatalogActivity::class.java)
    }

    private fun onSuggestedStoreClicked(context: Context, v: View): Intent {
        // The button's tag is used as the store name, and an untagged button gives an empty name.
        // If SuggestedStore has no store by that name, the browser URL extra is null.
        val siteName = v.tag?.toString() ?: ""
        EventTracker.Provider2.getInstance().trackInteraction(this)
        val affiliateUrl = SuggestedStore.getStoreByName(siteName)?.affiliateUrl
        val intent = Intent(context, BrowserActivity::class.java)
        intent.putExtra("st.babyli.attribution", AddItemAttribution.ADD_ITEMS.value)
        intent.putExtra("BROWSER_ACT_URL", affiliateUrl)
        return intent
    }

    /**
     * Display names are mapped to tracking names, for example "buybuy BABY" to "Buy Buy Baby". Any
     * other name is returned unchanged.
     */
    private fun normalizedSiteNameForTracking(siteName: String): String {
        return when (siteName) {
            "Babylist" -> "Babylist Store"
            "buybuy BABY" -> "Buy Buy Baby"
            "Other" -> "Other Stores"
            else -> siteName
        }
    }

}
