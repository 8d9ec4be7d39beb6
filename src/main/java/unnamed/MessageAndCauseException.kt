/*
 * A RuntimeException that passes its message and cause straight to the superclass; either one may
 * be null.
 */
package unnamed

public class MessageAndCauseException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
