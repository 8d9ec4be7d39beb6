/*
 * Represents a feed card that promotes one app feature: the checklist, the HBB screen or the
 * transfer-and-link menu, chosen by a FEATURE_TYPE passed at construction. The chosen type's name
 * is stored as a string and drives the layout, the view type, whether the item is supported and
 * which screen the primary button opens. FeatureViewHolder wires that button only for supported
 * items; a click records an analytics event, then runs singleActionButtonHandler, then applies a
 * slide transition. Analytics item_type comes from the response's own type string rather than from
 * the feature type.
 */
package st.babyli.babylist.data.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.Toast
import st.babyli.babylist.R
import st.babyli.babylist.activities.HbbHowToQualifyActivity
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.network.responses.FeedItemResponse

class FeatureFeedItem : FeedItem {
    /**
     * Holds a FEATURE_TYPE name; both constructors set it, so valueOf in feedItemType finds a
     * constant.
     */
    private var featureType: String = ""
    /**
     * Raw response type used for analytics; stays empty when the item is built with the enum-only
     * constructor.
     */
    var trackingType: String = ""

    enum class FEATURE_TYPE(type: String) {
        CHECKLIST("checklist"),
        HBB("hbb"),
        TRANSFER("transfer"),
        OTHER("other")
    }

    constructor(featureItemType: FEATURE_TYPE) {
        featureType = featureItemType.name
    }

    constructor(response: FeedItemResponse, featureItemType: FEATURE_TYPE) : super(response) {
        featureType = featureItemType.name
        trackingType = response.type ?: ""
    }

    override fun feedItemType(): String? {
        return FEATURE_TYPE.valueOf(featureType).name
    }

    override fun impressionData(): HashMap<String, String> {
        val dataMap = super.impressionData()
        // capitalize upper-cases only the first character, so a type goal is reported as Goal.
        dataMap["item_type"] = trackingType.capitalize()
        return dataMap
    }

    override fun interactionData(): HashMap<String, String> {
        val dataMap = impressionData()
        dataMap["event_type"] = "itemSelected"
        return dataMap
    }

    override fun isSupported(): Boolean {
        // OTHER items are unsupported, so their view holder never attaches a click listener.
        return featureType != FEATURE_TYPE.OTHER.name
    }

    override fun itemId(): String {
        return id
    }

    override fun layoutResource(): Int {
        val type = feedItemType()

        return if (type == FEATURE_TYPE.CHECKLIST.name) {
            // M is API 23 and the comparison is strict, so API 23 and lower get the sdk_21
            // checklist layout.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                R.layout.feed_item_checklist
            } else {
                R.layout.feed_item_checklist_sdk_21
            }
        } else if (type == FEATURE_TYPE.TRANSFER.name) {
            R.layout.feed_item_goal_transfer_link
        } else if (type == FEATURE_TYPE.HBB.name) {
            R.layout.feed_item_goal_hbb
        } else {
            R.layout.feed_item
        }
    }

    fun openChecklist(context: Context) {
        val intent = Intent(context, ReadOnlyBrowserActivity::class.java)
        val apiClient = ApiClient.getInstance()
        val checklistUrl = apiClient.buildWebUrl(context.getString(R.string.feed_goal_checklist_slug))
        intent.putExtra("title", context.getString(R.string.feed_goal_checklist_browser_title))

        // Both callbacks start the browser: success passes the authenticated URL, and failure
        // falls back to the plain checklist URL, so the screen opens either way.
        AuthHelper.getAuthenticatedUrl(checklistUrl, mapOf(context.getString(R.string.feed_goal_checklist_param) to "true"),
                object :
                        AuthCallback {
                    override fun onAuthenticated(authenticated: String) {
                        intent.putExtra("url", authenticated)
                        context.startActivity(intent)
                    }

                    override fun onFailure() {
                        intent.putExtra("url", checklistUrl)
                        context.startActivity(intent)
                    }
                })
    }

    fun openHBB(context: Context) {
        val intent = Intent(context, HbbHowToQualifyActivity::class.java)
        context.startActivity(intent)
    }

    fun openTransferAndLink(context: Context) {
        val intent = Intent(context, MenuActivity::class.java)
        // MenuActivity receives the enum ordinal, so reordering FragmentTarget changes which
        // fragment opens.
        intent.putExtra("start_fragment", MenuActivity.FragmentTarget.TransferAndLinkFragment.ordinal)
        context.startActivity(intent)
    }

    /**
     * Any type without a screen, here OTHER, shows a general error toast instead of navigating.
     */
    fun singleActionButtonHandler(context: Context) {
        if (featureType == FEATURE_TYPE.CHECKLIST.name)
            openChecklist(context)
        else if (featureType == FEATURE_TYPE.HBB.name)
            openHBB(context)
        else if (featureType == FEATURE_TYPE.TRANSFER.name)
            openTransferAndLink(context)
        else Toast.makeText(context, context.getString(R.string.err_general), Toast.LENGTH_SHORT).show()
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        return FeatureViewHolder(view)
    }

    override fun viewType(): Int {
        val type = feedItemType()
        // Each feature type maps to its own view type ordinal, and anything else maps to
        // TYPE.OTHER.
        return if (type == FEATURE_TYPE.CHECKLIST.name)
            TYPE.REGISTRY_GOAL_CHECKLIST.ordinal
        else if (type == FEATURE_TYPE.TRANSFER.name)
            TYPE.REGISTRY_GOAL_TRANSFER.ordinal
        else if (type == FEATURE_TYPE.HBB.name)
            TYPE.REGISTRY_GOAL_HBB.ordinal
        else
            TYPE.OTHER.ordinal
    }

    class FeatureViewHolder(view: View) : FeedItemViewHolder(view) {
        val mRootView: View = view
        override fun bindViewHolder(feedItem: FeedItem) {
            // Requires a FeatureFeedItem; other items fail this cast.
            val featureItem = feedItem as FeatureFeedItem
            if (featureItem.isSupported())
                mRootView.findViewById<Button>(R.id.feed_item_primary_button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Tracking runs before navigation; the transition after the handler casts
                        // the view's context to Activity, so the view must be hosted directly in
                        // an Activity context.
                        EventTracker.Provider2.getInstance().trackFeedItemClicked(feedItem)
                        val context = mRootView.context
                        featureItem.singleActionButtonHandler(context)
                        (context as Activity).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                    }
                })
        }
    }
}
