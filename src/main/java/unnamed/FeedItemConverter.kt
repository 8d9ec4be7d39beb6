/*
 * Turns a feed API response into a feed page. toFeedPage passes the raw items to convertItems,
 * which picks a concrete FeedItem for each ApiFeedItem by its type. extractBaseFields supplies the
 * id, title, teaser, tracking and type that every variant shares. An item is dropped instead of
 * failing the page when its type is null, Unknown, AddItems or LinkAndTransfer, or when it lacks
 * the field its variant needs, so the result can be shorter than the input. The object keeps no
 * state between calls.
 */
package unnamed

import java.util.ArrayList

import st.babyli.babylist.api.model.ApiFeedItem
import st.babyli.babylist.api.response.FeedResponse
import st.babyli.babylist.model.feed.BrandsFeedItem
import st.babyli.babylist.model.feed.Feed
import st.babyli.babylist.model.feed.FeedItem
import st.babyli.babylist.model.feed.FeedItemTracking
import st.babyli.babylist.model.feed.FeedItemType
import st.babyli.babylist.model.feed.HbbFeedItem
import st.babyli.babylist.model.feed.HealthValidatorFeedItem
import st.babyli.babylist.model.feed.InstagramFeedItem
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.feed.ProductsFeedItem
import st.babyli.babylist.model.feed.RegistryChecklistFeedItem
import st.babyli.babylist.model.feed.VideoFeedItem
import timber.log.Timber

object FeedItemConverter {

    /**
     * Extracts the fields shared by every [ApiFeedItem] variant.
     */
    @JvmStatic
    fun extractBaseFields(item: ApiFeedItem): FeedItemBase {
        // Tracking is optional in the API. When it is null, the result is still a FeedItemTracking
        // whose three fields are all null, not a missing tracking object.
        val trackingParams = item.tracking
        val tracking = FeedItemTracking(
            feedItemSession = trackingParams?.feedItemSession,
            itemSession = trackingParams?.itemSession,
            productRecommenderModelVersion = trackingParams?.productRecommenderModelVersion
        )
        // A null id, title or teaser becomes an empty string and a null type becomes Unknown, so
        // the base never holds null in these fields.
        return FeedItemBase(
            id = item.id.orEmpty(),
            title = item.title.orEmpty(),
            teaser = item.teaser.orEmpty(),
            tracking = tracking,
            type = item.type ?: FeedItemType.Unknown
        )
    }

    @JvmStatic
    fun toFeedPage(
        apiResponse: FeedResponse,
        generation: Int,
        associator: DeepLinkParser
    ): Feed.Page {
        // A null item list gives a page with no items, and a null session number becomes 0.
        // generation is used unchanged as the page number.
        val items = apiResponse.items ?: listOf()
        return Feed.Page(
            feedSessionId = apiResponse.sessionNumber ?: 0,
            items = convertItems(items, associator),
            number = generation
        )
    }

