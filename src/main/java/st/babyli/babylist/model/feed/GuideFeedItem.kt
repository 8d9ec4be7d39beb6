/*
 * A feed card for a guide post: fixed sky styling, a localized title, and a tap that opens postUrl
 * in a web page destination. Subclasses override the view type and styling. impressionData names
 * the concrete subclass, and interactionData builds on it.
 */
package st.babyli.babylist.model.feed

import android.content.Context
import resources.StringResources
import navigation.ActivityNavigator
import destinations.DestinationGroup
import destinations.DetailDestination
import databinding.GuideItemBinding
import st.babyli.babylist.R
import st.babyli.babylist.api.model.FeedItemResponse

open class GuideFeedItem(
    response: FeedItemResponse
) : ContentFeedItem(response) {
    /**
     * Defaults to an empty string when the response has no URL. onClick still navigates with it.
     */
    var postUrl = response.postUrl ?: ""

    override fun viewType(): Int {
        return TYPE.GUIDE.ordinal
    }

    override fun feedItemType(): String {
        return TYPE.GUIDE.value
    }

    override val displayType: String
        get() {
            return StringResources.getString(R.string.guide_title, "getString(...)")
        }

    override val primaryColor: Int
        get() {
            return R.color.base_sky
        }

    override val gradientDrawable: Int
        get() {
            return R.drawable.feed_item_gradient_sky
        }

    override val iconDrawable: Int
        get() {
            return R.drawable.icon_discover_search
        }

    /**
     * Opens postUrl in a web page destination, with the item's title.
     */
    override fun onClick(context: Context) {
        ActivityNavigator(context).navigate(
            DetailDestination(
                DestinationGroup.Web.WebPageParams(
                    postUrl,
                    title
                )
            )
        )
    }

    /**
     * Starts from impressionData, so interaction events carry the same keys, including item_type,
     * plus event_type.
     */
    override fun interactionData(): HashMap<String, String> {
        return impressionData().apply {
            put("event_type", "itemSelected")
        }
    }

    /**
     * The when tests the runtime type, so SampleRegistryFeedItem and SponsoredGuideFeedItem, both
     * subclasses of this class, report their own item_type rather than "Guide".
     */
    override fun impressionData(): HashMap<String, String> {
        return super.impressionData().apply {
            put(
                "item_type",
                when (this@GuideFeedItem) {
                    is SampleRegistryFeedItem -> {
                        "SampleRegistry"
                    }
                    is SponsoredGuideFeedItem -> {
                        "SponsoredGuide"
                    }
                    is VideoFeedItem -> {
                        "Video"
                    }
                    else -> {
                        "Guide"
                    }
                }
            )
        }
    }

    /**
     * Adds nothing to ContentViewHolder and only binds the guide layout.
     */
    class GuideViewHolder(binding: GuideItemBinding) : ContentViewHolder(binding)
}
