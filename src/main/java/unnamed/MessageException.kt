/*
 * Abstract exception base that stores the CharSequence message as a String, or null.
 */
package unnamed

abstract class MessageException(
    message: CharSequence?,
    type: String?,
) : Exception(message?.toString()) {
}
