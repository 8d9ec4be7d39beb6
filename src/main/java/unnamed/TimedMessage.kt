/*
 * Read-only contract exposing a message, its code, a bof duration and a dismissible flag.
 */
package unnamed

interface TimedMessage {

    val isDismissible: Boolean

    val code: String

    val duration: bof

    val message: String
}
