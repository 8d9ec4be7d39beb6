/*
 * Exposes TAG as a Java static field, computed by kea.f from a fixed name.
 */
package unnamed

class WorkForegroundTags {
    companion object {
        @JvmField
        val TAG: String = kea.f("WorkForegroundRunnable")
    }
}
