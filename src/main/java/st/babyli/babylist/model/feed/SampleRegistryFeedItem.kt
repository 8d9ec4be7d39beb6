/*
 * A guide card variant for sample registries. It keeps the guide's click and tracking behavior and
 * changes only its view type, title and styling.
 */
package st.babyli.babylist.model.feed

import resources.StringResources
import st.babyli.babylist.R
import st.babyli.babylist.api.model.FeedItemResponse

/**
 * The inherited impressionData reports item_type "SampleRegistry" for this class.
 */
class SampleRegistryFeedItem(
    response: FeedItemResponse
) : GuideFeedItem(response) {

    override fun viewType(): Int {
        return TYPE.SAMPLE_REGISTRY.ordinal
    }

    override fun feedItemType(): String {
        return TYPE.SAMPLE_REGISTRY.value
    }

    override val displayType: String
        get() {
            return StringResources.getString(R.string.sample_registry_title, "getString(...)")
        }

    /**
     * Always salmon, whatever the response says, unlike the sponsored guide, which reads its color
     * from the response.
     */
    override val primaryColor: Int
        get() {
            return R.color.base_salmon
        }

    override val gradientDrawable: Int
        get() {
            return R.drawable.feed_item_gradient_salmon
        }

    override val iconDrawable: Int
        get() {
            return R.drawable.icon_registry
        }
}
