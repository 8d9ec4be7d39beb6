/*
 * Abstract exception base whose message is the given text converted to a String, or null.
 */
package unnamed

abstract class BaseMessageException(message: CharSequence?, detail: String) : Exception(message?.toString()) {
    companion object {
        const val defaultCode = 0
    }
}
