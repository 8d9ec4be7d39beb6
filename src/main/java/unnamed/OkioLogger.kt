/*
 * Holds one java.util.logging Logger named okio.Okio, exposed as a plain static field for Java
 * callers.
 */
package unnamed

import java.util.logging.Logger
import timber.log.Timber

object OkioLogger {
    @JvmField
    val logger: Logger = Logger.getLogger("okio.Okio")
}
