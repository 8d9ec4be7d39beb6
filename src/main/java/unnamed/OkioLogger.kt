package unnamed

import java.util.logging.Logger

object OkioLogger {
    /**
     * JvmField exposes logger to Java as a plain static field.
     */
    @JvmField
    val logger: Logger = Logger.getLogger("okio.Okio")
}
