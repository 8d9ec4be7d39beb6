package st.babyli.babylist.model.interfaces

/**
 * Contract for review media that is still pending, with an editable caption.
 */
interface PendingReviewMedia {
    /**
     * Caption is writable by callers, while tag stays read-only.
     */
    var caption: String?
    val tag: String
}
