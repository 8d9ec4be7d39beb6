/*
 * A guide card variant for sponsored content. Its color and gradient come from the response's
 * backgroundColor name, resolved through ColorType, instead of being fixed.
 */
package st.babyli.babylist.model.feed

import resources.StringResources
import st.babyli.babylist.R
import st.babyli.babylist.api.model.FeedItemResponse

/**
 * Open, so subclasses inherit the color lookup below.
 */
open class SponsoredGuideFeedItem(
    response: FeedItemResponse
) : GuideFeedItem(response) {

    override fun viewType(): Int {
        return TYPE.SPONSORED_GUIDE.ordinal
    }

    override fun feedItemType(): String {
        return TYPE.SPONSORED_GUIDE.value
    }

    override val displayType: String
        get() {
            return StringResources.getString(R.string.sponsored_guide_title, "getString(...)")
        }

    /**
     * An unknown or empty backgroundColor resolves to forest. For example, "salmon" gives
     * base_salmon and "sky-gradient" gives base_sky.
     */
    override val primaryColor: Int
        get() {
            return ColorType.stringToPrimaryColor(backgroundColor)
        }

    override val gradientDrawable: Int
        get() {
            return ColorType.stringToGradientDrawable(backgroundColor)
        }

    override val iconDrawable: Int
        get() {
            return R.drawable.icon_spyglass
        }
}
