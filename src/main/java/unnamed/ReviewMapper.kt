/*
 * Converts API review payloads, whose fields may be null, into catalog model objects, putting
 * defaults where the models need values. Each function maps one API object to one model and keeps
 * no state.
 */
package unnamed

import st.babyli.babylist.api.model.ApiProductReviewSummary
import st.babyli.babylist.api.model.ApiReview
import st.babyli.babylist.model.catalog.CatalogItemReview
import st.babyli.babylist.model.catalog.CatalogItemReviewMedia
import st.babyli.babylist.model.catalog.ReviewPhoto
import st.babyli.babylist.model.catalog.ReviewSummary
import st.babyli.babylist.model.catalog.ReviewUser
import st.babyli.babylist.model.catalog.ReviewVideo

object ReviewMapper {
    /**
     * Missing media or user do not fail: absent photo and video lists become empty lists, and an
     * absent user gives a ReviewUser with an empty nickname. Caption, thumbnail, provider,
     * provider id, syndication source and title stay nullable; the other fields go through
     * orEmpty, orFalse, intOrZero or doubleOrZero.
     */
    fun toCatalogItemReview(review: ApiReview): CatalogItemReview {
        return CatalogItemReview(
            review.id.intOrZero(),
            review.createdAt.orEmpty(),
            review.body.orEmpty(),
            CatalogItemReviewMedia(
                review.media?.photos.orEmpty().map { photo ->
                    ReviewPhoto(
                        photo.id.intOrZero(),
                        photo.caption,
                        photo.createdAt.orEmpty(),
                        photo.imageType.orEmpty(),
                        photo.published.orFalse(),
                        photo.normalUrl.orEmpty(),
                        photo.thumbnailUrl,
                        photo.tags.orEmpty()
                    )
                },
                review.media?.videos.orEmpty().map { video ->
                    ReviewVideo(
                        video.id.intOrZero(),
                        video.caption,
                        video.createdAt.orEmpty(),
                        video.provider,
                        video.providerId,
                        video.providedLink.orEmpty(),
                        video.published.orFalse(),
                        video.thumbnailUrl,
                        video.tags.orEmpty(),
                        video.type.orEmpty()
                    )
                }),
            review.productUrl.orEmpty(),
            review.rating.doubleOrZero(),
            review.syndicationSource,
            review.title,
            review.upVotes.intOrZero(),
            ReviewUser(review.user?.nickName.orEmpty())
        )
    }

    fun toReviewSummary(summary: ApiProductReviewSummary): ReviewSummary {
        // Star buckets are listed from 5 down to 1, so index 0 is five-star. A null bucket passes
        // null count and percentage to intOrZero, so all five star levels get an entry even when
        // some are missing.
        return ReviewSummary(
            summary.rating.doubleOrZero(),
            summary.ratingCount.intOrZero(),
            summary.reviewCount.intOrZero(),
            listOf(
                summary.rating5 to 5,
                summary.rating4 to 4,
                summary.rating3 to 3,
                summary.rating2 to 2,
                summary.rating1 to 1
            ).map { (rating, value) ->
                ReviewSummary.RatingSummary(value, rating?.count.intOrZero(), rating?.percentage.intOrZero())
            }
        )
    }
}
