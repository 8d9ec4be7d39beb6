/*
 * IOException subtype that needs both a message and a cause.
 */
package unnamed

import java.io.IOException

class WrappedIoException(
    message: String,
    cause: Throwable
) : IOException(message, cause)
