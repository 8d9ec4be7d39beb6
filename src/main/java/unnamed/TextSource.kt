package unnamed

/**
 * Supplies an optional text and an optional checked state; both default to null.
 */
interface TextSource {
    /**
     * The text value, or null.
     */
    val text: CharSequence? get() = null

    /**
     * The checked state, or null.
     */
    val isChecked: Boolean? get() = null
}
