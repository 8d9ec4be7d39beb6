/*
 * A deprecated contract for anything that exposes a single Long timestamp.
 */
package unnamed

@Deprecated("")
internal interface TimestampSource {
        val timestamp: Long
    }
