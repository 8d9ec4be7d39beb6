package st.babyli.babylist.model.interfaces

/**
 * Contract for review media carrying persisted media metadata.
 */
interface ReviewMedia {
    /**
     * All members are read-only, unlike PendingReviewMedia's writable caption; the thumbnail and
     * caption may be missing.
     */
    val id: Int
    val createdAt: String
    val thumbnailUrl: String?
    val caption: String?
}
