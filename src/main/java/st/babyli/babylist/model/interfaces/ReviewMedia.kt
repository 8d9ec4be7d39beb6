package st.babyli.babylist.model.interfaces

/**
 * Contract for review media carrying persisted media metadata.
 */
interface ReviewMedia {
    /**
     * All members are read-only and non-null, unlike PendingReviewMedia's writable caption.
     */
    val id: Int
    val createdAt: String
    val thumbnailUrl: String
    val caption: String
}
