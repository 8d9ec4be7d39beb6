/*
 * Base feed entry with the common fields filled from a FeedItemResponse and a TYPE enum. The
 * enum's ordinal serves as the view type and its value names the item kind. Subclasses override
 * the default hooks for layout, holder, tracking and persistence. Analytics maps start from
 * impressionData, which interactionData extends.
 */
package st.babyli.babylist.data.feed

import android.util.Log
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import st.babyli.babylist.R
import st.babyli.babylist.data.User
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.JSONUtils
import st.babyli.babylist.network.responses.FeedItemResponse

open class FeedItem {
    var id       = ""
    var teaser   = ""
    var title    = ""
    var type     = ""
    var tracking: Map<out String, String> = HashMap()


    /**
     * value is the string that feedItemType returns. The ordinal is the view type, so reordering
     * constants changes those ints.
     */
    enum class TYPE(val value: String) {
        ECOMMERCE("ecommerce"),
        ECOMMERCE_FEATURED("featured_ecommerce"),
        FEATURE("feature"),
        FEED_HEADER("header"),
        GUIDE("guide"),
        INSTAGRAM("instagram"),
        NOTICES("notices"),
        OTHER("other"),
        PREGNANCY_WBW("weekByWeek"),
        REGISTRY_GOAL_CHECKLIST("checklist"),
        REGISTRY_GOAL_TRANSFER("registryGoalTransfer"),
        REGISTRY_GOAL_HBB("registryGoalHbb"),
        SAMPLE_REGISTRY("sampleRegistry"),
        SPONSORED_GUIDE("sponsoredGuide"),
        SUGGESTED_STORES("suggestedStores"),
        UNIVERSAL_PRODUCTS("products"),
        VIDEO("video"),
        WELCOME("welcome"),
        YOU_GOT_THIS("youGotThis")
    }


    companion object {
        const val TAG = "FEED_ITEM"
    }


    constructor()

    /**
     * Null response fields become empty strings, so later code can treat the fields as non-null.
     */
    constructor(feedItemResponse: FeedItemResponse) {
        id       = feedItemResponse.id ?: ""
        teaser   = feedItemResponse.teaser ?: ""
        title    = feedItemResponse.title ?: ""
        type     = feedItemResponse.type ?: ""
        tracking = JSONUtils.toMapWithStringValues(feedItemResponse.tracking)
    }


    /**
     * Getting here means a subclass lacks an override. The error is logged and recorded as a
     * non-fatal, and a feature holder is returned so the list can still render.
     */
    open fun viewHolder(view: View): FeedItemViewHolder {
        Log.e(TAG, "ViewHolder requested for base FeedItem class. Should not get here!!")
        FirebaseCrashlytics.getInstance().log("ViewHolder requested for base FeedItem class. Should not get here!!")
        FirebaseCrashlytics.getInstance().recordException(NotImplementedError())
        return FeatureFeedItem.FeatureViewHolder(view)
    }

    open fun viewType(): Int {
        return TYPE.OTHER.ordinal
    }

    open fun itemId(): String {
        throw NotImplementedError("Abstract item does not have an ID")
    }

    /**
     * Builds a fresh map on each call. Tracking entries are added last, so they replace any
     * standard key of the same name.
     */
    open fun impressionData(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["item_id"]              = id
        data["current_feed_session"] = Feed.ourInstance().sessionNumber.toString()
        data["registry_id"]          = Registry.defaultRegistry().registryID.toString()
        data["user_id"]              = User.cachedUser().userId
        data["item_title"]           = title
        data.putAll(tracking)
        return data
    }

    open fun interactionData(feedProduct: CatalogItem, itemSelected: Boolean): HashMap<String, String> {
        throw NotImplementedError("Can not report impression for abstract feed item!!")
    }

    /**
     * Copies the impression data and tags it as a selection event.
     */
    open fun interactionData(): HashMap<String, String> {
        val data = impressionData()
        data["event_type"] = "itemSelected"
        return data
    }

    open fun layoutResource(): Int {
        return R.layout.feed_item
    }

    open fun feedItemType(): String {
        return TYPE.OTHER.value
    }

    open fun isPersistable(): Boolean {
        // Excludes header, notices and footer items, and any item whose id is blank.
        return !(this is FeedHeaderFeedItem || this is NoticesFeedItem || this is YouGotThisFeedItem || id.isBlank())
    }

    open fun isSupported(): Boolean {
        return true
    }
}
