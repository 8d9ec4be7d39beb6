/*
 * Turns raw feed responses into typed feed items by matching each response's type string against
 * the FeedItem.TYPE values. Three registry flags are read once before mapping, from the held
 * registry or from a default Registry when none is held, and they decide whether welcome and Hello
 * Baby Box items appear. Responses that map to null (video, YouTube, unknown or gated-off types)
 * are dropped by mapNotNull. The remaining items are kept only when isSupported is true, and input
 * order is preserved among them.
 */
package st.babyli.babylist.api.response

import id.RegistryHolder
import qf.a_2

import st.babyli.babylist.api.model.FeedItemResponse
import st.babyli.babylist.model.feed.AddItemsFeedItem
import st.babyli.babylist.model.feed.FeatureFeedItem
import st.babyli.babylist.model.feed.FeedItem
import st.babyli.babylist.model.feed.GuideFeedItem
import st.babyli.babylist.model.feed.InstagramFeedItem
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.feed.RecommendedProductsFeedItem
import st.babyli.babylist.model.feed.SampleRegistryFeedItem
import st.babyli.babylist.model.feed.SponsoredGuideFeedItem
import st.babyli.babylist.model.feed.UniversalProductsFeedItem
import st.babyli.babylist.model.feed.WeekByWeekFeedItem
import st.babyli.babylist.model.feed.WelcomeFeedItem
import st.babyli.babylist.model.registry.Registry

private const val TAG_FEED_ITEM_CONVERTER = "FeedItemTypeConverter"

/**
 * Convert a list of raw [FeedItemResponse] to meaningful, better typed [FeedItem]s.
 */
fun List<FeedItemResponse>.toFeedItems(): List<FeedItem> {
    // Returns early on an empty list, so no registry lookup is done.
    if (isEmpty()) {
        return emptyList()
    }
    // Falls back to a default Registry when none is held, so the flags below then come from that
    // default instead of failing.
    val registry = RegistryHolder.getRegistry() ?: Registry()
    val isNewlyCreated = registry.isNewlyCreated
    val isEligibleForHBB = registry.isEligibleForHelloBabyBox
    val isReceivingHBB = registry.isReceivingHelloBabyBox
    return mapNotNull { feedItemResponse ->
        return@mapNotNull when (feedItemResponse.type) {
            FeedItem.TYPE.CHECKLIST.value -> FeatureFeedItem(
                feedItemResponse,
                FeedItem.TYPE.CHECKLIST
            )
            FeedItem.TYPE.CONTENT_LINK.value -> LinkFeedItem(feedItemResponse)
            FeedItem.TYPE.GUIDE.value -> GuideFeedItem(feedItemResponse)
            FeedItem.TYPE.HELLO_BABY_BOX.value -> {
                // Shown only for a registry that is eligible for the box and not already receiving
                // it; eligible and receiving yields null.
                if (isEligibleForHBB && !isReceivingHBB) {
                    FeatureFeedItem(feedItemResponse, FeedItem.TYPE.HELLO_BABY_BOX)
                } else {
                    a_2.l(TAG_FEED_ITEM_CONVERTER)
                    a_2.k("could not show ${feedItemResponse.type}")
                    null
                }
            }
            FeedItem.TYPE.INSTAGRAM.value -> InstagramFeedItem(feedItemResponse)
            FeedItem.TYPE.LINK_AND_TRANSFER.value -> FeatureFeedItem(
                feedItemResponse,
                FeedItem.TYPE.LINK_AND_TRANSFER
            )
            FeedItem.TYPE.REGISTRY_CHECKLIST.value -> FeatureFeedItem(
                feedItemResponse,
                FeedItem.TYPE.REGISTRY_CHECKLIST
            )
            FeedItem.TYPE.PREGNANCY_WBW.value -> WeekByWeekFeedItem(feedItemResponse)
            FeedItem.TYPE.SAMPLE_REGISTRY.value -> SampleRegistryFeedItem(feedItemResponse)
            FeedItem.TYPE.SPONSORED_GUIDE.value -> SponsoredGuideFeedItem(feedItemResponse)
            FeedItem.TYPE.ADD_ITEMS.value -> AddItemsFeedItem(feedItemResponse)
            FeedItem.TYPE.UNIVERSAL_PRODUCTS.value -> UniversalProductsFeedItem(feedItemResponse)
            FeedItem.TYPE.RECOMMENDED_PRODUCTS.value -> RecommendedProductsFeedItem(
                feedItemResponse
            )
            // Video and YouTube responses are dropped here without reaching the else branch.
            FeedItem.TYPE.VIDEO.value -> null
            FeedItem.TYPE.WELCOME.value -> {
                // The welcome item appears only for a newly created registry.
                if (isNewlyCreated) {
                    WelcomeFeedItem(feedItemResponse)
                } else {
                    a_2.l(TAG_FEED_ITEM_CONVERTER)
                    a_2.k("could not show ${feedItemResponse.type}")
                    null
                }
            }
            FeedItem.TYPE.YOUTUBE.value -> null
            else -> {
                // Any type string not matched above yields null after an IllegalArgumentException
                // naming that type is passed to a_2.
                a_2.l(TAG_FEED_ITEM_CONVERTER)
                a_2.e(
                    IllegalArgumentException(
                        "Received unsupported feed type: ${feedItemResponse.type}"
                    )
                )
                null
            }
        }
    }.filter {
        // A second pass removes any built item whose isSupported is false.
        it.isSupported
    }
}
