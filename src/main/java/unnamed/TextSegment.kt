/*
 * Exception subclass that passes text and detail on to BaseMessageException; defaultFlags is 0.
 */
package unnamed

open class TextSegment(
    text: CharSequence?,
    detail: String?
) : BaseMessageException(text, detail) {

    companion object {
        @JvmField
        val defaultFlags: Int = 0
    }
}
