package st.babyli.babylist.model.catalog

import st.babyli.babylist.model.interfaces.ReviewMedia

/** Augmentation of [ReviewMedia] with additional data
 *
 * @param review Parent review corresponding with [media]
 */
class ReviewMediaMeta(
    val review: CatalogItemReview,
    val media: ReviewMedia,
) {
    /** Index of [media] among all media of [review], or -1 if it is not there. */
    val relativeMediaIndex: Int
        get() = review.allMedia.indexOfFirst { it.id == media.id }
}