    @JvmStatic
    fun convertItems(
        items: List<ApiFeedItem>,
        associator: DeepLinkParser
    ): ArrayList<FeedItem> {
        // Kept items stay in their input order, and dropped items leave no gap.
        val convertedItems = arrayListOf<FeedItem>()

        items.forEach { item ->
            val converted: FeedItem? = when (item.type) {
                // Unsupported types are logged at debug level, with an exception as the payload,
                // and then skipped.
                null, FeedItemType.Unknown -> {
                    // The tag applies to the next Timber call, which is the log line below.
                    Timber.tag("ApiFeedItemConverter")
                    Timber.d(IllegalArgumentException("Received unsupported feed type: ${item.type}"))
                    null
                }

                // A Guide item needs a link URL. Without one it is dropped; with one it becomes
                // the same LinkFeedItem that the Link branch builds, and a missing CTA text or
                // image URL becomes an empty string.
                FeedItemType.Guide -> {
                    if (item.linkUrl == null) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        LinkFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            ctaText = item.ctaText ?: "",
                            tracking = base.tracking,
                            type = base.type,
                            imageUrl = item.imageUrl ?: "",
                            linkUrl = item.linkUrl
                        )
                    }
                }

                // These three types share one LinkFeedItem shape, and base.type keeps the original
                // type so consumers can still tell them apart. An item without a link URL is
                // dropped.
                FeedItemType.Link,
                FeedItemType.SampleRegistry,
                FeedItemType.WeekByWeek -> {
                    if (item.linkUrl == null) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        LinkFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            ctaText = item.ctaText ?: "",
                            tracking = base.tracking,
                            type = base.type,
                            imageUrl = item.imageUrl ?: "",
                            linkUrl = item.linkUrl
                        )
                    }
                }

                // A Video item is kept only when it has a videoId. A missing CTA text or image URL
                // becomes an empty string.
                FeedItemType.Video -> {
                    if (item.videoId == null) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        VideoFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            ctaText = item.ctaText ?: "",
                            tracking = base.tracking,
                            type = base.type,
                            imageUrl = item.imageUrl ?: "",
                            videoId = item.videoId
                        )
                    }
                }

                // An Instagram item needs both embedCode and linkUrl. Copying them into locals
                // lets the null check narrow them to non-null for the constructor. linkUrl is
                // passed as url, and this variant takes no CTA text or image.
                FeedItemType.Instagram -> {
                    val embedCode = item.embedCode
                    val linkUrl = item.linkUrl
                    if (embedCode == null || linkUrl == null) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        InstagramFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            tracking = base.tracking,
                            type = base.type,
                            embedCode = embedCode,
                            url = linkUrl
                        )
                    }
                }

                // A registry checklist has no required field, so this type always yields an item.
                FeedItemType.RegistryChecklist -> {
                    val base = extractBaseFields(item)
                    RegistryChecklistFeedItem(
                        id = base.id,
                        title = base.title,
                        teaser = base.teaser,
                        ctaText = item.ctaText ?: "",
                        tracking = base.tracking,
                        type = base.type
                    )
                }

                // A HelloBabyBox item has no required field and is always kept.
                FeedItemType.HelloBabyBox -> {
                    val base = extractBaseFields(item)
                    HbbFeedItem(
                        id = base.id,
                        title = base.title,
                        teaser = base.teaser,
                        ctaText = item.ctaText ?: "",
                        tracking = base.tracking,
                        type = base.type
                    )
                }

                // Products without offers are removed before conversion. For example, 3 products
                // where 1 has no offers give a list of 2. A null product list, or one where no
                // product has offers, leaves the list empty and the item is dropped.
                FeedItemType.Products -> {
                    val products = item.products
                        ?.filter { it.offers.isNotEmpty() }
                        .orEmpty()
                        .map { it.toUniversalProduct() }
                    if (products.isEmpty()) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        ProductsFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            tracking = base.tracking,
                            type = base.type,
                            universalProductList = products
                        )
                    }
                }

                // This type has no required field and is always kept.
                FeedItemType.HealthInsuranceVerifier2 -> {
                    val base = extractBaseFields(item)
                    HealthValidatorFeedItem(
                        id = base.id,
                        title = base.title,
                        teaser = base.teaser,
                        ctaText = item.ctaText ?: "",
                        tracking = base.tracking,
                        type = base.type
                    )
                }

                // Worked example: brands A, B and C all convert, and only A and C have tracking. A
                // gets position 1 and moves the counter to 1. B gets 2, but the counter stays at
                // 1. C also gets 2 and moves the counter to 2. A brand that toBrand rejects is
                // left out and does not move the counter.
                FeedItemType.AddItemsBrands -> {
                    // The position only advances past converted brands that carry tracking
                    var updatedPosition = 0
                    val brands = item.brands.orEmpty().mapNotNull { brand ->
                        val position = updatedPosition + 1
                        BrandConverter.toBrand(brand, associator, position)?.also {
                            if (brand.koddiTracking != null) {
                                updatedPosition = position
                            }
                        }
                    }
                    // When no brand converts, the whole brands item is dropped.
                    if (brands.isEmpty()) {
                        null
                    } else {
                        val base = extractBaseFields(item)
                        BrandsFeedItem(
                            id = base.id,
                            title = base.title,
                            teaser = base.teaser,
                            tracking = base.tracking,
                            type = base.type,
                            brands = ArrayList(brands)
                        )
                    }
                }

                // These types are recognised but never produce a feed item, so they are dropped
                // without the logging used for unknown types.
                FeedItemType.AddItems,
                FeedItemType.LinkAndTransfer -> null
            }

            // A null result means the branch above rejected the item.
            if (converted != null) {
                convertedItems.add(converted)
            }
        }

        // The caller receives a new mutable ArrayList.
        return convertedItems
    }
}
